/*
 * Checks that ActivationTimeSetter and ExpirationTimeSetter take desugared j$.time Instants and
 * set the matching platform java.time values on a CustomAudience builder. The builder is given a
 * buyer, a name and both URIs so build() succeeds.
 */
package app.audience;

import static org.junit.Assert.assertEquals;

import android.adservices.common.AdTechIdentifier;
import android.adservices.customaudience.CustomAudience;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeSetterTest {
    @Test
    public void setsActivationAndExpirationAsPlatformInstants() {
        CustomAudience.Builder builder = new CustomAudience.Builder()
                .setBuyer(AdTechIdentifier.fromString("buyer.example"))
                .setName("audience")
                .setDailyUpdateUri(Uri.parse("https://buyer.example/update"))
                .setBiddingLogicUri(Uri.parse("https://buyer.example/bid"));
        ActivationTimeSetter.withActivationTime(builder, j$.time.Instant.ofEpochMilli(1_500L));
        // A negative epoch value, 1 ms before the epoch, is expected to pass through unchanged.
        ExpirationTimeSetter.withExpirationTime(builder, j$.time.Instant.ofEpochMilli(-1L));
        CustomAudience audience = builder.build();
        assertEquals(java.time.Instant.ofEpochMilli(1_500L), audience.getActivationTime());
        assertEquals(java.time.Instant.ofEpochMilli(-1L), audience.getExpirationTime());
    }
}
