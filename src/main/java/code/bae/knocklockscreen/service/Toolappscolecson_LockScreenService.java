/*
 * Draws the lock screen as a full-screen overlay window and checks the key sequence tapped on four
 * image buttons against the saved password. onCreate inflates the layout once, builds the window
 * parameters, loads the animations and starts LockResetThread. onStartCommand registers
 * ScreenStateReceiver for screen-off and the call broadcasts. setupLockScreen reads the settings,
 * adds the view to WindowManager and attaches touch listeners that feed addKey, which removes the
 * view on a match. The helper classes all receive the service itself and share its public fields.
 * setupLockScreen must run before addKey, because it sets savedPassword, enteredPassword and
 * handler.
 */
package code.bae.knocklockscreen.service;

import app.data.local.prefs.LockSettings;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import app.lock.service.ButtonATouchListener;
import app.lock.service.ButtonBTouchListener;
import app.lock.service.ButtonCTouchListener;
import app.lock.service.ButtonDTouchListener;
import app.lock.service.LockResetThread;
import app.lock.service.ScreenStateReceiver;
import app.lock.service.ShowLockRunnable;

import code.bae.knocklockscreen.R;

import com.bumptech.glide.Glide;

public class Toolappscolecson_LockScreenService extends Service {

    /**
     * The single registered receiver; it is replaced on every start command and unregistered in
     * onDestroy.
     */
    public BroadcastReceiver screenReceiver;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;

    public LayoutInflater inflater;
    /**
     * Inflated once in onCreate and reused, being added to and removed from windowManager on each
     * lock cycle.
     */
    public View lockView;
    public Context context;

    public Animation fadeInAnimation, slideAnimation;
    public Animation wrongPasswordAnimation;
    public Animation clickAnimation;
    public Animation hideButtonAnimation;

    public String savedPassword;
    public String enteredPassword;

    public RelativeLayout checkPassLayout;
    public RelativeLayout showCheckPassLayout;
    public LinearLayout lockLayout;
    public ImageView backgroundImage;

    public boolean keyPressed;
    public int passwordLength;
    /**
     * Read from the "isShowGrid" preference. When it is false, the buttons are drawn transparent
     * and only get their images after a wrong attempt.
     */
    public boolean showGrid;
    public boolean is24Hour;

    public ImageView buttonA, buttonB, buttonC, buttonD;
    public ImageView showLockIcon, hideLockIcon;
    public TextView showLockHint;
    public TextClock clock;
    public TextView notificationText;
    /**
     * Created in setupLockScreen, and used by addKey to delay ShowLockRunnable.
     */
    public Handler handler;
    /**
     * Image URI strings taken from LockSettings and parsed with Uri.parse before loading.
     */
    public String buttonAImage, buttonBImage, buttonCImage, buttonDImage;


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate() {
        super.onCreate();

        // This base context is used for inflating, preferences, Glide, the vibrator and receiver
        // unregistering.
        context = getBaseContext();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // get inflater
        inflater = LayoutInflater.from(context);

        // inflate lockscreen layout to view
        lockView = inflater.inflate(R.layout.toolappscolecson_activity_lock_screen, null);

        // setup layout params
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // From API 26, TYPE_APPLICATION_OVERLAY is the overlay window type apps may use.
        // FLAG_NOT_FOCUSABLE keeps key input away from this window, while touches on the
        // full-screen view still reach the buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.FILL_PARENT,
                    WindowManager.LayoutParams.FILL_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
        } else {
            // On older releases, a TYPE_SYSTEM_ERROR window with these flags shows above the
            // keyguard, dismisses it, and covers the status bar.
            layoutParams = new WindowManager.LayoutParams();

            layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
            layoutParams.height = WindowManager.LayoutParams.FILL_PARENT;
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
            WindowManager.LayoutParams.FLAG_FULLSCREEN |
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        }

