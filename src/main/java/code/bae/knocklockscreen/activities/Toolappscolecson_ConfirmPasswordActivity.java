/*
 * Second step of setting a password. The user must re-enter, on the A to D keys, the new password
 * passed in through the intent. The typed text can be shown or masked with a toggle button. The
 * flow matches the old-password check: enterDigit appends keys, counts overflows as wrong
 * attempts, and closes the screen once five have built up. On a match it shows a dialog, saves the
 * password, enables the lock and starts the lock screen service. goToLockScreen opens the lock
 * screen activity and finishes this one.
 */
package code.bae.knocklockscreen.activities;

import app.data.local.prefs.LockSettings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.listener.ConfirmPasswordCancelListener;
import app.ui.listener.ConfirmPasswordOkListener;

import code.bae.knocklockscreen.R;
import code.bae.knocklockscreen.service.Toolappscolecson_LockScreenService;

import com.bumptech.glide.Glide;

/**
 * A single onClick handles the four letter keys plus the show, clear and back buttons.
 */
public class Toolappscolecson_ConfirmPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView backButton;
    public ImageView buttonA;
    public ImageView buttonB;
    public ImageView buttonC;
    public ImageView buttonD;
    public ImageView clearButton;
    public ImageView showButton;
    public TextView passwordText;
    public Animation clickAnimation;
    /**
     * The password to confirm, read from the "passwork_new" extra in onCreate.
     */
    public String newPassword;
    /**
     * Cached from newPassword; it is the length at which further keys count as wrong.
     */
    public int passwordLength;
    public LinearLayout passLayout;
    /**
     * Starts false by Java default and is flipped by each press of the show button.
     */
    public boolean passwordVisible;
    public int wrongCount;
    public Animation wrongAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toolappscolecson_activity_confirm_password);
        this.buttonA = (ImageView) findViewById(R.id.btn_a);
        this.buttonB = (ImageView) findViewById(R.id.btn_b);
        this.buttonC = (ImageView) findViewById(R.id.btn_c);
        this.buttonD = (ImageView) findViewById(R.id.btn_d);
        this.showButton = (ImageView) findViewById(R.id.btn_show);
        this.backButton = (ImageView) findViewById(R.id.btn_back);
        this.passwordText = (TextView) findViewById(R.id.tv_pass);
        this.clearButton = (ImageView) findViewById(R.id.btn_clear);
        this.passLayout = (LinearLayout) findViewById(R.id.layout_pass);
        this.buttonA.setOnClickListener(this);
        this.buttonB.setOnClickListener(this);
        this.buttonC.setOnClickListener(this);
        this.buttonD.setOnClickListener(this);
        this.showButton.setOnClickListener(this);
        this.clearButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.clickAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_click);
        this.wrongAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_wrong_password);
        // getStringExtra returns null when the extra is absent, so the length call below would
        // throw. The caller must supply "passwork_new".
        this.newPassword = getIntent().getStringExtra("passwork_new");
        this.passwordLength = this.newPassword.length();
        this.wrongCount = 0;
    }

    /**
     * Same entry rules as the old-password check, but compared against newPassword. For a new
     * password "AB", pressing A gives "A" and then B gives "AB", which matches. That shows the
     * dialog, saves "AB", turns the lock on and starts the service.
     */
    @SuppressLint("WrongConstant")
    public final void enterDigit(String digit, ImageView button) {
        if (this.wrongCount >= 5) {
            Toast.makeText(this, R.string.too_many_wrong, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        String pass = this.passwordText.getText().toString();
        // A key past the new password's length counts as a wrong attempt.
        if (pass.length() >= this.passwordLength) {
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(400);
            this.passLayout.startAnimation(this.wrongAnimation);
            Toast.makeText(this, R.string.incorrect_password, Toast.LENGTH_SHORT).show();
            this.passwordText.setText("");
            this.wrongCount++;
        } else {
            button.startAnimation(this.clickAnimation);
            pass = pass + digit;
            this.passwordText.setText(pass);
        }
        if (pass.equals(this.newPassword)) {
            // show() returns at once without waiting for a choice. Because the dialog cannot be
            // cancelled, the user must press No or OK, but the saving below has already run by
            // then.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getText(R.string.try_new_pass)).setMessage(getText(R.string.want_to_try)).setNegativeButton(getText(android.R.string.no), new ConfirmPasswordCancelListener(this)).setPositiveButton(getText(android.R.string.ok), new ConfirmPasswordOkListener(this)).setCancelable(false).create().show();
            // The saved value is the typed text, which at this point equals newPassword.
            LockSettings.setPassword(pass, this);
            LockSettings.setLockEnabled(true, this);
            // Starts the lock screen service right after the lock is marked enabled.
            startService(new Intent(this, Toolappscolecson_LockScreenService.class));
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
            // Turning visibility on swaps the icon and shows plain text through
            // HideReturnsTransformationMethod. Turning it off restores
            // PasswordTransformationMethod masking.
            case R.id.btn_show:
                if (this.passwordVisible) {
                    this.passwordVisible = false;
                    Glide.with(this).load(R.drawable.hide_off).into(this.showButton);
                    this.passwordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    this.passwordVisible = true;
                    Glide.with(this).load(R.drawable.hide).into(this.showButton);
                    this.passwordText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                return;
            // Clears the typed text only; wrongCount keeps its value.
            case R.id.btn_clear:
                this.passwordText.setText("");
                return;
            case R.id.btn_back:
                finish();
                return;
            default:
                return;
        }
    }

    /**
     * Opens the lock screen activity and finishes this one. The log line writes "---" at ASSERT
     * priority with the tag "lock".
     */
    public void goToLockScreen() {
        Intent intent = new Intent();
        intent.setClass(this, Toolappscolecson_LockScreenActivity.class);
        Log.println(Log.ASSERT, "lock", "---");
        startActivity(intent);
        finish();
    }
}
