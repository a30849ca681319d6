package core;

import android.content.Context;
import android.provider.Settings;

/** Device helpers for the consent request. */
public class AppHelper {

    /** The device's Android id, the id that the consent debug settings name as a test device. */
    public static String deviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
