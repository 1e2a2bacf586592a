/*
 * Runs the app's start sequence outside a test run: main runs the nested Run class through
 * JUnitCore, because the Robolectric environment exists only inside its runner. main then prints
 * each failure's trace and a pass or fail line, and exits with 0 or 1. Run steps the splash screen
 * through the storage result, the overlay result and the 3 s wait. It then builds the home
 * activity from the intent the splash started.
 */
package code.bae.knocklockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/**
 * The start: Android is the host and Robolectric stands in for it. Launches SplashScreen as the
 * launcher does, allows what it asks for as a user would, lets the 3 s pass and prints each screen
 * that opens. Not a test.
 */
public class Start {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(Run.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.out.println(r.wasSuccessful() ? "app started OK" : "app FAILED to start");
        // Glide's threads stay alive.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void start() {
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            System.out.println("opened " + splash.getClass().getSimpleName());
            String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(storage);
            // 111 is the request code the splash uses for storage, so this result reaches its
            // permission handler.
            splash.onRequestPermissionsResult(111, storage,
                    new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            // The overlay settings page is started for a result, and Robolectric still lists it
            // among the started activities.
            Intent overlay = shadowOf(splash).getNextStartedActivity();
            System.out.println("opened " + overlay.getAction());
            ShadowSettings.setCanDrawOverlays(true);
            // The result is CANCELED, yet home still opens; what counts is that overlays were
            // allowed just before.
            shadowOf(splash).receiveResult(overlay, Activity.RESULT_CANCELED, null);
            // Idling the main looper for 3 s lets the splash's delayed start of home run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent home = shadowOf(splash).getNextStartedActivity();
            // Robolectric records the started intent without launching it, so the home activity is
            // built from that intent here.
            Activity a = Robolectric.buildActivity(Start_Activity_CodeBae.class, home).setup().get();
            System.out.println("opened " + a.getClass().getSimpleName());
            if (!splash.isFinishing()) throw new AssertionError("the splash screen did not finish");
        }
    }
}
