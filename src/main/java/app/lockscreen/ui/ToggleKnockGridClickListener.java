/*
 * Mirrors the knock-grid toggle into LockSettings on click; turning it on also triggers an AdMob
 * interstitial and sets toggle_knock_grid in the activity's preferences.
 */
package app.lockscreen.ui;

import android.content.SharedPreferences;
import android.view.View;

import code.bae.knocklockscreen.LockScreenActivity;
import app.data.local.prefs.LockSettings;

public class ToggleKnockGridClickListener implements android.view.View.OnClickListener {

    public final LockScreenActivity activity;

    public ToggleKnockGridClickListener(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The toggle has already flipped when the click arrives, so isChecked gives the new state.
        if (activity.knockGridToggle.isChecked()) {
            LockSettings.setKnockGridEnabled(true, activity);

            activity.showAdmobInterstitial();

            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putBoolean("toggle_knock_grid", true);
            editor.apply();
        } else {
            LockSettings.setKnockGridEnabled(false, activity);
        }
    }
}
