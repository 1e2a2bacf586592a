/*
 * Saves the 24-hour clock choice from the toggle's checked state into LockSettings; switching it
 * on also shows an AdMob interstitial and records a flag in the activity's preferences.
 */
package app.lockscreen.ui;

import android.content.SharedPreferences;
import android.view.View;

import code.bae.knocklockscreen.LockScreenActivity;
import app.data.local.prefs.LockSettings;

public class Toggle24hClickListener implements android.view.View.OnClickListener {

    public final LockScreenActivity activity;

    public Toggle24hClickListener(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.toggle24h.isChecked()) {
            LockSettings.setUse24HourFormat(true, activity);

            activity.showAdmobInterstitial();

            SharedPreferences.Editor editor = activity.preferences.edit();
            // The toggle_24h flag is written only when switching on; the off branch changes
            // LockSettings alone.
            editor.putBoolean("toggle_24h", true);
            editor.apply();
        } else {
            LockSettings.setUse24HourFormat(false, activity);
        }
    }
}
