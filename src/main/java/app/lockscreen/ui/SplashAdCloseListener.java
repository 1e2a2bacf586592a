package app.lockscreen.ui;

import android.util.Log;

import code.bae.knocklockscreen.SplashScreen;

/**
 * Behaves like AdmobInterstitialListener: it logs in a(int) and d() only, and the splash screen
 * argument is unused.
 */
public class SplashAdCloseListener extends d.c.b.a.a.b_2 {

    public SplashAdCloseListener(SplashScreen splashScreen) {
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
