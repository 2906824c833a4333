/*
 * Extends WebViewClient so that WebView prompts are answered through dialogs shown on the held
 * activity. An HTTP auth request inflates a username and password form and answers the handler
 * with proceed or cancel. A form resubmission asks for confirmation and sends either the resend or
 * the dontResend message. SSL errors are logged and then left to the base class. Every dialog path
 * answers its handler or message exactly once, including dismissal with the back key.
 */
package com.quavavik.android.app.view.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.quavavik.android.app.R;
import com.quavavik.android.app.util.Utils;
import com.quavavik.android.app.util.log.Logger;

/**
 * Customize the view of the WebView by overriding methods.
 *
 */
public class ViewClient extends WebViewClient {

    private static final String LOG_TAG = "ViewClient";

    /**
     * Supplies the layout inflater, resources and dialog context, so it must still be showing when
     * the WebView fires these callbacks.
     */
    private Activity mActivity;

    public ViewClient(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, final HttpAuthHandler handler, final String host, final String realm) {
        Logger.d(LOG_TAG, "onReceivedHttpAuthRequest view=" + view + " handler=" + handler + " host=" + host + " realm=" + realm);

        // Inflated with no parent because AlertDialog.Builder.setView attaches the form itself.
        LinearLayout loginDialog = (LinearLayout) mActivity.getLayoutInflater().inflate(R.layout.login_dialog, null);
        final EditText usernameText = (EditText) loginDialog.findViewById(R.id.usernameText);
        final EditText passwordText = (EditText) loginDialog.findViewById(R.id.passwordText);
    
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(R.string.ChromeClient_TitleCredentials);
        // The message format receives host first and realm second, in that order.
        builder.setMessage(String.format(mActivity.getResources().getString(R.string.ChromeClient_MessageHostRealm), host, realm));
        builder.setPositiveButton(R.string.ChromeClient_ButtonOK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // Close keyboard
                Utils.closeKeyboard(mActivity, usernameText);
                Utils.closeKeyboard(mActivity, passwordText);
                
                // Passes the typed text as it is; empty fields are sent as empty strings.
                handler.proceed(usernameText.getText().toString(), passwordText.getText().toString());
            }
        });
        builder.setNegativeButton(R.string.ChromeClient_ButtonCancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // Close keyboard
                Utils.closeKeyboard(mActivity, usernameText);
                Utils.closeKeyboard(mActivity, passwordText);
                
                handler.cancel();
            }
        });
        builder.setView(loginDialog);

        AlertDialog dialog = builder.create();
        // Cancelling with the back key or an outside touch does not invoke the negative button, so
        // this listener cancels the handler on that path.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
                handler.cancel();
            }
        });
        dialog.show();
    }

    @Override
    public void onFormResubmission(WebView view, final Message dontResend, final Message resend) {
        Logger.d(LOG_TAG, "onFormResubmission view=" + view + " dontResend=" + dontResend + " resend=" + resend);

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(R.string.ChromeClient_TitleConfirmResubmit);
        builder.setMessage(R.string.ChromeClient_MessageConfirmResubmit);
        builder.setPositiveButton(R.string.ChromeClient_ButtonContinue, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // The WebView holds the form load until one of the two messages is delivered.
                resend.sendToTarget();
            }
        });
        builder.setNegativeButton(R.string.ChromeClient_ButtonCancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                dontResend.sendToTarget();
            }
        });
        AlertDialog dialog = builder.create();
        // As with the auth dialog, dismissing without a button declines the resubmission.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
                dontResend.sendToTarget();
            }
        });
        dialog.show();
    }

    @Override
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
        Logger.d(LOG_TAG, "onReceivedSslError view=" + view + " error=" + error);
        // The base WebViewClient cancels the load, so pages with certificate errors are not shown.
        super.onReceivedSslError(view, handler, error);
    }
}
