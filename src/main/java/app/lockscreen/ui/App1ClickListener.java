/*
 * Hands a fixed store details link to the activity's openUrl when the view it is set on is
 * clicked.
 */
package app.lockscreen.ui;

import android.view.View;

import code.bae.knocklockscreen.Start_Activity_CodeBae;

public class App1ClickListener implements View.OnClickListener {

    public final Start_Activity_CodeBae activity;

    public App1ClickListener(Start_Activity_CodeBae activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openUrl("market://details?id=YOUR_APP_1_PACKAGE");
    }
}
