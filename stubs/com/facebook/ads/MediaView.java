package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Audience Network SDK's MediaView: a plain, empty view for layouts.
 */
public class MediaView extends View {
    /**
     * Stays empty, whereas the SDK's MediaView shows the ad's image or video once the ad is
     * registered.
     */
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
