package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The premium features' switches, kept in the "prefPremium" preferences: send e-mail, multiple
 * photos, sound-clip recording and the sound alarm. All are off until set.
 */
public class PremiumPrefs {

    private final SharedPreferences prefs;

    public PremiumPrefs(Context context) {
        prefs = context.getSharedPreferences("prefPremium", Context.MODE_PRIVATE);
    }

    public boolean isSendEmailEnabled() {
        return prefs.getBoolean("sendEmail", false);
    }

    public void setSendEmail(boolean enabled) {
        prefs.edit().putBoolean("sendEmail", enabled).apply();
    }

    public boolean isMultiplePhotosEnabled() {
        return prefs.getBoolean("multiplePhotos", false);
    }

    public void setMultiplePhotos(boolean enabled) {
        prefs.edit().putBoolean("multiplePhotos", enabled).apply();
    }

    public boolean isRecordingEnabled() {
        return prefs.getBoolean("recording", false);
    }

    public void setRecordingEnabled(boolean enabled) {
        prefs.edit().putBoolean("recording", enabled).apply();
    }

    public boolean isSoundAlarmEnabled() {
        return prefs.getBoolean("soundAlarm", false);
    }

    public void setSoundAlarmEnabled(boolean enabled) {
        prefs.edit().putBoolean("soundAlarm", enabled).apply();
    }

    /** The same flag as setSoundAlarmEnabled, under the name ActivityPremium calls. */
    public void setSoundAlarm(boolean enabled) {
        setSoundAlarmEnabled(enabled);
    }
}
