/*
 * Checks FloatSize's conversion to and from android.util.SizeF, its equality and text form, and
 * that its constructor refuses a NaN or infinite width or height.
 */
package app.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.util.SizeF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FloatSizeTest {
    @Test
    public void convertsToAndFromPlatformSize() {
        FloatSize size = new FloatSize(2f, 3f);
        SizeF platform = size.toSizeF();
        assertEquals(2f, platform.getWidth(), 0f);
        assertEquals(3f, platform.getHeight(), 0f);
        assertEquals(size, FloatSize.fromSizeF(new SizeF(2f, 3f)));
        // Equality depends on order, so 2x3 and 3x2 differ.
        assertNotEquals(size, new FloatSize(3f, 2f));
        // toString joins the two float texts with an x, width first.
        assertEquals("2.0x3.0", size.toString());
    }

    @Test
    public void refusesValuesThatAreNotFinite() {
        assertThrows(IllegalArgumentException.class, () -> new FloatSize(Float.NaN, 1f));
        assertThrows(IllegalArgumentException.class, () -> new FloatSize(1f, Float.POSITIVE_INFINITY));
    }
}
