/*
 * Hands a fixed web link to the activity's openUrl when the view it is set on is clicked.
 */
package app.lockscreen.ui;

import android.view.View;

import code.bae.knocklockscreen.Start_Activity_CodeBae;

public class PrivacyClickListener implements View.OnClickListener {

    public final Start_Activity_CodeBae activity;

    public PrivacyClickListener(Start_Activity_CodeBae activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openUrl("https://YOUR_PRIVACY_POLICY_URL");
    }
}
