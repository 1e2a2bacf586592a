/*
 * Calls SplashScreen.continueLaunch on the held splash screen when executed, joining the common
 * launch step.
 */
package app.lockscreen.ui;

import code.bae.knocklockscreen.SplashScreen;

public class SplashResultRunnable implements Runnable {

    public final SplashScreen splashScreen;

    public SplashResultRunnable(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
        SplashScreen.continueLaunch(splashScreen);
    }
}
