/*
 * Logs each Audience Network interstitial event raised for the lock screen activity, using the
 * same tag and messages as the start-activity listener; the constructor discards its activity, so
 * these callbacks do nothing beyond logging.
 */
package app.lockscreen.ui;

import android.util.Log;

import code.bae.knocklockscreen.LockScreenActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FbInterstitialListener implements InterstitialAdListener {

    public FbInterstitialListener(LockScreenActivity activity) {
    }

    /**
     * Displayed and dismissed events go to the error log level, even though neither reports a
     * failure.
     */
    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial displayed callback
        Log.e(
                "Tag FB",
                "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        Log.e(
                "Tag FB",
                "Interstitial ad dismissed.");
    }

    /**
     * The message text from adError is the only detail kept about the failure.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        Log.e(
                "Tag FB",
                "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    /**
     * Load, click and impression events use debug level, so they drop out when only error-level
     * output is shown.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.d(
                "Tag FB",
                "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Log.d(
                "Tag FB",
                "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Log.d(
                "Tag FB",
                "Interstitial ad impression logged!");
    }
}
