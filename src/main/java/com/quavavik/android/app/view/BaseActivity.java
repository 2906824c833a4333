package com.quavavik.android.app.view;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.quavavik.android.app.service.handlers.AlertDialogHandler;
import com.quavavik.android.app.util.Utils;

/**
 * Common screen helpers: toasts, the soft keyboard, the Play services check and alert dialogs.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public boolean hasNavigationMenu() {
        return false;
    }

    public void makeToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the soft keyboard from the view that has the focus; does nothing when none has.
     */
    public void hideKeyBoard() {
        View view = getCurrentFocus();
        if (view != null) {
            Utils.closeKeyboard(this, view);
        }
    }

    public boolean checkGooglePlayServices() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;
    }

    /**
     * Shows a dialog with the given title and message, the multi-choice items when given, and two
     * buttons; the handler hears every click.
     */
    public void showAlertDialog(String title, String message, Spanned[] items, boolean[] checkedItems, String posText, String negText, final AlertDialogHandler handler) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        if (items != null) {
            builder.setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    handler.onMultiChoiceClicked(which, isChecked);
                }
            });
        }
        builder.setPositiveButton(posText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handler.onPositiveButtonClicked();
            }
        });
        builder.setNegativeButton(negText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handler.onNegativeButtonClicked();
            }
        });
        builder.show();
    }
}
