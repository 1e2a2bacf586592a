/*
 * Static helpers the Robolectric tests use instead of real waiting and real touches. They read the
 * app's KnockLock preferences, tap views, read the last toast and compare an ImageView's top-left
 * pixel with a drawable's. Taps and image loads post work to the main looper, so that work only
 * runs when idle is called. This is why click idles once after all its taps, and why shownColour
 * idles before each look at the view.
 */
package code.bae.knocklockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the tests share: the main looper, Glide's loads, the app's settings, toasts. */
public class TestSupport {
    /**
     * Prefix for a drawable's URI. The tests append an R.drawable id, which is the form they
     * expect the app to store in its settings.
     */
    public static final String RESOURCE_URI = "android.resource://code.bae.knocklockscreen/";

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences knockLock() {
        return app().getSharedPreferences("KnockLock", Context.MODE_PRIVATE);
    }

    /**
     * Moves the paused main looper's clock forward by millis and runs every task due by then. A
     * value of 0 runs only what is already due.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void click(View... views) {
        for (View v : views) v.performClick();
        idle(0);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next of the app's own screens started, past the system's (the permission request). */
    public static String nextScreen(Activity a) {
        Intent next;
        // Skips started intents that have no explicit component. If no app screen is left in the
        // queue, the method returns null.
        do {
            next = shadowOf(a).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Decodes the drawable to a bitmap and takes its top-left pixel, the reference value that
     * shownColour waits for.
     */
    public static int colourOf(int drawable) {
        return BitmapFactory.decodeResource(app().getResources(), drawable).getPixel(0, 0);
    }

    /** The colour at the image's top left once Glide has set the one that is expected, or the last one seen. */
    public static int shownColour(ImageView view, int expected) throws InterruptedException {
        int seen = 1; // no image yet: not a colour that any placeholder has
        // Polls up to 500 times, sleeping 10 ms between tries, about 5 seconds in all, because
        // Glide may decode off the main thread. A drawable that is not a BitmapDrawable leaves
        // seen unchanged.
        for (int i = 0; i < 500 && seen != expected; i++) {
            idle(0);
            Drawable d = view.getDrawable();
            if (d instanceof BitmapDrawable) seen = ((BitmapDrawable) d).getBitmap().getPixel(0, 0);
            if (seen != expected) Thread.sleep(10);
        }
        return seen;
    }
}