        // get animation
        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_alpha_strans);
        slideAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_trans);
        AnimationUtils.loadAnimation(context, R.anim.anim_show_lock);
        wrongPasswordAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_wrong_password);
        clickAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_click);
        AnimationUtils.loadAnimation(context, R.anim.amin_hide_lock);
        hideButtonAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_btn_hide_lock);

        // get layout
        showCheckPassLayout = (RelativeLayout) lockView.findViewById(R.id.layout_show_check_pass);
        checkPassLayout = (RelativeLayout) lockView.findViewById(R.id.layout_check_pass);
        lockLayout = (LinearLayout) lockView.findViewById(R.id.layout_lock);
        backgroundImage = (ImageView) lockView.findViewById(R.id.image_background);

        // get lockView item
        buttonA = (ImageView) lockView.findViewById(R.id.btn_a);
        buttonB = (ImageView) lockView.findViewById(R.id.btn_b);
        buttonC = (ImageView) lockView.findViewById(R.id.btn_c);
        buttonD = (ImageView) lockView.findViewById(R.id.btn_d);
        showLockIcon = (ImageView) lockView.findViewById(R.id.img_up_to_show_lock);
        hideLockIcon = (ImageView) lockView.findViewById(R.id.img_down_to_hide_lock);

        showLockHint = (TextView) lockView.findViewById(R.id.tv_up_to_show_lock);
        clock = (TextClock) lockView.findViewById(R.id.tv_time);
        notificationText = (TextView) lockView.findViewById(R.id.tv_notification);

        // Immersive flags hide the status and navigation bars while the overlay is shown.
        lockView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        new LockResetThread(this).start();
    }

    // setup lockscreen- setOnTouchListener
    @SuppressLint({"NewApi", "WrongConstant"})
    public void setupLockScreen() {

        // load password
        try {
            // The password is re-read every time the lock is shown, so a newly saved password
            // applies from the next lock.
            savedPassword = LockSettings.getPassword(this);
            passwordLength = savedPassword.length();
        } catch (Exception e) {
            windowManager.removeView(lockView);
        }

        // Each lock cycle starts with an empty entry.
        enteredPassword = "";
        keyPressed = false;

        // Both settings come from the "KnockLock" preferences file; by default the grid is shown
        // and the clock is in 12-hour format.
        showGrid = context.getSharedPreferences("KnockLock", MODE_PRIVATE).getBoolean("isShowGrid", true);

        is24Hour = context.getSharedPreferences("KnockLock", MODE_PRIVATE).getBoolean("is24hFormat", false);
        // Nulling the unused format makes TextClock fall back to the one that is set, so the
        // preference overrides the system 12/24-hour setting. For example, 14:05 shows as "14:05"
        // or "2:05".
        if (is24Hour) {
            clock.setFormat24Hour("HH:mm");
            clock.setFormat12Hour(null);
        } else {
            clock.setFormat24Hour(null);
            clock.setFormat12Hour("h:mm");
        }

        if (showGrid) {
            loadButtonImages();
        } else clearButtonImages();

        // The entry area is visible and the alternative layout is hidden each time the lock is set
        // up.
        checkPassLayout.setVisibility(View.VISIBLE);
        showCheckPassLayout.setVisibility(View.GONE);
        showLockIcon.startAnimation(fadeInAnimation);
        showLockHint.startAnimation(slideAnimation);

        // load the saved background into the lock view
        String background = getSharedPreferences("KnockLock", MODE_PRIVATE).getString("background",
                Uri.parse("android.resource://code.bae.knocklockscreen/" + R.drawable.bg_1).toString());
        Glide.with(this).load(background).into(backgroundImage);

        try {
            // If adding the view throws, the error is only logged, and the touch listeners and
            // handler are still set up.
            windowManager.addView(lockView, layoutParams);
        } catch (Exception e) {
            Log.e("Not add", e.toString());
        }

        // Each button gets its own listener class, built with this service so it can reach addKey
        // and the shared fields.
        buttonA.setOnTouchListener(new ButtonATouchListener(this));
        buttonB.setOnTouchListener(new ButtonBTouchListener(this));
        buttonC.setOnTouchListener(new ButtonCTouchListener(this));
        buttonD.setOnTouchListener(new ButtonDTouchListener(this));
        // The handler binds to the looper of the thread that calls setupLockScreen.
        handler = new Handler();
    }

    // add key to entered password
    @SuppressLint("WrongConstant")
    public void addKey(String key, ImageView button) {
        // The same check as in the activity, without a lockout. With password "ABC", the third tap
        // either matches and removes the overlay, or it fails and resets the entry.
        keyPressed = true;
        // check if not reach lock password
        if (enteredPassword.length() < passwordLength && keyPressed) {

            // plus key to entered password
            enteredPassword += key;

            // make button animation
            button.startAnimation(clickAnimation);
        }

        // check if entered password is correct

        if (savedPassword.equals(enteredPassword)) {
            windowManager.removeView(lockView);
        } else if (enteredPassword.length() >= passwordLength) {

            // When the grid is hidden, a wrong attempt reveals the button images.
            if (!showGrid) {
                loadButtonImages();
            }

            enteredPassword = "";

            // Vibrates for 600 ms as tactile feedback for the wrong attempt.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(600);

            // The hide icon's running animation is stopped before it is hidden, and the
            // wrong-password text is shown in its place.
            hideLockIcon.clearAnimation();
            hideLockIcon.setVisibility(View.GONE);
            notificationText.setText(getResources().getString(R.string.wrong_password));

            lockLayout.startAnimation(wrongPasswordAnimation);
            // ShowLockRunnable runs 1000 ms later, after the shake animation has started, and
            // receives the service to act on its views.
            handler.postDelayed(new ShowLockRunnable(this), 1000);
        }
    }

    /**
     * The theme URIs are fetched on every call, so changed button images apply the next time the
     * lock is shown or a wrong attempt reveals them.
     */
    public final void loadButtonImages() {

        buttonAImage = LockSettings.getTheme1(context);
        buttonBImage = LockSettings.getTheme2(context);
        buttonCImage = LockSettings.getTheme3(context);
        buttonDImage = LockSettings.getTheme4(context);

        Glide.with(context).load(Uri.parse(buttonAImage)).into(buttonA);
        Glide.with(context).load(Uri.parse(buttonBImage)).into(buttonB);
        Glide.with(context).load(Uri.parse(buttonCImage)).into(buttonC);
        Glide.with(context).load(Uri.parse(buttonDImage)).into(buttonD);
    }

    @SuppressLint("WrongConstant")
    public void clearButtonImages() {
        // The buttons get a transparent drawable but keep their touch listeners, so keys still
        // work while invisible.
        hideLockIcon.setVisibility(View.VISIBLE);

        Glide.with(context).load(R.drawable.bg_transparent).into(buttonA);
        Glide.with(context).load(R.drawable.bg_transparent).into(buttonB);
        Glide.with(context).load(R.drawable.bg_transparent).into(buttonC);
        Glide.with(context).load(R.drawable.bg_transparent).into(buttonD);
    }

    @Override
    public void onDestroy() {
        // Unregistering through the stored context releases the receiver registered in
        // onStartCommand.
        context.unregisterReceiver(screenReceiver);
        super.onDestroy();
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Screen-off plus the two call actions sent by the phone-state receiver.
        IntentFilter screenIntentFilter = new IntentFilter();
        screenIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenIntentFilter.addAction("ACTION_CALL_ON");
        screenIntentFilter.addAction("ACTION_CALL_OFF");

        // The previous receiver is dropped first, so repeated start commands never leave several
        // receivers registered at once.
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
        }
        screenReceiver = new ScreenStateReceiver(this);
        // From API 33, dynamic receivers must state whether they are exported. Non-exported still
        // gets the system screen-off broadcast and this app's own call broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(screenReceiver, screenIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(screenReceiver, screenIntentFilter);
        }

        // START_NOT_STICKY tells the system not to recreate the service on its own after killing
        // it.
        return START_NOT_STICKY;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onTaskRemoved(Intent rootIntent) {

        // When the app's task is removed, a one-shot alarm restarts the service 100 ms later.
        // ELAPSED_REALTIME does not wake the device, and FLAG_IMMUTABLE is required for pending
        // intents on API 31 and above.
        Intent restartServiceIntent = new Intent(getApplicationContext(), Toolappscolecson_LockScreenService.class);
        restartServiceIntent.setPackage(getPackageName());
        PendingIntent restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 1, restartServiceIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        alarmService.set(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 100,
                restartServicePendingIntent);
    }
}
