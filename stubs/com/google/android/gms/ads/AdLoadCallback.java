/*
 * Stand-in for Google Mobile Ads' AdLoadCallback: the result of a full-screen ad load. The
 * stand-in SDK reports only failures, on the main thread after the load call returns.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Posts the 'no fill' failure to the main thread, as an ad server with no ad would. */
    public static void failLater(AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
