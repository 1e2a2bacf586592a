/*
 * Posted to refresh the lock screen: it blanks the notification text, then either shows and
 * animates the hide-lock icon when the grid is shown or clears the button images.
 */
package app.lock.service;

import android.view.View;

import code.bae.knocklockscreen.service.Toolappscolecson_LockScreenService;

public class ShowLockRunnable implements Runnable{

    public final Toolappscolecson_LockScreenService service;

    public ShowLockRunnable(Toolappscolecson_LockScreenService service){this.service=service;}

    @Override
    public void run() {
        service.notificationText.setText("");
        if (service.showGrid) {
            service.hideLockIcon.setVisibility(View.VISIBLE);
            service.hideLockIcon.startAnimation(service.hideButtonAnimation);
        } else {
            service.clearButtonImages();
        }
    }
}
