/* Stand-in for Google Mobile Ads' AdRequest: a request with no targeting. */
package com.google.android.gms.ads;

public class AdRequest {
    /** The code of the 'no fill' failure that every load of the stand-in SDK ends in. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
