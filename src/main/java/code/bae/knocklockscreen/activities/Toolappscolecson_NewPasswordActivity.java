/*
 * Lets the user compose a new key sequence from the letters A to D, shown in passwordText, and
 * pass it on for confirmation. The entry exists only as that TextView's text, read back whenever
 * it is needed. addKey appends letters up to a maximum of ten. The show button toggles masking,
 * tracked in passwordVisible. Save forwards entries longer than three letters to
 * Toolappscolecson_ConfirmPasswordActivity under the extra "passwork_new" and closes this screen;
 * clear empties the text, and back just finishes.
 */
package code.bae.knocklockscreen.activities;

import android.support.v7.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import code.bae.knocklockscreen.R;

import com.bumptech.glide.Glide;

public class Toolappscolecson_NewPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView buttonA, buttonB, buttonC, buttonD;
    public ImageView backButton;
    public ImageView showButton;

    public TextView saveButton, clearButton, passwordText;

    public Animation clickAnimation;

    /**
     * Starts false as a Java field default, so the first tap on the show button unmasks the text.
     */
    public boolean passwordVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toolappscolecson_activity_new_password);

        // get button reference
        buttonA = (ImageView) findViewById(R.id.btn_a);
        buttonB = (ImageView) findViewById(R.id.btn_b);
        buttonC = (ImageView) findViewById(R.id.btn_c);
        buttonD = (ImageView) findViewById(R.id.btn_d);
        showButton = (ImageView) findViewById(R.id.btn_show);
        backButton = (ImageView) findViewById(R.id.btn_back);

        passwordText = (TextView) findViewById(R.id.tv_pass);
        saveButton = (TextView) findViewById(R.id.btn_save);
        clearButton = (TextView) findViewById(R.id.btn_clear);

        // set onClick listener
        buttonA.setOnClickListener(this);
        buttonB.setOnClickListener(this);
        buttonC.setOnClickListener(this);
        buttonD.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        showButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // get animation
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_click);
    }

    // add key to entered password
    @SuppressLint("WrongConstant")
    public final void addKey(String key, ImageView button) {
        // The length is checked before appending. Nine letters become ten, but at ten the tap is
        // refused with a toast, so an entry is at most ten letters long.
        String password = passwordText.getText().toString();
        if (password.length() > 9) {
            Toast.makeText(this, "Password quá dài!", Toast.LENGTH_SHORT).show();
            return;
        }
        password += key;
        passwordText.setText(password);
        button.startAnimation(clickAnimation);
    }

    // Event handler
    @Override
    public void onClick(View v) {
        // Letter keys go through addKey; the other ids act on passwordText directly.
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

            case R.id.btn_show:
                // The icon and the transformation method are switched together so the icon always
                // matches the state. PasswordTransformationMethod masks the letters, and
                // HideReturnsTransformationMethod shows them as plain text.
                if (passwordVisible) {
                    passwordVisible = false;
                    Glide.with(this).load(R.drawable.hide_off).into(showButton);
                    passwordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordVisible = true;
                    Glide.with(this).load(R.drawable.hide).into(showButton);
                    passwordText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;

            case R.id.btn_save:
                // An empty entry and an entry of one to three letters each get their own toast,
                // and neither is forwarded.
                String password = passwordText.getText().toString();
                if (password.equals("")) {
                    Toast.makeText(this, R.string.set_your_pass, Toast.LENGTH_SHORT).show();
                } else if (password.length() <= 3) {
                    Toast.makeText(this, R.string.password_to_short, Toast.LENGTH_SHORT).show();
                }
                String passwordNew = passwordText.getText().toString();
                // Only entries of four to ten letters go on. For example, "ABCA" is sent as the
                // "passwork_new" extra to the confirmation screen.
                if (passwordNew.length() > 3) {
                    Intent intent = new Intent();
                    intent.putExtra("passwork_new", passwordNew);
                    intent.setClass(this, Toolappscolecson_ConfirmPasswordActivity.class);
                    startActivity(intent);
                    // Finishing here means backing out of the confirmation screen does not return
                    // to this one.
                    finish();
                }
                break;

            case R.id.btn_clear:
                passwordText.setText("");
                break;

            case R.id.btn_back:
                finish();
                break;

            default:
                break;
        }
    }
}
