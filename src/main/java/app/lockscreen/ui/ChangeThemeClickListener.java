/*
 * Launches the theme-changing screen from the lock screen activity when the attached view is
 * clicked; no state is read or written.
 */
package app.lockscreen.ui;

import android.content.Intent;
import android.view.View;

import code.bae.knocklockscreen.LockScreenActivity;
import code.bae.knocklockscreen.activities.Toolappscolecson_ChangeThemeActivity;

public class ChangeThemeClickListener implements android.view.View.OnClickListener {

    public final LockScreenActivity activity;

    public ChangeThemeClickListener(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The target class is set on an empty intent, which has the same effect as the
        // two-argument constructor the other listeners use.
        Intent intent = new Intent();
        intent.setClass(activity, Toolappscolecson_ChangeThemeActivity.class);
        activity.startActivity(intent);
    }
}
