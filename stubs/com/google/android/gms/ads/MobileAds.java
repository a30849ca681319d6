/*
 * Stand-in for Google Mobile Ads' MobileAds (the ad SDK is not rebuilt here): initialization
 * completes at once, and every ad load of this stand-in ends in a 'no fill' failure.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus() {
            });
        }
    }

    public static VersionInfo getVersion() {
        return new VersionInfo(0, 0, 0);
    }
}
