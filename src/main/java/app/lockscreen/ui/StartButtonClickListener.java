/*
 * Opens the lock screen activity from the start screen and then asks the start activity to show
 * its interstitial ad.
 */
package app.lockscreen.ui;

import android.content.Intent;
import android.view.View;

import code.bae.knocklockscreen.LockScreenActivity;
import code.bae.knocklockscreen.Start_Activity_CodeBae;

public class StartButtonClickListener implements View.OnClickListener {

    public final Start_Activity_CodeBae activity;

    public StartButtonClickListener(Start_Activity_CodeBae activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, LockScreenActivity.class));

        // The ad is requested after the launch, not in place of it.
        activity.showInterstitialAd();
    }
}
