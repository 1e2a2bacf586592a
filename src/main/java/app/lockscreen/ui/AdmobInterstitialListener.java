package app.lockscreen.ui;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import code.bae.knocklockscreen.LockScreenActivity;

/**
 * Only onAdFailedToLoad and onAdLoaded do anything, and both only log. The activity argument is
 * dropped.
 */
public class AdmobInterstitialListener extends AdListener {

    public AdmobInterstitialListener(LockScreenActivity activity) {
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
