/*
 * Hands a fixed store publisher search link to the activity's openUrl when the view it is set on
 * is clicked.
 */
package app.lockscreen.ui;

import android.view.View;

import code.bae.knocklockscreen.Start_Activity_CodeBae;

public class MoreClickListener implements View.OnClickListener {

    public final Start_Activity_CodeBae activity;

    public MoreClickListener(Start_Activity_CodeBae activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openUrl("market://search?q=pub:YOUR_DEVELOPER_NAME");
    }
}
