package com.facebook.ads.internal.settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Audience Network SDK's AdInternalSettings: keeps the test device ids.
 */
public class AdInternalSettings {
    public static final List<String> testDevices = new ArrayList<String>();

    /**
     * Only records the hash. The SDK instead serves test ads to the device with that hash.
     */
    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
