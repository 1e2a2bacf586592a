package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Audience Network SDK's AdChoicesView: an empty frame.
 */
public class AdChoicesView extends FrameLayout {
    /**
     * nativeAd and expandable are ignored here. The SDK's view shows the AdChoices icon for that
     * ad.
     */
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
