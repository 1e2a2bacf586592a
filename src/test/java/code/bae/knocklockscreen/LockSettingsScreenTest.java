/*
 * Robolectric tests of the LockScreenActivity settings screen. Each toggle writes two places: its
 * own state in the default SharedPreferences, and the lock setting in the KnockLock file through
 * LockSettings. The lock toggle also starts or stops the lock service, or sends the user to create
 * a password when none is saved. The remaining buttons open the theme, wallpaper and password
 * screens.
 */
package code.bae.knocklockscreen;

import static code.bae.knocklockscreen.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.data.local.prefs.LockSettings;
import code.bae.knocklockscreen.activities.Toolappscolecson_ChangeThemeActivity;
import code.bae.knocklockscreen.activities.Toolappscolecson_ChangeWallpaperActivity;
import code.bae.knocklockscreen.activities.Toolappscolecson_CheckOldPasswordActivity;
import code.bae.knocklockscreen.activities.Toolappscolecson_NewPasswordActivity;
import code.bae.knocklockscreen.service.Toolappscolecson_LockScreenService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LockSettingsScreenTest {
    LockScreenActivity screen;
    SharedPreferences toggles;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        // The toggles' own checked states are kept in the default preferences, separate from the
        // KnockLock file that the service reads.
        toggles = PreferenceManager.getDefaultSharedPreferences(app());
    }

    @Test
    public void lockToggleWithoutPasswordAsksForOne() {
        // With no password saved, turning the lock on opens the new-password screen and records
        // the toggle as on, but starts no service.
        click(screen.onOffToggle);
        assertEquals(Toolappscolecson_NewPasswordActivity.class.getName(), nextScreen(screen));
        assertTrue(toggles.getBoolean("toggle_on_of", false));
        assertNull(shadowOf((Application) app()).getNextStartedService());
    }

    @Test
    public void lockToggleStartsAndStopsTheService() {
        // With a password saved, the same click starts the service instead of asking for a
        // password.
        LockSettings.setPassword("ABCD", app());
        click(screen.onOffToggle);
        assertEquals(Toolappscolecson_LockScreenService.class.getName(),
                shadowOf((Application) app()).getNextStartedService().getComponent().getClassName());
        assertTrue(knockLock().getBoolean("isLock", false));

        click(screen.onOffToggle);
        assertEquals(Toolappscolecson_LockScreenService.class.getName(),
                shadowOf((Application) app()).getNextStoppedService().getComponent().getClassName());
        // Turning the lock off clears isLock but keeps the saved password.
        assertFalse(knockLock().getBoolean("isLock", true));
        assertEquals("ABCD", LockSettings.getPassword(app()));
    }

    @Test
    public void changePasswordNeedsTheLockOnThenChecksTheOldOne() {
        // While the lock toggle is off, the password button only toasts and opens nothing.
        click(screen.passwordButton);
        assertEquals(app().getString(R.string.please_turn_on_lock), toast());
        assertNull(nextScreen(screen));

        // Once the toggle is on, the button chooses its screen by whether a password is saved:
        // with none it opens the new-password screen, and with one it opens the old-password
        // check.
        screen.onOffToggle.setChecked(true);
        click(screen.passwordButton);
        assertEquals(Toolappscolecson_NewPasswordActivity.class.getName(), nextScreen(screen));

        LockSettings.setPassword("ABCD", app());
        click(screen.passwordButton);
        assertEquals(Toolappscolecson_CheckOldPasswordActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void themeAndWallpaperOpenTheirScreensAndBackCloses() {
        click(screen.themeButton);
        assertEquals(Toolappscolecson_ChangeThemeActivity.class.getName(), nextScreen(screen));
        click(screen.wallpaperButton);
        assertEquals(Toolappscolecson_ChangeWallpaperActivity.class.getName(), nextScreen(screen));
        click(screen.backButton);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void clockAndGridTogglesSaveTheirSettings() {
        // Clicking both toggles once sets both values to true in both stores.
        click(screen.toggle24h, screen.knockGridToggle);
        assertTrue(knockLock().getBoolean("is24hFormat", false));
        assertTrue(knockLock().getBoolean("isShowGrid", false));
        assertTrue(toggles.getBoolean("toggle_24h", false));
        assertTrue(toggles.getBoolean("toggle_knock_grid", false));

        // A second click turns the KnockLock values back to false.
        click(screen.toggle24h, screen.knockGridToggle);
        assertFalse(knockLock().getBoolean("is24hFormat", true));
        assertFalse(knockLock().getBoolean("isShowGrid", true));
        assertTrue(toggles.getBoolean("toggle_24h", false));
    }
}
