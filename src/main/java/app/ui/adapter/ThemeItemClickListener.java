/*
 * Applies the tapped theme. It records the position in LockSettings, writes the four image URIs
 * and a selecttheme flag to the KnockLock preferences, and reports success or failure in a toast.
 * It then animates the row and refreshes the list.
 */
package app.ui.adapter;

import app.data.local.prefs.LockSettings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.quad.Quad;

import code.bae.knocklockscreen.R;

public class ThemeItemClickListener implements View.OnClickListener {

    public final ThemeAdapter adapter;
    public final int position;
    public final ThemeAdapter.ThemeViewHolder holder;


    public ThemeItemClickListener(ThemeAdapter adapter, int position, ThemeAdapter.ThemeViewHolder holder) {
        this.adapter=adapter;
        this.position=position;
        this.holder=holder;
    }

    @Override
    public void onClick(View view) {

        LockSettings.selectedPosition = position;
        // Reads the theme back by the position just stored, which equals this listener's own
        // position.
        Quad theme = adapter.themes.get(LockSettings.selectedPosition);
        SharedPreferences sharedPreferences = adapter.context.getSharedPreferences("KnockLock",
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Each value is the package's android.resource prefix followed by what the Quad getter
        // returns; a getter returning 5, for example, stores the prefix plus 5.
        editor.putString("theme1","android.resource://code.bae.knocklockscreen/"+ theme.getFirst());
        editor.putString("theme2","android.resource://code.bae.knocklockscreen/"+theme.getSecond());
        editor.putString("theme3","android.resource://code.bae.knocklockscreen/"+theme.getThird());
        editor.putString("theme4","android.resource://code.bae.knocklockscreen/"+theme.getFourth());
        editor.putBoolean("selecttheme",true);

        // commit writes synchronously and returns whether it succeeded, and that result chooses
        // the toast message.
        Toast.makeText(adapter.context, editor.commit() ? R.string.successfully_saved : R.string.Save_failed,
                Toast.LENGTH_SHORT).show();

        holder.itemView.startAnimation(adapter.animation);

        // A full refresh is needed because both the old and the new selected rows must rebind to
        // move the mark.
        adapter.notifyDataSetChanged();
    }
}
