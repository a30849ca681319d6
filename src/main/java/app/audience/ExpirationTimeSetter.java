/*
 * Converts a j$.time Instant to java.time and sets it as the custom audience builder's expiration
 * time, returning the builder.
 */
package app.audience;

import android.adservices.customaudience.CustomAudience;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class ExpirationTimeSetter {
    public static CustomAudience.Builder withExpirationTime(CustomAudience.Builder thiz, Instant expirationTime) {
        return thiz.setExpirationTime(TimeConversions.convert(expirationTime));
    }
}
