/*
 * Converts a j$.time Instant to java.time and sets it as the custom audience builder's activation
 * time, returning the builder.
 */
package app.audience;

import android.adservices.customaudience.CustomAudience;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class ActivationTimeSetter {
    public static CustomAudience.Builder withActivationTime(CustomAudience.Builder thiz, Instant activationTime) {
        return thiz.setActivationTime(TimeConversions.convert(activationTime));
    }
}
