/*
 * Sends a press on the A button to the lock-screen service, which appends key "A" to the entry and
 * is handed the buttonA view.
 */
package app.lock.service;

import android.view.MotionEvent;
import android.view.View;

import code.bae.knocklockscreen.service.Toolappscolecson_LockScreenService;

public class ButtonATouchListener implements View.OnTouchListener {
    public final Toolappscolecson_LockScreenService service;

    public ButtonATouchListener(Toolappscolecson_LockScreenService service) {
        this.service=service;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            service.addKey("A", service.buttonA);
        }

        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
