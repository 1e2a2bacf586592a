/*
 * When run, resumes the splash screen launch flow through SplashScreen.continueLaunch, the same
 * step the other splash runnables perform.
 */
package app.lockscreen.ui;

import code.bae.knocklockscreen.SplashScreen;

public class SplashPermissionRunnable implements Runnable {

    public final SplashScreen splashScreen;

    public SplashPermissionRunnable(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
        SplashScreen.continueLaunch(splashScreen);
    }
}
