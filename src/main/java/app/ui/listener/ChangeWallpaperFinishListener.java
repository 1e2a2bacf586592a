/*
 * Click listener that ends the change-wallpaper activity by calling finish on it, regardless of
 * which view was clicked.
 */
package app.ui.listener;

import android.view.View;

import code.bae.knocklockscreen.activities.Toolappscolecson_ChangeWallpaperActivity;

public class ChangeWallpaperFinishListener implements View.OnClickListener {
    public final Toolappscolecson_ChangeWallpaperActivity activity;

    public ChangeWallpaperFinishListener(Toolappscolecson_ChangeWallpaperActivity activity) {this.activity=activity;}

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
