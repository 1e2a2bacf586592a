/*
 * RecyclerView adapter over a list of integer image resources. Each bind plays a scale animation,
 * loads the image with Glide and shows the overlay only on the row whose position equals
 * selectedPosition. Taps go to ImageItemClickListener, which changes selectedPosition and calls
 * notifyDataSetChanged, so every row rebinds and the overlay moves.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import code.bae.knocklockscreen.R;

import java.util.List;

/**
 * Shows the wallpaper images and marks the selected one with an overlay.
 */

public class ImageAdapter extends RecyclerView.Adapter {
    public List<Integer> images;
    /**
     * ImageItemClickListener casts this to WallpaperThemeListener to reach the activity, so any
     * other implementation fails there with a ClassCastException.
     */
    public ThemeChangeListener listener;
    /**
     * Starts at 0, so the first row shows the overlay until a tap changes it.
     */
    public int selectedPosition;
    public Context context;


    public ImageAdapter(List<Integer> images, Context context,ThemeChangeListener listener) {
        this.images = images;
        this.context = context;
        this.listener=listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.toolappscolecson_recycler_item_image, parent, false));
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // The animation replays on every bind, including the full rebind that follows each tap.
        imageViewHolder.itemView.startAnimation(AnimationUtils.loadAnimation(context,R.anim.anim_scale));
        Glide.with(context).load(images.get(position)).into(imageViewHolder.image);

        // Both branches are needed because holders are recycled, and a reused row would otherwise
        // keep the previous row's overlay state.
        if (selectedPosition == position) {
            Log.e("tk", ":-------**********--" + position);
            imageViewHolder.overlay.setVisibility(View.VISIBLE);
        } else {
            imageViewHolder.overlay.setVisibility(View.GONE);
        }

        // A fresh listener is made on each bind so it captures this row's current position.
        imageViewHolder.itemView.setOnClickListener(new ImageItemClickListener(this,position));

    }

    @Override
    public int getItemCount() {
        return images.size();
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image, overlay;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_item);
            overlay = (ImageView) itemView.findViewById(R.id.effect_thumb_overlay);
        }
    }

    /**
     * Declares no methods; it serves only as the type of the listener given to the constructor.
     */
    public interface ThemeChangeListener {

    }
}
