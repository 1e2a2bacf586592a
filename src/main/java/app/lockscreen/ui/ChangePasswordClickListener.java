/*
 * Chooses a password screen on click: nothing opens while the lock toggle is off, an empty stored
 * password opens the new-password screen, and any other value opens the old-password check first.
 */
package app.lockscreen.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import code.bae.knocklockscreen.LockScreenActivity;
import code.bae.knocklockscreen.R;
import code.bae.knocklockscreen.activities.Toolappscolecson_CheckOldPasswordActivity;
import code.bae.knocklockscreen.activities.Toolappscolecson_NewPasswordActivity;
import app.data.local.prefs.LockSettings;

public class ChangePasswordClickListener implements android.view.View.OnClickListener {

    public final LockScreenActivity activity;

    public ChangePasswordClickListener(LockScreenActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        // The lock must be on before its password can change; otherwise only a short toast
        // appears.
        if (!activity.onOffToggle.isChecked()) {
            Toast.makeText(activity, R.string.please_turn_on_lock, Toast.LENGTH_SHORT).show();
        } else if (LockSettings.getPassword(activity).equals("")) {

            activity.startActivity(new Intent(activity, Toolappscolecson_NewPasswordActivity.class));
        } else {
            activity.startActivity(new Intent(activity, Toolappscolecson_CheckOldPasswordActivity.class));

            // showFbInterstitial runs only on this branch, after the check screen has been
            // launched.
            activity.showFbInterstitial();

        }
    }

}
