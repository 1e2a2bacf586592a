/*
 * When run, hands its splash screen to continueLaunch; the body matches the other splash runnables
 * exactly.
 */
package app.lockscreen.ui;

import code.bae.knocklockscreen.SplashScreen;

public class SplashStorageRunnable implements Runnable {

    public final SplashScreen splashScreen;

    public SplashStorageRunnable(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
        SplashScreen.continueLaunch(splashScreen);
    }
}
