package app.lockscreen.ui;

import android.util.Log;

import code.bae.knocklockscreen.LockScreenActivity;

/**
 * Only a(int) and d() do anything, and both only log. The activity argument is dropped.
 */
public class AdmobInterstitialListener extends d.c.b.a.a.b_2 {

    public AdmobInterstitialListener(LockScreenActivity activity) {
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int errorCode) {
        // Code to be executed when an ad request fails.
        Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + errorCode);
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
        // Code to be executed when an ad finishes loading.
        Log.e("TAG Admob", "The interstitial loaded.");
    }

    @Override
    public void e() {
    }

}
