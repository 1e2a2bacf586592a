/*
 * Handles broadcasts for the lock-screen service. Screen-off and the custom call-off action
 * rebuild the lock screen, and call-on removes the lock view from the service's window manager.
 */
package app.lock.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import code.bae.knocklockscreen.service.Toolappscolecson_LockScreenService;

public class ScreenStateReceiver extends BroadcastReceiver {
    public final Toolappscolecson_LockScreenService service;

    public ScreenStateReceiver(Toolappscolecson_LockScreenService service) { this.service=service; }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception is swallowed. This includes the NullPointerException from switching on a
        // null action and the error from removing a view that is not attached.
        try {
            String action = intent.getAction();
            switch (action) {
                case Intent.ACTION_SCREEN_OFF:
                    service.setupLockScreen();
                    break;
                case "ACTION_CALL_ON":
                    service.windowManager.removeView(service.lockView);
                    break;
                case "ACTION_CALL_OFF":
                    service.setupLockScreen();
                    break;
            }
        } catch (Exception ignored) {
        }
    }
}
