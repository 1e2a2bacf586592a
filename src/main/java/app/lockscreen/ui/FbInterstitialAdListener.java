/*
 * Receives the Audience Network interstitial callbacks for the start activity and only writes each
 * event to the log under one tag; the activity passed in is not kept, so no callback can touch the
 * UI.
 */
package app.lockscreen.ui;

import android.util.Log;

import code.bae.knocklockscreen.Start_Activity_CodeBae;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FbInterstitialAdListener implements InterstitialAdListener {

    public FbInterstitialAdListener(Start_Activity_CodeBae activity) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial displayed callback
        Log.e("Tag FB", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        Log.e("Tag FB", "Interstitial ad dismissed.");
    }

    /**
     * Only the message text from adError is logged, so failures are told apart by that text alone.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        Log.e("Tag FB",
                "Interstitial ad failed to load: "
                        + adError.getErrorMessage());
    }

    /**
     * Nothing here shows the ad; load, click and impression log at debug level, while display,
     * dismissal and error use error level.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.d("Tag FB", "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Log.d("Tag FB", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Log.d("Tag FB", "Interstitial ad impression logged!");
    }
}
