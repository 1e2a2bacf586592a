/*
 * When run, clears the service's partly entered password, but only if a key was pressed since the
 * last reset, and then clears that flag too.
 */
package app.lock.service;

import code.bae.knocklockscreen.service.Toolappscolecson_LockScreenService;

public class LockResetThread extends Thread {

    public final Toolappscolecson_LockScreenService service;

    public LockResetThread(Toolappscolecson_LockScreenService service) {this.service=service;}

    @Override
    public void run() {
        if (service.keyPressed) {
            service.keyPressed = false;
            service.enteredPassword = "";
        }
    }
}
