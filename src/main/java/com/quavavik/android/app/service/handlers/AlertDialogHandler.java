package com.quavavik.android.app.service.handlers;

/**
 * Button and item clicks of a dialog shown by BaseActivity.showAlertDialog.
 */
public interface AlertDialogHandler {

    void onPositiveButtonClicked();

    void onNegativeButtonClicked();

    void onMultiChoiceClicked(int which, boolean isChecked);
}
