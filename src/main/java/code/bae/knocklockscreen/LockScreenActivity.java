/*
 * Settings screen that wires each toggle and image button in activity_lock_screen to a listener
 * class that receives this activity. It also offers static helpers that take the activity as a
 * parameter and start or stop the lock service or open the new-password screen. Every onResume
 * builds fresh Facebook and AdMob interstitials into the two ad fields, replacing the earlier
 * ones. The show methods display an ad only once its load has finished and otherwise just log.
 */
package code.bae.knocklockscreen;

import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ToggleButton;

import app.lockscreen.ui.AdConfig;
import app.lockscreen.ui.AdmobInterstitialListener;
import app.lockscreen.ui.BackClickListener;
import app.lockscreen.ui.ChangePasswordClickListener;
import app.lockscreen.ui.ChangeThemeClickListener;
import app.lockscreen.ui.FbInterstitialListener;
import app.lockscreen.ui.Toggle24hClickListener;
import app.lockscreen.ui.ToggleKnockGridClickListener;
import app.lockscreen.ui.ToggleOnOffClickListener;
import app.lockscreen.ui.WallpaperClickListener;

import code.bae.knocklockscreen.activities.Toolappscolecson_NewPasswordActivity;
import code.bae.knocklockscreen.service.Toolappscolecson_LockScreenService;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class LockScreenActivity extends AppCompatActivity {
    /**
     * Replaced on each onResume by loadFbInterstitial and read by showFbInterstitial.
     */
    public com.facebook.ads.InterstitialAd fbInterstitial;
    public InterstitialAd admobInterstitial;

    /**
     * Default shared preferences, assigned in onCreate and null before then.
     */
    public SharedPreferences preferences;
    public ToggleButton onOffToggle;
    public ImageView passwordButton, themeButton, backButton, wallpaperButton;
    public ToggleButton toggle24h, knockGridToggle;

    /**
     * Builds a new AdMob interstitial on every call, drops the reference to the previous one, and
     * starts an asynchronous load with a default request.
     */
    public void loadAdmobInterstitial() {
        // Create ad request.
        admobInterstitial = new InterstitialAd(this);
        admobInterstitial.setAdUnitId(AdConfig.ADMOB_INTERSTITIAL_ID);

        AdRequest adRequest = new AdRequest.Builder().build();

        admobInterstitial.loadAd(adRequest);
        admobInterstitial.setAdListener(new AdmobInterstitialListener(this));
    }

    public void showAdmobInterstitial() {
        // The null check covers calls made before the first onResume. isLoaded stays false until
        // the asynchronous load completes, so an early call only logs.
        if (admobInterstitial != null && admobInterstitial.isLoaded()) {
            admobInterstitial.show();
        } else {
            Log.e("TAG Admob", "The interstitial wasn't loaded yet.");
        }
    }


    /**
     * Static bridges that forward to the instance methods, with the activity passed in explicitly.
     */
    public static void openNewPasswordActivity(LockScreenActivity lockScreenActivity) {
        lockScreenActivity.startNewPasswordActivity();
    }

    public static void startLockServiceFrom(LockScreenActivity lockScreenActivity) {
        lockScreenActivity.startLockService();
    }

    public static void stopLockServiceFrom(LockScreenActivity lockScreenActivity) {
        lockScreenActivity.stopLockService();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lock_screen);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Logs the three stored toggle flags at ASSERT priority. Each reads false when its key has
        // never been written.
        Log.println(Log.ASSERT, "toggle_on_of", preferences.getBoolean("toggle_on_of", false) + "---");
        Log.println(Log.ASSERT, "toggle_24h", preferences.getBoolean("toggle_24h", false) + "---");
        Log.println(Log.ASSERT, "toggle_knock_grid", preferences.getBoolean("toggle_knock_grid", false) + "---");

        // Each cast assumes the layout holds a view of that type under the id. A missing id gives
        // null, and the setOnClickListener call that follows would then throw.
        wallpaperButton = (ImageView) findViewById(R.id.btn_change_wallpaper);
        wallpaperButton.setOnClickListener(new WallpaperClickListener(this));

        onOffToggle = (ToggleButton) findViewById(R.id.toggle_on_of);
        onOffToggle.setOnClickListener(new ToggleOnOffClickListener(this));

        passwordButton = (ImageView) findViewById(R.id.btn_change_pass);
        passwordButton.setOnClickListener(new ChangePasswordClickListener(this));

        themeButton = (ImageView) findViewById(R.id.btn_change_theme);
        themeButton.setOnClickListener(new ChangeThemeClickListener(this));

        toggle24h = (ToggleButton) findViewById(R.id.toggle_24h);
        toggle24h.setOnClickListener(new Toggle24hClickListener(this));

        knockGridToggle = (ToggleButton) findViewById(R.id.toggle_knock_grid);
        knockGridToggle.setOnClickListener(new ToggleKnockGridClickListener(this));

        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new BackClickListener(this));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Ads are reloaded on every resume, so coming back from another screen starts two new ad
        // requests.
        loadFbInterstitial();
        loadAdmobInterstitial();
    }

    public final void startNewPasswordActivity() {
        // Explicit intent, so the target activity must be declared in the manifest.
        Intent intent = new Intent(LockScreenActivity.this, Toolappscolecson_NewPasswordActivity.class);
        startActivity(intent);
    }

    public void loadFbInterstitial() {
        // Instantiate an InterstitialAd object.
        fbInterstitial = new com.facebook.ads.InterstitialAd(this, AdConfig.FB_INTERSTITIAL_ID);

        // Set listeners for the Interstitial Ad
        fbInterstitial.setAdListener(new FbInterstitialListener(this));

        // Load ads into Interstitial Ads
        fbInterstitial.loadAd();
    }

    public void showFbInterstitial() {
        if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
            fbInterstitial.show();
        } else {
            Log.d("Tag FB", "Interstitial ad is not loaded or not ready to be displayed!");
        }
    }

    public final void startLockService() {
        // Calling startService on a service that is already running creates no second instance;
        // the start is delivered to the same one.
        Intent intent = new Intent(LockScreenActivity.this, Toolappscolecson_LockScreenService.class);
        startService(intent);
    }

    public final void stopLockService() {
        // stopService stops the service however many times it was started.
        Intent intent = new Intent(LockScreenActivity.this, Toolappscolecson_LockScreenService.class);
        stopService(intent);
    }
}
