/*
 * Unit checks for small helpers: the bounds and uniqueness of RandomUtils' shuffled ranges and
 * bounded ints, whole-day counting in AppUtils across a daylight-saving change, and ResourceUtils
 * lookups compared with direct Context calls.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.TimeZone;

import app.core.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    public void shuffledRangeHoldsEachValueOnce() {
        // The range runs from the lower bound inclusive to the upper bound exclusive: (2, 7) gives
        // the five values 2 to 6, and after sorting each appears exactly once.
        int[] values = RandomUtils.shuffledRange(2, 7);
        Arrays.sort(values);
        assertArrayEquals(new int[]{2, 3, 4, 5, 6}, values);
        // Equal bounds give an empty array rather than an error; a bound of 0 yields 0.
        assertEquals(0, RandomUtils.shuffledRange(5, 5).length);
        assertEquals(0, RandomUtils.nextBoundedInt(0));
        int bounded = RandomUtils.nextBoundedInt(3);
        assertEquals(true, bounded >= 0 && bounded < 3);
    }

    @Test
    public void daysBetweenCountsWholeDaysAcrossADaylightSavingChange() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The New York zone observes daylight saving, and the clock change inside the range
        // shortens the span by an hour.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // The later date comes first and the result is a string; the month between the dates
            // has 31 days, and the lost hour must not truncate the count to 30.
            assertEquals("31", AppUtils.Companion.daysBetween("04/01/2024", "03/01/2024"));
        } finally {
            // The default zone is JVM-wide, so it is restored even when the assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void resourceLookups() {
        Context context = RuntimeEnvironment.getApplication();
        // Each ResourceUtils helper must return the same value as the direct Context or Resources
        // call for a framework resource; dimensions are compared with zero tolerance.
        assertEquals(context.getString(android.R.string.ok), ResourceUtils.getString(context, android.R.string.ok));
        assertEquals(context.getColor(android.R.color.black), ResourceUtils.getColor(context, android.R.color.black));
        assertEquals(context.getResources().getDimension(android.R.dimen.app_icon_size),
                ResourceUtils.getDimension(context, android.R.dimen.app_icon_size), 0f);
    }
}
