/*
 * Lets a posted delay resume the splash screen's launch sequence by calling its static
 * continueLaunch with the held screen.
 */
package app.lockscreen.ui;

import code.bae.knocklockscreen.SplashScreen;

public class SplashDelayRunnable implements Runnable {

    public final SplashScreen splashScreen;

    public SplashDelayRunnable(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
        SplashScreen.continueLaunch(splashScreen);
    }
}
