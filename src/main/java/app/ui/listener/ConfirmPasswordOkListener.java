/*
 * Dialog button handler for the confirm-password screen: it dismisses the dialog and then calls
 * the activity's goToLockScreen, ignoring the button index.
 */
package app.ui.listener;

import android.content.DialogInterface;

import code.bae.knocklockscreen.activities.Toolappscolecson_ConfirmPasswordActivity;

public class ConfirmPasswordOkListener implements DialogInterface.OnClickListener {

    public final Toolappscolecson_ConfirmPasswordActivity activity;
    public ConfirmPasswordOkListener(Toolappscolecson_ConfirmPasswordActivity activity) {this.activity=activity;}

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        activity.goToLockScreen();
    }
}
