/*
 * Handles taps on the lock on/off toggle in three cases: with no stored password it opens the
 * new-password screen, otherwise the toggle's checked state starts or stops the lock service and
 * saves the enabled flag.
 */
package app.lockscreen.ui;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.view.View;

import code.bae.knocklockscreen.LockScreenActivity;
import app.data.local.prefs.LockSettings;

public class ToggleOnOffClickListener implements android.view.View.OnClickListener {

    public final LockScreenActivity activity;

    public ToggleOnOffClickListener(LockScreenActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {

        // The empty-password check comes before the checked state, so in this code the first
        // switch-on always goes through password creation and the service is not started here.
        if (LockSettings.getPassword(activity).equals("")) {
            LockScreenActivity.openNewPasswordActivity(activity);

            activity.showAdmobInterstitial();

            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putBoolean("toggle_on_of", true);
            editor.apply();
        } else if (activity.onOffToggle.isChecked()) {
            LockScreenActivity.startLockServiceFrom(activity);

            activity.showAdmobInterstitial();

            LockSettings.setLockEnabled(true, activity);

        } else {
            // Turning off keeps the password, so the next tap on skips password creation.
            LockScreenActivity.stopLockServiceFrom(activity);
            LockSettings.setLockEnabled(false, activity);
        }
    }
}
