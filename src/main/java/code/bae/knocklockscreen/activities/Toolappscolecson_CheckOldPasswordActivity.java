/*
 * Asks the user to enter the current lock password on four letter keys, A to D, before allowing a
 * new one to be set. It also shows a banner ad. The stored password is read once in onCreate.
 * Every key press goes through onClick into enterDigit, which appends the letter to the on-screen
 * text and counts overflows as wrong attempts. A match opens the new-password screen and closes
 * this one. Once five wrong attempts have built up, the next key press closes the screen.
 */
package code.bae.knocklockscreen.activities;

import app.data.local.prefs.LockSettings;
import android.support.v7.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.lockscreen.ui.AdConfig;

import code.bae.knocklockscreen.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Acts as the click listener for all six buttons, so one onClick dispatches on the view id.
 */
public class Toolappscolecson_CheckOldPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView backButton;
    public ImageView buttonA;
    public ImageView buttonB;
    public ImageView buttonC;
    public ImageView buttonD;
    public ImageView buttonReset;
    public TextView passwordText;
    /**
     * A snapshot of the saved password taken in onCreate. Later changes to the saved value do not
     * reach this instance.
     */
    public String oldPassword;
    public Animation clickAnimation;
    public Animation wrongAnimation;
    public LinearLayout lockLayout;
    /**
     * Counts overflowing entries. It is set to zero only in onCreate, so clearing the input does
     * not reset it.
     */
    public int wrongCount;
    public LinearLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toolappscolecson_activity_check_old_password);
        this.buttonA = (ImageView) findViewById(R.id.btn_a);
        this.buttonB = (ImageView) findViewById(R.id.btn_b);
        this.buttonC = (ImageView) findViewById(R.id.btn_c);
        this.buttonD = (ImageView) findViewById(R.id.btn_d);
        this.buttonReset = (ImageView) findViewById(R.id.btn_reset);
        this.passwordText = (TextView) findViewById(R.id.tv_pass);
        this.backButton = (ImageView) findViewById(R.id.btn_back);
        this.lockLayout = (LinearLayout) findViewById(R.id.layout_old_lock);
        this.buttonA.setOnClickListener(this);
        this.buttonB.setOnClickListener(this);
        this.buttonC.setOnClickListener(this);
        this.buttonD.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.buttonReset.setOnClickListener(this);
        this.oldPassword = LockSettings.getPassword(this);
        this.wrongCount = 0;
        this.clickAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_click);
        this.wrongAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_wrong_password);

        // Puts a freshly loaded banner into the ad container, as the only child of that container.
        adContainer = (LinearLayout) findViewById(R.id.ll_ad_container);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AdConfig.bannerAdUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        adContainer.addView(adView);
    }

    /**
     * Entered keys live only in the TextView text. For a stored "ABCD", pressing A, B, C and D
     * builds "ABCD", which matches and moves on to the new-password screen. Pressing A four times
     * gives "AAAA", and a fifth press of any key overflows. That vibrates, shakes the layout,
     * clears the text and raises wrongCount to 1. After five such overflows, the sixth pass
     * through the first check closes the screen.
     */
    @SuppressLint("WrongConstant")
    public final void enterDigit(String digit, ImageView button) {
        // finish() only asks for the activity to close, so this key goes no further.
        if (this.wrongCount >= 5) {
            Toast.makeText(this, R.string.too_many_wrong, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Reads back what has been typed so far; the text view is the only place entered keys are
        // kept.
        String pass = this.passwordText.getText().toString();
        // A key past the stored password's length counts as a wrong attempt.
        if (pass.length() >= this.oldPassword.length()) {
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(400);
            this.lockLayout.startAnimation(this.wrongAnimation);
            Toast.makeText(this, R.string.incorrect_password, Toast.LENGTH_SHORT).show();
            // Only the display is cleared. The local pass keeps the overflowed text, which cannot
            // equal the stored password, so the check below fails.
            this.passwordText.setText("");
            this.wrongCount++;
        } else {
            button.startAnimation(this.clickAnimation);
            pass = pass + digit;
            this.passwordText.setText(pass);
        }
        // Runs after either branch, so a match is seen on the very key that completes the
        // password.
        if (pass.equals(this.oldPassword)) {
            // The next screen opens first, and finish then takes this screen off the back stack.
            startActivity(new Intent(this, Toolappscolecson_NewPasswordActivity.class));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_a:
                enterDigit("A", this.buttonA);
                return;
            case R.id.btn_b:
                enterDigit("B", this.buttonB);
                return;
            case R.id.btn_c:
                enterDigit("C", this.buttonC);
                return;
            case R.id.btn_d:
                enterDigit("D", this.buttonD);
                return;
            // Clears the typed text but leaves the wrong-attempt count as it is.
            case R.id.btn_reset:
                this.passwordText.setText("");
                return;
            case R.id.btn_back:
                finish();
                return;
            default:
                return;
        }
    }
}
