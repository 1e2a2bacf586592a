/*
 * Click listener that passes the tap to the change-wallpaper activity's pickImage method and holds
 * no other state.
 */
package app.ui.listener;

import android.view.View;

import code.bae.knocklockscreen.activities.Toolappscolecson_ChangeWallpaperActivity;

public class ChangeWallpaperApplyListener implements View.OnClickListener {
    public final Toolappscolecson_ChangeWallpaperActivity activity;

    public ChangeWallpaperApplyListener(Toolappscolecson_ChangeWallpaperActivity activity) {this.activity=activity;}

    @Override
    public void onClick(View view) {
        activity.pickImage();
    }
}
