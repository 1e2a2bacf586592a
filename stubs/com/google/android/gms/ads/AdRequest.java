package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdRequest. It carries no targeting.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
