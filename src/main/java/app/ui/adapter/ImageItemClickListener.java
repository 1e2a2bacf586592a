/*
 * Handles a tap on a wallpaper row. It loads that image into the activity's preview and passes its
 * resource URI to LockSettings. It then updates selection state in the activity's adapter and in
 * this one, refreshing both.
 */
package app.ui.adapter;

import app.data.local.prefs.LockSettings;

import android.view.View;

import app.ui.listener.WallpaperThemeListener;

import com.bumptech.glide.Glide;

public class ImageItemClickListener implements View.OnClickListener {

    public final int position;
    public final ImageAdapter adapter;

    public ImageItemClickListener(ImageAdapter adapter, int position){
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View view) {

        int image = adapter.images.get(position);
        WallpaperThemeListener wallpaperThemeListener=(WallpaperThemeListener)adapter.listener;
        Glide.with(wallpaperThemeListener.activity).load(image).into(wallpaperThemeListener.activity.previewImage);
        LockSettings.setWallpaperPath("android.resource://code.bae.knocklockscreen/"+image,wallpaperThemeListener.activity);
        wallpaperThemeListener.activity.adapter.selectedPosition = image;
        wallpaperThemeListener.activity.adapter.notifyDataSetChanged();
        // Setting the position before notifyDataSetChanged makes every row rebind, so the overlay
        // moves to the tapped row.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
