/*
 * Launch screen that, on Android M and later, first asks for the two external-storage permissions
 * under request code 111. Once those are granted, it sends the user to the overlay-permission
 * settings page under code 101 if drawing over other apps is not yet allowed; otherwise it posts a
 * runnable after 3000 ms. Below M it only posts a delayed runnable. An AdMob interstitial is
 * loaded at creation and shown by openStartActivity, which continueLaunch forwards to; that method
 * opens the start activity and finishes the splash.
 */
package code.bae.knocklockscreen;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import app.lockscreen.ui.AdConfig;
import app.lockscreen.ui.OverlayPermissionTimer;
import app.lockscreen.ui.SplashAdCloseListener;
import app.lockscreen.ui.SplashDelayRunnable;
import app.lockscreen.ui.SplashPermissionRunnable;
import app.lockscreen.ui.SplashResultRunnable;
import app.lockscreen.ui.SplashStorageRunnable;

import com.facebook.ads.internal.settings.AdInternalSettings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashScreen extends Activity {
    /**
     * Assigned in onCreate. openStartActivity shows it only if it has loaded by then.
     */
    public InterstitialAd admobInterstitial;

    public void loadAdmobInterstitial() {
        // Create ad request.
        admobInterstitial = new InterstitialAd(this);
        admobInterstitial.setAdUnitId(AdConfig.ADMOB_INTERSTITIAL_ID);

        AdRequest adRequest = new AdRequest.Builder().build();

        admobInterstitial.loadAd(adRequest);
        admobInterstitial.setAdListener(new SplashAdCloseListener(this));
    }

    public void showAdmobInterstitial() {
        if (admobInterstitial != null && admobInterstitial.isLoaded()) {
            admobInterstitial.show();
        } else {
            Log.e("TAG Admob", "The interstitial wasn't loaded yet.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        AdInternalSettings.addTestDevice("TEST_DEVICE_ID_HASH");
        loadAdmobInterstitial();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // permissions collects each storage permission not yet granted. For example, if
                // only write is missing, it holds just WRITE_EXTERNAL_STORAGE and one request is
                // made for it.
                List<String> permissions=new ArrayList<String>();
                List<String> permissionsNeeded=new ArrayList<String>();

                // addPermissionIfMissing returns false only for a missing permission with no
                // rationale to show, so permissionsNeeded gets a label only in that case.
                if (!addPermissionIfMissing(permissions, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    permissionsNeeded.add("Read Storage");
                }
                if (!addPermissionIfMissing(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionsNeeded.add("Write Storage");
                }

                // Any missing permission hands the overlay step over to onRequestPermissionsResult
                // under code 111.
                if (permissions.size() > 0) {
                    requestPermissions(permissions.toArray(new String[permissions.size()]), 111);
                }
                else
                {
                    Log.println(Log.ASSERT, "", "");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // With storage already granted, the overlay permission is checked next.
                        // The settings page reports back through onActivityResult with code 101.
                        if (!Settings.canDrawOverlays(SplashScreen.this)) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 101);
                        } else {
                            new Handler().postDelayed(new SplashStorageRunnable(this), 3000);
                        }
                    }
                }

            }
        }
        else
        {
            // This branch runs only below M, so this check is false and the 3000 ms
            // SplashDelayRunnable is the path taken.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(SplashScreen.this)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 101);
                }
            }
            else {
                new Handler().postDelayed(new SplashDelayRunnable(this),
                        3000);
            }
        }
    }

    public static void continueLaunch(SplashScreen splashScreen) {
        splashScreen.openStartActivity();
    }

    public final void openStartActivity() {
        // The start activity is launched first, then the interstitial is shown and the splash
        // finished. If no ad has loaded yet, showAdmobInterstitial only logs.
        Intent intent = new Intent(SplashScreen.this, Start_Activity_CodeBae.class);
        startActivity(intent);
        showAdmobInterstitial();
        finish();
    }



    /**
     * Adds the permission to the list when it is not granted. Returns true when it is granted,
     * when running below M, or when a rationale should be shown. Returns false only for a missing
     * permission with no rationale pending, as on a first request.
     */
    public final boolean addPermissionIfMissing(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                // Check for Rationale Option
                if (!shouldShowRequestPermissionRationale(permission))
                    return false;
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Posted for every activity result, whatever the request code or outcome, so
        // SplashResultRunnable runs 3000 ms later even if the overlay permission was refused.
        new Handler().postDelayed(new SplashResultRunnable(this),
                3000);

        if (requestCode == 101) {
            // Coming back from the overlay settings without the permission also starts an
            // OverlayPermissionTimer built with 1000L and 1000L.
            if (!Settings.canDrawOverlays(SplashScreen.this)) {
                new OverlayPermissionTimer(this, 1000L, 1000L)
                        .start();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        switch (permsRequestCode) {
            case 111:
                // Both keys are seeded with 0, which equals PERMISSION_GRANTED, so a permission
                // absent from the result arrays counts as granted.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, 0);
                // Assumes permissions and grantResults have the same length, as the platform
                // delivers them paired by index.
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                // Check for READ_STORAGE and WRITE_STORAGE
                if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // All Permissions Granted
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!Settings.canDrawOverlays(SplashScreen.this)) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 101);
                        } else {
                            new Handler().postDelayed(new SplashPermissionRunnable(this), 3000);
                        }
                    }
                } else {
                    // If either permission was denied, the user is told and the splash finishes;
                    // nothing further is scheduled from this path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }
                break;
            default:
                // Other request codes go to the default handling.
                super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
                break;
        }
    }
}
