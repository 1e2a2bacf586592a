/*
 * Robolectric tests for the theme and wallpaper screens, built on TestSupport. Each test builds
 * the activity and waits until Glide shows the expected image. It then taps a list item and checks
 * the KnockLock preferences, the toast, which item carries its mark, and that back finishes the
 * screen. Native graphics mode makes decoded bitmaps hold real pixels, so colours can be compared.
 * Glide is torn down after each test so that its loads and caches do not carry into the next test.
 */
package code.bae.knocklockscreen;

import static code.bae.knocklockscreen.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.data.local.prefs.LockSettings;
import app.ui.adapter.ImageAdapter;
import app.ui.adapter.ThemeAdapter;
import code.bae.knocklockscreen.activities.Toolappscolecson_ChangeThemeActivity;
import code.bae.knocklockscreen.activities.Toolappscolecson_ChangeWallpaperActivity;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeWallpaperTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /**
     * Idles 20 ms first so the RecyclerView can lay out and rebind. The result is null if that
     * position has no bound holder.
     */
    static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        idle(20);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void tappedThemeIsSavedAndMarked() throws Exception {
        // The field is static and outlives a single test, so it is set to 0 to make this run
        // independent of earlier tests.
        LockSettings.selectedPosition = 0;
        Toolappscolecson_ChangeThemeActivity screen = Robolectric.buildActivity(Toolappscolecson_ChangeThemeActivity.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recycler_view_theme);
        assertEquals(22, grid.getAdapter().getItemCount());
        ThemeAdapter.ThemeViewHolder second = (ThemeAdapter.ThemeViewHolder) holder(grid, 1);
        // Waiting for image4 to show bgc24 makes sure the holder is bound and loaded before the
        // tap.
        assertEquals(colourOf(R.drawable.bgc24), shownColour(second.image4, colourOf(R.drawable.bgc24)));

        // One tap stores every image of the chosen theme as a resource URI. For the second theme,
        // theme1 becomes bgc21, theme4 becomes bgc24, and getTheme2 reads back bgc22.
        click(second.itemView);
        assertEquals(RESOURCE_URI + R.drawable.bgc21, knockLock().getString("theme1", null));
        assertEquals(RESOURCE_URI + R.drawable.bgc24, knockLock().getString("theme4", null));
        assertEquals(RESOURCE_URI + R.drawable.bgc22, LockSettings.getTheme2(app()));
        assertEquals(app().getString(R.string.successfully_saved), toast());
        // Holders are fetched again after idling, since the tap may make the adapter rebind them,
        // and the mark is expected to move from position 0 to position 1.
        assertEquals(View.VISIBLE, ((ThemeAdapter.ThemeViewHolder) holder(grid, 1)).selectedMark.getVisibility());
        assertEquals(View.GONE, ((ThemeAdapter.ThemeViewHolder) holder(grid, 0)).selectedMark.getVisibility());

        click(screen.backButton);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tappedWallpaperIsPreviewedSavedAndMarked() throws Exception {
        Toolappscolecson_ChangeWallpaperActivity screen = Robolectric.buildActivity(Toolappscolecson_ChangeWallpaperActivity.class).setup().get();
        assertEquals(24, screen.adapter.getItemCount());
        // Before any tap, the preview is expected to show the first wallpaper, bg_1.
        assertEquals(colourOf(R.drawable.bg_1), shownColour(screen.previewImage, colourOf(R.drawable.bg_1)));

        // Position 2 holds bg_3. The tap must preview it, save its URI under background, and move
        // the overlay from position 0 to position 2.
        click(holder(screen.recyclerView, 2).itemView);
        assertEquals(colourOf(R.drawable.bg_3), shownColour(screen.previewImage, colourOf(R.drawable.bg_3)));
        assertEquals(RESOURCE_URI + R.drawable.bg_3, knockLock().getString("background", null));
        assertEquals(View.VISIBLE, ((ImageAdapter.ImageViewHolder) holder(screen.recyclerView, 2)).overlay.getVisibility());
        assertEquals(View.GONE, ((ImageAdapter.ImageViewHolder) holder(screen.recyclerView, 0)).overlay.getVisibility());

        click(screen.backButton);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void galleryPickIsSavedAndPreviewedAndCancelToasts() throws Exception {
        Toolappscolecson_ChangeWallpaperActivity screen = Robolectric.buildActivity(Toolappscolecson_ChangeWallpaperActivity.class).setup().get();
        // The add button starts an ACTION_PICK on the external images store for a result, and the
        // test answers that request itself through receiveResult.
        click(screen.addButton);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());

        Uri picked = Uri.parse(RESOURCE_URI + R.drawable.bg_9);
        // The picked URI is saved exactly as given, and Glide then previews it.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked.toString(), knockLock().getString("background", null));
        assertEquals(colourOf(R.drawable.bg_9), shownColour(screen.previewImage, colourOf(R.drawable.bg_9)));

        // A cancelled pick has no data. It only toasts not_select_photo and leaves the background
        // saved by the previous pick.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals(app().getString(R.string.not_select_photo), toast());
        assertEquals(picked.toString(), knockLock().getString("background", null));
    }
}
