/*
 * Reads and writes the app's settings in one private preferences file, with every accessor
 * reopening it through getPreferences so all callers see the same file. Setters write with
 * apply(), which updates the in-memory values at once and saves to disk in the background. Readers
 * return a fixed fallback when a key is missing: an empty password, or a packaged drawable for
 * each theme slot.
 */
package app.data.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import code.bae.knocklockscreen.R;

/**
 * The app's own settings, all in the SharedPreferences file "KnockLock" that the lock service
 * reads.
 */
public class LockSettings {

    /**
     * The theme marked in the theme grid; shared by ThemeAdapter and ThemeItemClickListener.
     */
    public static int selectedPosition;

    /**
     * Every accessor goes through here, so the file name and mode are set in one place.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("KnockLock", Context.MODE_PRIVATE);
    }

    /**
     * "" when no password was saved.
     */
    public static String getPassword(Context context) {
        return getPreferences(context).getString("password", "");
    }

    public static void setPassword(String password, Context context) {
        // Because apply() updates memory before it saves, a getPassword call right after this
        // already sees the new value.
        getPreferences(context).edit().putString("password", password).apply();
    }

    public static void setLockEnabled(Boolean enabled, Context context) {
        getPreferences(context).edit().putBoolean("isLock", enabled).apply();
    }

    public static void setUse24HourFormat(boolean use24Hour, Context context) {
        getPreferences(context).edit().putBoolean("is24hFormat", use24Hour).apply();
    }

    public static void setKnockGridEnabled(boolean showGrid, Context context) {
        getPreferences(context).edit().putBoolean("isShowGrid", showGrid).apply();
    }

    public static void setWallpaperPath(String path, Context context) {
        getPreferences(context).edit().putString("background", path).apply();
    }

    /**
     * The key images saved by ThemeItemClickListener; the first theme's images when none was
     * chosen.
     */
    public static String getTheme1(Context context) {
        // Slots theme1 to theme4 fall back to bgc11 to bgc14 in order.
        return getThemeImage(context, "theme1", R.drawable.bgc11);
    }

    public static String getTheme2(Context context) {
        return getThemeImage(context, "theme2", R.drawable.bgc12);
    }

    public static String getTheme3(Context context) {
        return getThemeImage(context, "theme3", R.drawable.bgc13);
    }

    public static String getTheme4(Context context) {
        return getThemeImage(context, "theme4", R.drawable.bgc14);
    }

    private static String getThemeImage(Context context, String key, int defaultImage) {
        // The fallback is the package's android.resource URI with the numeric resource id
        // appended, so it has the same string form as a saved image URI.
        return getPreferences(context).getString(key, "android.resource://code.bae.knocklockscreen/" + defaultImage);
    }
}
