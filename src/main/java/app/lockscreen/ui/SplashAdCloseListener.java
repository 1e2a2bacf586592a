package app.lockscreen.ui;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import code.bae.knocklockscreen.SplashScreen;

/**
 * Behaves like AdmobInterstitialListener: it logs in onAdFailedToLoad and onAdLoaded only, and
 * the splash screen argument is unused.
 */
public class SplashAdCloseListener extends AdListener {

    public SplashAdCloseListener(SplashScreen splashScreen) {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Code to be executed when an ad request fails.
        Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + errorCode);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
        // Code to be executed when an ad finishes loading.
        Log.e("TAG Admob", "The interstitial loaded.");
    }

    @Override
    public void onAdClicked() {
    }

}
