/*
 * RecyclerView adapter over themes, each a Quad of four image sources that Glide loads into the
 * four image views of one row. The row whose position equals the static
 * LockSettings.selectedPosition shows the check mark. Taps go to ThemeItemClickListener, which
 * changes that position, saves the theme's images and calls notifyDataSetChanged so the mark
 * moves.
 */
package app.ui.adapter;

import app.data.local.prefs.LockSettings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.quad.Quad;

import com.bumptech.glide.Glide;

import code.bae.knocklockscreen.R;

import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter {
    public List<Quad> themes;
    public Context context;

    /**
     * Loaded once here and shared by every row's click listener, which plays it on the tapped row.
     */
    public Animation animation;

    /**
     * The context serves Glide on each bind, and the click listener uses it for SharedPreferences
     * and toasts.
     */
    public ThemeAdapter(List<Quad> themes, Context context) {
        this.themes = themes;
        this.context = context;
        animation = AnimationUtils.loadAnimation(context, R.anim.anim_click);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ThemeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.toolappscolecson_recycler_item_image_theme, parent, false));
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ThemeViewHolder themeViewHolder = (ThemeViewHolder) holder;

        // Getters map in order: getFirst fills image1, and so on through getFourth filling image4.
        Glide.with(context).load(themes.get(position).getFirst()).into(themeViewHolder.image1);
        Glide.with(context).load(themes.get(position).getSecond()).into(themeViewHolder.image2);
        Glide.with(context).load(themes.get(position).getThird()).into(themeViewHolder.image3);
        Glide.with(context).load(themes.get(position).getFourth()).into(themeViewHolder.image4);

        // The selection lives in static LockSettings, not in this adapter, so it is shared by
        // every instance. Setting both visibilities resets recycled rows.
        if (LockSettings.selectedPosition == position) {
            themeViewHolder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            themeViewHolder.selectedMark.setVisibility(View.GONE);
        }
        // The holder is passed so the listener can animate this exact row's itemView.
        themeViewHolder.itemView.setOnClickListener(new ThemeItemClickListener(this,position,themeViewHolder));
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }


    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        public ImageView image1, image2, image3, image4;
        public ImageView selectedMark;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            image1 = (ImageView) itemView.findViewById(R.id.img_item1);
            image2 = (ImageView) itemView.findViewById(R.id.img_item2);
            image3 = (ImageView) itemView.findViewById(R.id.img_item3);
            image4 = (ImageView) itemView.findViewById(R.id.img_item4);
            selectedMark = (ImageView) itemView.findViewById(R.id.img_select);

        }


    }
}
