/*
 * Shows an in-app unlock screen with four image keys A to D and a banner ad, and closes itself
 * once the letters tapped match the password read from LockSettings. onCreate finds the views,
 * loads the animations and reads the saved password. onClick then maps each key's view id to a
 * letter and hands it to addKey. addKey builds the entry in enteredPassword and counts full-length
 * wrong attempts in wrongCount. Once five attempts have failed, the next tap opens
 * Toolappscolecson_NewPasswordActivity instead of checking any more input.
 */
package code.bae.knocklockscreen.activities;

import app.data.local.prefs.LockSettings;
import android.support.v7.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.lockscreen.ui.AdConfig;

import code.bae.knocklockscreen.R;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Toolappscolecson_LockScreenActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The four key views; onClick tells them apart by view id, and addKey animates whichever one
     * it is passed.
     */
    public ImageView buttonA, buttonB, buttonC, buttonD;
    public ImageView backgroundImage;
    public Animation wrongPasswordAnimation;
    public Animation clickAnimation;
    /**
     * Read once in onCreate; every entry is compared against it with equals.
     */
    public String savedPassword;
    /**
     * Grows one letter per accepted tap and is reset to empty after each wrong full-length
     * attempt.
     */
    public String enteredPassword;
    /**
     * Counts only wrong attempts that reached passwordLength letters, not single taps.
     */
    public int wrongCount;
    /**
     * Length of savedPassword; it caps how many letters addKey appends.
     */
    public int passwordLength;
    public RelativeLayout checkPassLayout;
    public boolean keyPressed;
    public LinearLayout adContainer;

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toolappscolecson_activity_lock_screen);
        adContainer = (LinearLayout) findViewById(R.id.ll_ad_container);

        // The banner is built in code, so the layout only has to provide the container; clearing
        // the container first leaves this banner as its only child.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AdConfig.bannerAdUnitId);
        adView.loadAd(new AdRequest.Builder().build());
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        adContainer.addView(adView);
        // get button reference

        Toast.makeText(this, R.string.try_to_new_pass, Toast.LENGTH_SHORT).show();
        buttonA = (ImageView) findViewById(R.id.btn_a);
        buttonB = (ImageView) findViewById(R.id.btn_b);
        buttonC = (ImageView) findViewById(R.id.btn_c);
        buttonD = (ImageView) findViewById(R.id.btn_d);
        backgroundImage = (ImageView) findViewById(R.id.image_background);

        checkPassLayout = (RelativeLayout) findViewById(R.id.layout_check_pass);

        // set onClick listener
        buttonA.setOnClickListener(this);
        buttonB.setOnClickListener(this);
        buttonC.setOnClickListener(this);
        buttonD.setOnClickListener(this);

        // If this Glide call throws, bg_3 is loaded into the same background view instead.
        try {
            Glide.with(this).load(R.drawable.bg_1).into(backgroundImage);
        } catch (Exception e) {
            Glide.with(this).load(R.drawable.bg_3).into(backgroundImage);
        }

        // get animation
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_click);
        wrongPasswordAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_wrong_password);

        LockSettings.getTheme1(this);
        LockSettings.getTheme2(this);
        LockSettings.getTheme3(this);
        LockSettings.getTheme4(this);
        Glide.with(this).load(R.drawable.bgc11).into(buttonA);
        Glide.with(this).load(R.drawable.bgc12).into(buttonB);
        Glide.with(this).load(R.drawable.bgc13).into(buttonC);
        Glide.with(this).load(R.drawable.bgc14).into(buttonD);


        // load password

        try {
            // If reading or measuring the password throws, only a toast is shown, and
            // savedPassword and passwordLength keep their field defaults.
            savedPassword = LockSettings.getPassword(this);
            passwordLength = savedPassword.length();
        } catch (Exception e) {
            Toast.makeText(this, R.string.have_error, Toast.LENGTH_SHORT).show();
        }

        // Entry state starts fresh each time the activity is created.
        enteredPassword = "";
        wrongCount = 0;
        keyPressed = false;
    }

    // add key to entered password

    @SuppressLint("WrongConstant")
    public final void addKey(String key, ImageView button) {

        // Lockout is checked before the key is used. After the fifth wrong attempt, the very next
        // tap of any key leaves for the new-password screen and finishes this one.
        keyPressed = true;
        // check too many wrong password
        if (wrongCount >= 5) {
            Toast.makeText(this, R.string.please_make_new_pass, Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, Toolappscolecson_NewPasswordActivity.class));
            finish();
            return;
        }

        // check if not reach lock password
        if (enteredPassword.length() < passwordLength && keyPressed) {

            // plus key to entered password
            enteredPassword += key;

            // make button animation
            button.startAnimation(clickAnimation);
        }

        // check if entered password is correct
        if (savedPassword.equals(enteredPassword)) {
            // A full match closes the lock activity; no attempt counter needs resetting because
            // the activity is gone.
            finish();
        } else if (enteredPassword.length() >= passwordLength) {
            // With password "AB", taps B then A give "BA". The length is 2, which is at least 2,
            // and there is no match, so the layout shakes, the entry clears and one failure is
            // counted. Letters beyond passwordLength are never appended, so the entry cannot
            // overshoot.
            checkPassLayout.startAnimation(wrongPasswordAnimation);
            enteredPassword = "";
            wrongCount++;
            Toast.makeText(this, R.string.wrong_password, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        Toast.makeText(this, R.string.has_not_saved, Toast.LENGTH_SHORT).show();
        // The toast is shown, and the default back handling then still closes the activity.
        super.onBackPressed();
    }

    // Event handler
    @Override
    public void onClick(View v) {
        // Views with any other id are ignored.
        switch (v.getId()) {

            case R.id.btn_a:
                addKey("A", buttonA);
                break;

            case R.id.btn_b:
                addKey("B", buttonB);
                break;

            case R.id.btn_c:
                addKey("C", buttonC);
                break;

            case R.id.btn_d:
                addKey("D", buttonD);
                break;
        }
    }
}
