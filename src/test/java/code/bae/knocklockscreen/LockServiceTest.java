/*
 * Robolectric tests of Toolappscolecson_LockScreenService, driven by system and custom broadcasts.
 * Before each test the password "ABCD" is saved and the service is created and started. A
 * screen-off broadcast attaches lockView, and knocks on buttonA to buttonD are compared with the
 * saved password. Call broadcasts, including ones the service sends itself from phone-state
 * changes, take the view off and put it back. Glide is torn down after each test so its state does
 * not carry over into the next one.
 */
package code.bae.knocklockscreen;

import static code.bae.knocklockscreen.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;

import app.data.local.prefs.LockSettings;
import code.bae.knocklockscreen.service.Toolappscolecson_LockScreenService;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowKeyguardManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockServiceTest {
    ServiceController<Toolappscolecson_LockScreenService> controller;
    Toolappscolecson_LockScreenService service;

    @Before
    public void start() {
        // The password is saved before the service is built, so the service can already read it
        // when it is created.
        LockSettings.setPassword("ABCD", app());
        // startCommand passes flags 0 and start id 1.
        controller = Robolectric.buildService(Toolappscolecson_LockScreenService.class).create().startCommand(0, 1);
        service = controller.get();
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    void broadcast(String action) {
        app().sendBroadcast(new Intent(action));
        // The broadcast is queued on the main looper, so idling afterwards is what delivers it to
        // the service's receiver.
        idle(0);
    }

    void knock(View... keys) {
        // Each knock is a single ACTION_DOWN at (0, 0) with no matching ACTION_UP; that alone
        // counts as a key press for the service.
        for (View key : keys) key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle(0);
    }

    @Test
    public void screenOffShowsTheLockWithDefaultWallpaperThemeAnd12hClock() throws Exception {
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertTrue(service.lockView.isAttachedToWindow());
        assertEquals(colourOf(R.drawable.bg_1), shownColour(service.backgroundImage, colourOf(R.drawable.bg_1)));
        assertEquals(colourOf(R.drawable.bgc11), shownColour(service.buttonA, colourOf(R.drawable.bgc11)));
        assertEquals(colourOf(R.drawable.bgc14), shownColour(service.buttonD, colourOf(R.drawable.bgc14)));
        // By default the clock uses a 12-hour "h:mm" pattern and leaves the 24-hour pattern unset.
        assertEquals("h:mm", service.clock.getFormat12Hour());
        assertNull(service.clock.getFormat24Hour());
    }

    @Test
    public void savedWallpaperThemeGridOffAnd24hClockAreShown() throws Exception {
        // commit() saves at once, so the service reads these values when the screen-off broadcast
        // arrives.
        knockLock().edit().putString("background", RESOURCE_URI + R.drawable.bg_7)
                .putBoolean("isShowGrid", false).putBoolean("is24hFormat", true).commit();
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertEquals(colourOf(R.drawable.bg_7), shownColour(service.backgroundImage, colourOf(R.drawable.bg_7)));
        // With the grid turned off, nothing is drawn on the key, so the colour read back is 0.
        assertEquals(0, shownColour(service.buttonA, 0));
        // The hide-lock icon is expected to show when the grid is off.
        assertEquals(View.VISIBLE, service.hideLockIcon.getVisibility());
        assertEquals("HH:mm", service.clock.getFormat24Hour());
    }

    @Test
    public void rightSequenceRemovesTheLockAndAWrongOneStartsOver() {
        broadcast(Intent.ACTION_SCREEN_OFF);
        // ABCC differs from the saved ABCD only in its last key. It gives a 600 ms vibration and
        // the wrong_password message, and it keeps the lock attached.
        knock(service.buttonA, service.buttonB, service.buttonC, service.buttonC);
        Vibrator vibrator = (Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(600, shadowOf(vibrator).getMilliseconds());
        assertEquals(app().getString(R.string.wrong_password), service.notificationText.getText().toString());
        assertTrue(service.lockView.isAttachedToWindow());
        // After 1000 ms the message is cleared.
        idle(1000);
        assertEquals("", service.notificationText.getText().toString());

        // A full ABCD right after the wrong try unlocks, so the wrong try left no keys behind in
        // the typed sequence.
        knock(service.buttonA, service.buttonB, service.buttonC, service.buttonD);
        assertFalse(service.lockView.isAttachedToWindow());
    }

    @Test
    public void callsTakeTheLockOffAndBack() {
        broadcast(Intent.ACTION_SCREEN_OFF);
        // These are plain custom action strings, not system actions.
        broadcast("ACTION_CALL_ON");
        assertFalse(service.lockView.isAttachedToWindow());
        broadcast("ACTION_CALL_OFF");
        assertTrue(service.lockView.isAttachedToWindow());
    }

    @Test
    public void removedTaskSchedulesRestartAndDestroyUnregisters() {
        // A null intent is accepted. The service must leave an alarm whose PendingIntent restarts
        // this same service class.
        service.onTaskRemoved(null);
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        Intent restart = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(Toolappscolecson_LockScreenService.class.getName(), restart.getComponent().getClassName());

        // The receiver is captured before destroy so the test can check that it is no longer among
        // the registered receivers.
        BroadcastReceiver receiver = service.screenReceiver;
        controller.destroy();
        for (ShadowApplication.Wrapper w : shadowOf((Application) app()).getRegisteredReceivers()) {
            assertNotSame(receiver, w.broadcastReceiver);
        }
    }

    @Test
    public void phoneStateSendsCallOnAndOffToTheService() {
        broadcast(Intent.ACTION_SCREEN_OFF);
        // The phone-state broadcast goes out first. Each setCallState on the shadow
        // TelephonyManager then informs registered listeners, and idling delivers the effect.
        broadcast(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        TelephonyManager phone = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "");
        idle(0);
        assertFalse(service.lockView.isAttachedToWindow());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        idle(0);
        assertTrue(service.lockView.isAttachedToWindow());

        // a call from a known number ends the same way
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");
        idle(0);
        assertFalse(service.lockView.isAttachedToWindow());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        idle(0);
        assertTrue(service.lockView.isAttachedToWindow());
    }

    @Test
    public void bootDisablesTheKeyguard() {
        broadcast(Intent.ACTION_BOOT_COMPLETED);
        KeyguardManager keyguard = (KeyguardManager) app().getSystemService(Context.KEYGUARD_SERVICE);
        // The test depends on the shadow handing back the same lock object the service disabled on
        // boot.
        ShadowKeyguardManager.ShadowKeyguardLock lock = Shadow.extract(keyguard.newKeyguardLock("test"));
        assertFalse(lock.isEnabled());
    }
}
