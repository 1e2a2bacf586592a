/*
 * Robolectric tests of the four password screens. The new-password screen takes keys A to D, needs
 * 4 to 10 of them, and passes the result on in the extra passwork_new. The confirm screen saves a
 * matching entry, turns the lock on, starts the service and shows a dialog. The old-password check
 * must pass before a new password can be chosen. The trial lock screen checks entries against the
 * saved password. On both checking screens, wrong tries are counted and the screen closes after
 * too many.
 */
package code.bae.knocklockscreen;

import static code.bae.knocklockscreen.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import app.data.local.prefs.LockSettings;
import code.bae.knocklockscreen.activities.Toolappscolecson_CheckOldPasswordActivity;
import code.bae.knocklockscreen.activities.Toolappscolecson_ConfirmPasswordActivity;
import code.bae.knocklockscreen.activities.Toolappscolecson_LockScreenActivity;
import code.bae.knocklockscreen.activities.Toolappscolecson_NewPasswordActivity;
import code.bae.knocklockscreen.service.Toolappscolecson_LockScreenService;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PasswordScreensTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    static Toolappscolecson_ConfirmPasswordActivity confirm(String newPassword) {
        // The extra key is the same passwork_new that the new-password screen puts on its intent,
        // as newPasswordIsTypedShownClearedAndSaved checks.
        return Robolectric.buildActivity(Toolappscolecson_ConfirmPasswordActivity.class,
                new Intent(app(), Toolappscolecson_ConfirmPasswordActivity.class).putExtra("passwork_new", newPassword)).setup().get();
    }

    static void typeTimes(View key, int times) {
        // Clicks one key the given number of times; each click adds one character or counts toward
        // a wrong try.
        for (int i = 0; i < times; i++) click(key);
    }

    @Test
    public void newPasswordIsTypedShownClearedAndSaved() throws Exception {
        Toolappscolecson_NewPasswordActivity screen = Robolectric.buildActivity(Toolappscolecson_NewPasswordActivity.class).setup().get();
        click(screen.buttonA, screen.buttonB, screen.buttonC, screen.buttonD);
        assertEquals("ABCD", screen.passwordText.getText().toString());

        // The show button switches between plain and masked text and swaps its icon to match: hide
        // while shown, hide_off while masked.
        click(screen.showButton);
        assertTrue(screen.passwordText.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals(colourOf(R.drawable.hide), shownColour(screen.showButton, colourOf(R.drawable.hide)));
        click(screen.showButton);
        assertTrue(screen.passwordText.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(colourOf(R.drawable.hide_off), shownColour(screen.showButton, colourOf(R.drawable.hide_off)));

        click(screen.saveButton);
        // peekNextStartedActivity leaves the intent in the queue, so the getNextStartedActivity
        // call below reads the same intent.
        assertEquals(Toolappscolecson_ConfirmPasswordActivity.class.getName(), shadowOf(screen).peekNextStartedActivity().getComponent().getClassName());
        assertEquals("ABCD", shadowOf(screen).getNextStartedActivity().getStringExtra("passwork_new"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void newPasswordRefusesEmptyShortAndOverlong() {
        Toolappscolecson_NewPasswordActivity screen = Robolectric.buildActivity(Toolappscolecson_NewPasswordActivity.class).setup().get();
        // An empty entry gets set_your_pass and a 3-key entry gets password_to_short; neither
        // opens the next screen.
        click(screen.saveButton);
        assertEquals(app().getString(R.string.set_your_pass), toast());
        click(screen.buttonA, screen.buttonB, screen.buttonC, screen.saveButton);
        assertEquals(app().getString(R.string.password_to_short), toast());
        assertNull(nextScreen(screen));

        // ABC plus 8 D presses leaves ABCDDDDDDD, 10 characters, so the eighth D was already over
        // the limit and dropped.
        typeTimes(screen.buttonD, 8);
        assertEquals("ABCDDDDDDD", screen.passwordText.getText().toString());
        int toasts = ShadowToast.shownToastCount();
        // At 10 characters a further key changes nothing and shows exactly one more toast.
        click(screen.buttonA);
        assertEquals("ABCDDDDDDD", screen.passwordText.getText().toString());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        click(screen.clearButton);
        assertEquals("", screen.passwordText.getText().toString());
        click(screen.backButton);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void confirmedPasswordIsSavedAndTriedOnTheLock() {
        Toolappscolecson_ConfirmPasswordActivity screen = confirm("ABCD");
        // No save button is needed: the entry is accepted as soon as the fourth key matches ABCD.
        click(screen.buttonA, screen.buttonB, screen.buttonC, screen.buttonD);
        assertEquals("ABCD", LockSettings.getPassword(app()));
        assertTrue(knockLock().getBoolean("isLock", false));
        assertEquals(Toolappscolecson_LockScreenService.class.getName(),
                shadowOf((Application) app()).getNextStartedService().getComponent().getClassName());

        // After saving, the latest dialog is showing; its positive button opens the trial lock
        // screen and finishes this one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Toolappscolecson_LockScreenActivity.class.getName(), nextScreen(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void confirmNoClosesAndWrongTriesEndTheScreen() {
        Toolappscolecson_ConfirmPasswordActivity screen = confirm("ABCD");
        click(screen.buttonA, screen.buttonB, screen.buttonC, screen.buttonD);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(screen.isFinishing());

        screen = confirm("ABCD");
        // Four D presses do not count yet; the fifth makes a wrong try, which toasts
        // incorrect_password and empties the field.
        typeTimes(screen.buttonD, 5);
        assertEquals(app().getString(R.string.incorrect_password), toast());
        assertEquals("", screen.passwordText.getText().toString());
        // 20 more D presses make four more wrong tries, five in all, and the screen stays open;
        // the next key press then shows too_many_wrong and finishes it.
        typeTimes(screen.buttonD, 20);
        assertFalse(screen.isFinishing());
        click(screen.buttonD);
        assertEquals(app().getString(R.string.too_many_wrong), toast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void oldPasswordOpensNewPasswordAndCountsOverlongTries() {
        LockSettings.setPassword("ABCD", app());
        Toolappscolecson_CheckOldPasswordActivity screen = Robolectric.buildActivity(Toolappscolecson_CheckOldPasswordActivity.class).setup().get();
        // The old-password check counts a wrong try the same way: the fifth D toasts and clears
        // the field.
        typeTimes(screen.buttonD, 5);
        assertEquals(app().getString(R.string.incorrect_password), toast());
        assertEquals("", screen.passwordText.getText().toString());
        // Reset empties a partly typed entry.
        click(screen.buttonB, screen.buttonReset);
        assertEquals("", screen.passwordText.getText().toString());

        click(screen.buttonA, screen.buttonB, screen.buttonC, screen.buttonD);
        assertEquals(Toolappscolecson_NewPasswordActivity.class.getName(), nextScreen(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void oldPasswordOpensNothingAfterFiveWrongTries() {
        LockSettings.setPassword("ABCD", app());
        Toolappscolecson_CheckOldPasswordActivity screen = Robolectric.buildActivity(Toolappscolecson_CheckOldPasswordActivity.class).setup().get();
        // 25 D presses are five wrong tries. After that even the right ABCD only shows
        // too_many_wrong and closes the screen, with no screen opened.
        typeTimes(screen.buttonD, 25);
        click(screen.buttonA, screen.buttonB, screen.buttonC, screen.buttonD);
        assertEquals(app().getString(R.string.too_many_wrong), toast());
        assertTrue(screen.isFinishing());
        assertNull(nextScreen(screen));
    }

    @Test
    public void oldPasswordBackCloses() {
        Toolappscolecson_CheckOldPasswordActivity screen = Robolectric.buildActivity(Toolappscolecson_CheckOldPasswordActivity.class).setup().get();
        click(screen.backButton);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tryLockOpensOnTheSavedSequenceOnly() {
        LockSettings.setPassword("ABCD", app());
        Toolappscolecson_LockScreenActivity screen = Robolectric.buildActivity(Toolappscolecson_LockScreenActivity.class).setup().get();
        // A banner AdView is the ad container's first child.
        assertTrue(screen.adContainer.getChildAt(0) instanceof AdView);
        // AAAA is wrong: it toasts wrong_password and keeps the screen open; the saved ABCD then
        // finishes it.
        click(screen.buttonA, screen.buttonA, screen.buttonA, screen.buttonA);
        assertEquals(app().getString(R.string.wrong_password), toast());
        assertFalse(screen.isFinishing());
        click(screen.buttonA, screen.buttonB, screen.buttonC, screen.buttonD);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tryLockBackToasts() {
        Toolappscolecson_LockScreenActivity screen = Robolectric.buildActivity(Toolappscolecson_LockScreenActivity.class).setup().get();
        // Back here shows the has_not_saved toast instead of leaving silently.
        screen.onBackPressed();
        assertEquals(app().getString(R.string.has_not_saved), toast());
    }
}
