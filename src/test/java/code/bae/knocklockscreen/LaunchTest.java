/*
 * Robolectric tests of SplashScreen's start sequence. The splash first asks for both storage
 * permissions with request code 111, then opens the overlay permission settings with request code
 * 101. After a 3-second delay it opens the home activity and finishes. A refused storage
 * permission instead toasts and closes the splash, and nothing opens after that.
 */
package code.bae.knocklockscreen;

import static code.bae.knocklockscreen.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * STORAGE and GRANTED are parallel arrays: entry i of GRANTED is the result for permission i.
     */
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};

    @Test
    public void allowedBeforeOpensHomeAfterThreeSecondsWithTheInterstitial() {
        // Granting storage and overlay before the splash is built lets it skip both requests and
        // go straight to the timed start.
        shadowOf((Application) app()).grantPermissions(STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        final boolean[] shown = {false};
        // The listener is set after setup, so the test only sees the interstitial open if the
        // splash shows it later, when the delay ends.
        splash.admobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                shown[0] = true;
            }
        });
        // At 2900 ms nothing has started; the next 100 ms reach the 3000 ms mark, and home opens
        // then.
        idle(2900);
        assertNull(nextScreen(splash));
        idle(100);
        assertEquals(Start_Activity_CodeBae.class.getName(), nextScreen(splash));
        assertTrue(shown[0]);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void asksStorageThenOverlayThenOpensHome() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(111, asked.requestCode);
        assertArrayEquals(STORAGE, asked.requestedPermissions);

        shadowOf((Application) app()).grantPermissions(STORAGE);
        // The result array matches the grants just made, so the result and any later permission
        // check agree.
        splash.onRequestPermissionsResult(111, STORAGE, GRANTED);
        ShadowActivity.IntentForResult overlay = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(101, overlay.requestCode);
        // The settings page is opened for this package, which is why the data is "package:" plus
        // the package name.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        assertEquals("package:code.bae.knocklockscreen", overlay.intent.getDataString());

        // The overlay permission is turned on before the result is delivered, so the splash finds
        // it allowed when it handles request 101.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(splash).receiveResult(overlay.intent, Activity.RESULT_OK, null);
        idle(3000);
        assertEquals(Start_Activity_CodeBae.class.getName(), nextScreen(splash));
    }

    @Test
    public void refusedStorageToastsAndCloses() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // One denied entry out of two is enough to refuse.
        splash.onRequestPermissionsResult(111, STORAGE,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(toast().startsWith("My App cannot run without Storage Permissions."));
        assertTrue(splash.isFinishing());
        // Waiting past the 3 s delay still opens no screen, so a refusal keeps home from opening.
        idle(3000);
        assertNull(nextScreen(splash));
    }

    @Test
    public void titleShowsTheBundledFont() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The title is found by layout position, as the first child of the content view's first
        // child, so a change to that nesting breaks this lookup.
        TextView title = (TextView) ((ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertTrue(title instanceof FontFamily);
        // The shadow typeface records the asset path it was created from, and that path is
        // compared as the family name.
        ShadowLegacyTypeface font = Shadow.extract(title.getTypeface());
        assertEquals("font/Lato-Regular.ttf", font.getFontDescription().getFamilyName());
    }
}
