/*
 * Polls, on each tick of a countdown, whether the splash screen has been granted the
 * draw-over-other-apps permission, and stops counting as soon as it has.
 */
package app.lockscreen.ui;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.provider.Settings;

import code.bae.knocklockscreen.SplashScreen;

public class OverlayPermissionTimer extends CountDownTimer {

    public final SplashScreen splashScreen;

    public OverlayPermissionTimer(SplashScreen splashScreen, long millis, long countDownInterval) {
        super(millis, countDownInterval);
        this.splashScreen = splashScreen;
    }

    @Override
    public void onTick(long l) {
        // Cancelling on the first granted check also keeps onFinish from running.
        if (Settings.canDrawOverlays(splashScreen)) {
            this.cancel();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onFinish() {
        if (Settings.canDrawOverlays(splashScreen)) {
        }
    }
}
