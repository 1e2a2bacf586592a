/*
 * Starts the wallpaper-changing screen when the attached view is clicked, using an explicit intent
 * with no extras; the activity reference is kept only to launch from.
 */
package app.lockscreen.ui;

import android.content.Intent;
import android.view.View;

import code.bae.knocklockscreen.LockScreenActivity;
import code.bae.knocklockscreen.activities.Toolappscolecson_ChangeWallpaperActivity;

public class WallpaperClickListener implements android.view.View.OnClickListener {

    public final LockScreenActivity activity;

    public WallpaperClickListener(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, Toolappscolecson_ChangeWallpaperActivity.class));
    }
}
