package app.lockscreen.ui;

/**
 * Ad placement and unit ids, kept as non-final statics, so any code may reassign them.
 */
public class AdConfig {

    /*
    Facebook Audience Network placement ids
     */
    public static String FB_NATIVE_ID = "YOUR_FACEBOOK_PLACEMENT_ID_1";
    public static String FB_INTERSTITIAL_ID = "YOUR_FACEBOOK_PLACEMENT_ID_2";


    /*
    AdMob ad unit ids
     */
    public static String ADMOB_INTERSTITIAL_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String bannerAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";

}
