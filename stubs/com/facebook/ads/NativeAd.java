package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/**
 * Stand-in for the Audience Network SDK's NativeAd. Nothing reaches the network: a load reports
 * success on the main looper, with no ad content (empty texts, no call to action).
 */
public class NativeAd implements Ad {
    public final Context context;
    public final String placementId;
    public NativeAdListener listener;
    public View registeredView;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(NativeAd.this);
            }
        });
    }

    public void unregisterView() {
        registeredView = null;
    }

    /**
     * Only keeps the view, ignoring mediaView, adIconView and clickableViews. The SDK fills the
     * media and icon views and makes the clickable views open the ad.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
        registeredView = view;
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "";
    }
}
