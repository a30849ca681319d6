/* Stand-in for Google Mobile Ads' LoadAdError: why an ad did not load. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The failure that every load of the stand-in SDK reports: no ad is served. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.");
    }
}
