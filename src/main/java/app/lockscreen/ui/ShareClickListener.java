/*
 * Builds a plain-text ACTION_SEND intent that carries the store page link for the activity's own
 * package. It starts that intent wrapped in a chooser, so the user picks the app that shares it.
 */
package app.lockscreen.ui;

import android.content.Intent;
import android.view.View;

import code.bae.knocklockscreen.Start_Activity_CodeBae;

public class ShareClickListener implements View.OnClickListener {

    public final Start_Activity_CodeBae activity;

    public ShareClickListener(Start_Activity_CodeBae activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="
                + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
