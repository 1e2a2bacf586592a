/*
 * Lets the user preview a wallpaper, choose from a horizontal strip of built-in backgrounds, or
 * pick an image from the device gallery. onCreate shows bg_1 in the preview and fills the strip
 * from getDefaultBackgrounds. Taps on the strip go to a WallpaperThemeListener. The add and back
 * buttons are handled by listener classes that receive this activity. pickImage launches the
 * system image picker, and onActivityResult saves the returned content URI through LockSettings
 * and shows it in the preview.
 */
package code.bae.knocklockscreen.activities;

import app.data.local.prefs.LockSettings;
import android.support.v7.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import app.ui.adapter.ImageAdapter;
import app.ui.listener.ChangeWallpaperApplyListener;
import app.ui.listener.ChangeWallpaperFinishListener;
import app.ui.listener.WallpaperThemeListener;

import code.bae.knocklockscreen.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class Toolappscolecson_ChangeWallpaperActivity extends AppCompatActivity {
    /**
     * The request code that pickImage passes to startActivityForResult.
     */
    public static int pickRequestCode = 1;
    public ImageView previewImage;
    public ImageView addButton;
    public ImageView backButton;
    public RecyclerView recyclerView;
    public ImageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toolappscolecson_activity_change_wallpaper);
        previewImage = (ImageView) findViewById(R.id.imageView);
        addButton = (ImageView) findViewById(R.id.btn_add_img);
        backButton = (ImageView) findViewById(R.id.btn_back);
        // The preview starts on bg_1, which is also the first entry of the default list.
        Glide.with(this).load(R.drawable.bg_1).into(previewImage);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The adapter receives a fresh list of drawable ids and a theme listener tied to this
        // activity.
        adapter = new ImageAdapter(getDefaultBackgrounds(), this, new WallpaperThemeListener(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // One horizontal row, laid out left to right because the reverse-layout flag is false.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        addButton.setOnClickListener(new ChangeWallpaperApplyListener(this));
        backButton.setOnClickListener(new ChangeWallpaperFinishListener(this));
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including the user backing out of the picker, only
        // shows the "not selected" toast.
        if (resultCode == RESULT_OK) {
            // Save the picked image as the wallpaper and show it in the preview.
            try {
                // If the result carries no URI, uri.toString() throws a NullPointerException. The
                // catch below takes it, so nothing is saved and the preview stays as it was.
                Uri uri = data.getData();
                // The URI is stored in string form, and the preview is updated only after it is
                // saved.
                LockSettings.setWallpaperPath(uri.toString(), this);
                Glide.with(this).asDrawable().load(uri).into(previewImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, R.string.not_select_photo, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens any app that handles ACTION_PICK on external image media. If no such app exists, or
     * the launch fails, the exception is only logged and nothing is shown to the user.
     */
    public void pickImage() {
        try {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), pickRequestCode);
        } catch (Exception e) {
            Log.i("Error", e.toString());
        }
    }

    /**
     * Builds a new list on each call, so callers may change it freely. It holds 24 drawable ids in
     * the order the strip shows them.
     */
    public final ArrayList<Integer> getDefaultBackgrounds() {
        ArrayList<Integer> defaultBg = new ArrayList<>();
        defaultBg.add(R.drawable.bg_1);
        defaultBg.add(R.drawable.bg_2);
        defaultBg.add(R.drawable.bg_3);
        defaultBg.add(R.drawable.bg_4);
        defaultBg.add(R.drawable.bg_5);
        defaultBg.add(R.drawable.bg_6);
        defaultBg.add(R.drawable.bg_7);
        defaultBg.add(R.drawable.bg_8);
        defaultBg.add(R.drawable.bg_9);
        defaultBg.add(R.drawable.bg_10);
        defaultBg.add(R.drawable.bg_11);
        defaultBg.add(R.drawable.bg_12);
        defaultBg.add(R.drawable.bg_13);
        defaultBg.add(R.drawable.bg_15);
        defaultBg.add(R.drawable.bg_16);
        defaultBg.add(R.drawable.bg_17);
        defaultBg.add(R.drawable.bg_18);
        defaultBg.add(R.drawable.bg_19);
        defaultBg.add(R.drawable.bg_20);
        defaultBg.add(R.drawable.bg_21);
        defaultBg.add(R.drawable.bg_23);
        defaultBg.add(R.drawable.bg_24);
        defaultBg.add(R.drawable.bg_25);
        defaultBg.add(R.drawable.bg_26);
        return defaultBg;
    }
}
