/*
 * Dialog button handler for the confirm-password screen: it dismisses the dialog first and then
 * finishes the activity, ignoring the button index.
 */
package app.ui.listener;

import android.content.DialogInterface;

import code.bae.knocklockscreen.activities.Toolappscolecson_ConfirmPasswordActivity;

public class ConfirmPasswordCancelListener implements DialogInterface.OnClickListener {
    public final Toolappscolecson_ConfirmPasswordActivity activity;

    public ConfirmPasswordCancelListener(Toolappscolecson_ConfirmPasswordActivity activity) {this.activity=activity;}

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        activity.finish();
    }
}
