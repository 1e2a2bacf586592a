/*
 * Home screen that, on creation, starts loading a Facebook native ad and binds five image buttons
 * and four app tiles to listener classes that take this activity. renderNativeAd, also reachable
 * through the static renderNativeAdFor, inflates native_ad_layout_1 into the ad container, fills
 * its text fields from a given ad and registers the title and call-to-action as click targets. A
 * Facebook interstitial is rebuilt on every onResume and shown by showInterstitialAd only once
 * loaded. openUrl launches a VIEW intent and falls back to a toast.
 */
package code.bae.knocklockscreen;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.lockscreen.ui.AdConfig;
import app.lockscreen.ui.App1ClickListener;
import app.lockscreen.ui.App2ClickListener;
import app.lockscreen.ui.App3ClickListener;
import app.lockscreen.ui.App4ClickListener;
import app.lockscreen.ui.FbInterstitialAdListener;
import app.lockscreen.ui.MoreClickListener;
import app.lockscreen.ui.PrivacyClickListener;
import app.lockscreen.ui.RateClickListener;
import app.lockscreen.ui.ShareClickListener;
import app.lockscreen.ui.StartButtonClickListener;
import app.lockscreen.ui.NativeAdLoadListener;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class Start_Activity_CodeBae extends Activity {

    public ImageView startButton, rateButton, moreButton, privacyButton, shareButton;
    /**
     * Created in onCreate. getNativeAd exposes it to code that holds only the activity.
     */
    public NativeAd nativeAd;

    public LinearLayout nativeAdContainer;
    public LinearLayout app1Layout, app2Layout, app3Layout, app4Layout;

    public com.facebook.ads.InterstitialAd interstitialAd;

    /**
     * The most recently inflated ad layout, replaced on each renderNativeAd call.
     */
    public LinearLayout nativeAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_codebae);

        nativeAd = new NativeAd(this, AdConfig.FB_NATIVE_ID);
        nativeAd.setAdListener(new NativeAdLoadListener(this));

        // The load is asynchronous, so the buttons below are wired before any ad arrives.
        nativeAd.loadAd();

        startButton = (ImageView) findViewById(R.id.start);
        moreButton = (ImageView) findViewById(R.id.more);
        rateButton = (ImageView) findViewById(R.id.rate);
        privacyButton = (ImageView) findViewById(R.id.Privacy);
        shareButton = (ImageView) findViewById(R.id.share);

        startButton.setOnClickListener(new StartButtonClickListener(this));
        rateButton.setOnClickListener(new RateClickListener(this));
        moreButton.setOnClickListener(new MoreClickListener(this));
        privacyButton.setOnClickListener(new PrivacyClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));

        app1Layout = (LinearLayout) findViewById(R.id.app1);
        app2Layout = (LinearLayout) findViewById(R.id.app2);
        app3Layout = (LinearLayout) findViewById(R.id.app3);
        app4Layout = (LinearLayout) findViewById(R.id.app4);

        app1Layout.setOnClickListener(new App1ClickListener(this));
        app2Layout.setOnClickListener(new App2ClickListener(this));
        app3Layout.setOnClickListener(new App3ClickListener(this));
        app4Layout.setOnClickListener(new App4ClickListener(this));

    }

    public static NativeAd getNativeAd(Start_Activity_CodeBae start_activity_codeBae) {
        return start_activity_codeBae.nativeAd;
    }

    public static void renderNativeAdFor(Start_Activity_CodeBae start_activity_codeBae, NativeAd nativeAd) {
        start_activity_codeBae.renderNativeAd(nativeAd);
    }

    public void loadInterstitialAd() {
        // Instantiate an InterstitialAd object.
        interstitialAd = new com.facebook.ads.InterstitialAd(this, AdConfig.FB_INTERSTITIAL_ID);

        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new FbInterstitialAdListener(this));

        // Load ads into Interstitial Ads
        interstitialAd.loadAd();
    }

    public final void renderNativeAd(NativeAd nativeAd) {

        // Unregister last ad
        nativeAd.unregisterView();
        // Add the Ad view into the ad container.
        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        // Inflate the Ad view.
        nativeAdView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_ad_layout_1,
                        nativeAdContainer, false);

        if (nativeAdContainer != null) {
            // Drops any earlier ad layout so the container holds only the one added next.
            nativeAdContainer.removeAllViews();
        }

        nativeAdContainer.addView(nativeAdView);

        // The AdChoicesView goes in at index 0, ahead of any existing children. Its container is
        // looked up in the activity, not in the inflated ad layout.
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = (AdIconView) nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE, so the button's space stays reserved when the ad has no call
        // to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action trigger the ad click. Media and icon are passed
        // separately to registerViewForInteraction.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and Call To Action to the native ad instance.
        nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);

        // Logs the container height at ASSERT. Right after addView it can still read 0, because
        // layout has not run yet.
        Log.println(Log.ASSERT, "getHeight()", nativeAdContainer.getHeight() + "");
    }


    public void openUrl(String url) {
        // Uri.parse does not validate its input, so a URL with no handler reaches the catch and
        // shows a toast instead of crashing.
        Uri uri = Uri.parse(url);

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(Start_Activity_CodeBae.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }

    }

    public void showInterstitialAd() {
        // The null check covers calls made before the first onResume. isAdLoaded stays false until
        // loading finishes, so an early call only logs.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            Log.d("Tag FB", "Interstitial ad is not loaded or not ready to be displayed!");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume creates and loads a new interstitial, replacing the earlier reference.
        loadInterstitialAd();
    }
}
