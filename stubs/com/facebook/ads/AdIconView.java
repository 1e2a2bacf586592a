package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Audience Network SDK's AdIconView: a plain, empty view for layouts.
 */
public class AdIconView extends View {
    /**
     * Stays empty, whereas the SDK's AdIconView shows the ad's icon once the ad is registered.
     */
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
