/* Stand-in for Google Mobile Ads' native NativeAd (the stand-in SDK never delivers one). */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
