/*
 * Click listener that closes the change-theme activity it was given by calling finish, ignoring
 * which view was clicked.
 */
package app.ui.listener;

import android.view.View;

import code.bae.knocklockscreen.activities.Toolappscolecson_ChangeThemeActivity;

public class ChangeThemeFinishListener implements View.OnClickListener {
    public final Toolappscolecson_ChangeThemeActivity activity;
    public ChangeThemeFinishListener(Toolappscolecson_ChangeThemeActivity activity) { this.activity=activity; }


    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
