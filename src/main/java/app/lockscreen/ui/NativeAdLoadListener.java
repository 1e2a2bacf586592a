/*
 * Renders a Facebook native ad into the start activity once it finishes loading, using the
 * activity's static accessors to fetch the ad it currently holds; the other callbacks do nothing
 * beyond logging.
 */
package app.lockscreen.ui;

import android.util.Log;

import code.bae.knocklockscreen.Start_Activity_CodeBae;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

public class NativeAdLoadListener implements com.facebook.ads.NativeAdListener {

    public final Start_Activity_CodeBae activity;

    public NativeAdLoadListener(Start_Activity_CodeBae activity) {
        this.activity = activity;
    }


    @Override
    public void onError(Ad ad, AdError error) {
        // Ad error callback
        Log.e(
                "FB Ad TAG",
                "The native wasn't loaded yet, Error Code : " + error.getErrorMessage());
    }

    /**
     * A load is ignored when the activity holds no ad or holds a different one, so only the ad it
     * currently holds is rendered, never an earlier request's result.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        // Ad load callback; only render the ad that is currently held by the activity
        if (Start_Activity_CodeBae.getNativeAd(activity) == null || Start_Activity_CodeBae.getNativeAd(activity) != ad) {
            return;
        }
        Start_Activity_CodeBae.renderNativeAdFor(activity, Start_Activity_CodeBae.getNativeAd(activity));
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
