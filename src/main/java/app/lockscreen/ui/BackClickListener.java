/*
 * Routes a click into the lock screen activity's back handling, so the attached view behaves like
 * the system back key.
 */
package app.lockscreen.ui;

import android.view.View;

import code.bae.knocklockscreen.LockScreenActivity;

public class BackClickListener implements android.view.View.OnClickListener {

    public final LockScreenActivity activity;

    public BackClickListener(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
