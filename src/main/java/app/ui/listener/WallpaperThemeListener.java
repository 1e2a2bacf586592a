/*
 * Wraps the change-wallpaper activity as an ImageAdapter.ThemeChangeListener, so the image click
 * listener can cast to it and reach the activity's preview and adapter.
 */
package app.ui.listener;

import app.ui.adapter.ImageAdapter;

import code.bae.knocklockscreen.activities.Toolappscolecson_ChangeWallpaperActivity;

public class WallpaperThemeListener implements ImageAdapter.ThemeChangeListener {
    public final Toolappscolecson_ChangeWallpaperActivity activity;

    public WallpaperThemeListener(Toolappscolecson_ChangeWallpaperActivity activity){this.activity=activity;}

}
