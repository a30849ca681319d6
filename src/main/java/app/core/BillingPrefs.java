package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Purchase state and ad frequency, kept in their own preferences file. noAds is 1 once the
 * "noads_purchase_id" product is owned, else 0. An interstitial may show once userActionCounter
 * reaches firebaseUserActionCounter (the cap, 1 unless set in the file); isAdShow turns ads off.
 */
public class BillingPrefs {
    private final SharedPreferences prefs;

    public BillingPrefs(Context context) {
        prefs = context.getSharedPreferences("prefBilling", Context.MODE_PRIVATE);
    }

    public static BillingPrefs getInstance(Context context) {
        return new BillingPrefs(context);
    }

    public int getNoAds() {
        return prefs.getInt("noAds", 0);
    }

    public void setNoAds(int noAds) {
        prefs.edit().putInt("noAds", noAds).apply();
    }

    public boolean isAdShow() {
        return prefs.getBoolean("isAdShow", true);
    }

    public int getUserActionCounter() {
        return prefs.getInt("userActionCounter", 0);
    }

    public void setUserActionCounter(int userActionCounter) {
        prefs.edit().putInt("userActionCounter", userActionCounter).apply();
    }

    public int getFirebaseUserActionCounter() {
        return prefs.getInt("firebaseUserActionCounter", 1);
    }
}
