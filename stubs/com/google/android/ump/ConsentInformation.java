/*
 * Stand-in for Google's User Messaging Platform ConsentInformation (the consent service is not
 * rebuilt): the consent-info request always succeeds and no form is required, so ads may be
 * requested once a request has run (kept across launches).
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {
    private final SharedPreferences prefs;

    ConsentInformation(Context context) {
        prefs = context.getSharedPreferences("consentInformation", Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        prefs.edit().putBoolean("requested", true).apply();
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean canRequestAds() {
        return prefs.getBoolean("requested", false);
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
