/*
 * Robolectric tests of the home activity Start_Activity_CodeBae. A fresh activity is built before
 * each test, and the tests then click its buttons and check what it starts. The helper opened
 * clicks a view and returns the data URI of the intent that click started. The other helpers come
 * statically from TestSupport.
 */
package code.bae.knocklockscreen;

import static code.bae.knocklockscreen.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdChoicesView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    Start_Activity_CodeBae home;

    @Before
    public void open() {
        home = Robolectric.buildActivity(Start_Activity_CodeBae.class).setup().get();
        idle(0);
    }

    String opened(View button) {
        click(button);
        // getNextStartedActivity takes the intent off the shadow's queue, so repeated calls in one
        // test each read the intent from their own click.
        return shadowOf(home).getNextStartedActivity().getDataString();
    }

    @Test
    public void loadedNativeAdIsRendered() {
        LinearLayout container = home.findViewById(R.id.native_ad_container);
        assertEquals(1, container.getChildCount());
        // The container must hold exactly the activity's own nativeAdView, not a copy or a second
        // view.
        assertSame(home.nativeAdView, container.getChildAt(0));
        LinearLayout choices = home.findViewById(R.id.ad_choices_container);
        assertTrue(choices.getChildAt(0) instanceof AdChoicesView);
    }

    @Test
    public void startOpensLockSettingsAndShowsTheInterstitial() {
        click(home.startButton);
        assertEquals(LockScreenActivity.class.getName(), nextScreen(home));
        boolean displayed = false;
        // Whether the interstitial was shown is judged only from log lines under the tag "Tag FB";
        // the |= keeps the flag true once any line matches.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tag FB")) {
            displayed |= item.msg.equals("Interstitial ad displayed.");
        }
        assertTrue(displayed);
    }

    @Test
    public void rateOpensTheStorePageOrToastsWithoutAStore() {
        assertEquals("market://details?id=code.bae.knocklockscreen", opened(home.rateButton));
        // With checkActivities on, Robolectric resolves intents against the package manager, so
        // the market URI no longer finds an activity and the second click must fall back to the
        // toast.
        shadowOf((Application) app()).checkActivities(true);
        click(home.rateButton);
        assertEquals("You don't have Google Play installed", toast());
    }

    @Test
    public void morePrivacyAndAppTilesOpenTheirPages() {
        assertEquals("market://search?q=pub:YOUR_DEVELOPER_NAME", opened(home.moreButton));
        assertEquals("https://YOUR_PRIVACY_POLICY_URL", opened(home.privacyButton));
        View[] tiles = {home.app1Layout, home.app2Layout, home.app3Layout, home.app4Layout};
        for (int i = 0; i < 4; i++) {
            // Tile i maps to app number i + 1; for example, i = 0 gives YOUR_APP_1_PACKAGE.
            assertEquals("market://details?id=YOUR_APP_" + (i + 1) + "_PACKAGE", opened(tiles[i]));
        }
    }

    @Test
    public void shareSendsTheStoreLink() {
        click(home.shareButton);
        // The share button starts a chooser, so the real send intent is read from the chooser's
        // EXTRA_INTENT.
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=code.bae.knocklockscreen",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
