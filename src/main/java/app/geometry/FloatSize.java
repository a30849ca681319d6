/*
 * Holds an immutable float width and height with value equality, and converts to and from
 * android.util.SizeF on API 21 and higher through the nested SizeFConverter.
 */
package app.geometry;

import android.util.SizeF;

import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;
import androidx.annotation.DoNotInline;

public final class FloatSize {

    public final float width;
    public final float height;

    public FloatSize(float width, float height) {
        this.width = ArgumentChecks.checkArgument(width,"width");
        this.height = ArgumentChecks.checkArgument(height,"height");
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /**
     * SizeF exists only from API 21, so both conversions carry RequiresApi(21) and delegate to the
     * nested class.
     */
    @RequiresApi(21)
    @NonNull
    public static FloatSize fromSizeF(@NonNull SizeF f){
        return SizeFConverter.fromPlatformSizeF(f);
    }

    @RequiresApi(21)
    @NonNull
    public SizeF toSizeF(){
        return SizeFConverter.toPlatformSizeF(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FloatSize)) return false;
        FloatSize floatSize = (FloatSize) o;
        // Compares with float !=, so a NaN dimension makes an instance unequal to a copy of
        // itself, while the same object still matches through the identity check.
        if (floatSize.width != this.width || floatSize.height != this.height) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // XOR of the two bit patterns is symmetric, so 1x2 and 2x1 hash to the same value, though
        // equals tells them apart.
        int widthHash = Float.floatToIntBits(this.width);
        int heightHash = Float.floatToIntBits(this.height);
        return widthHash ^ heightHash;
    }
    @NonNull
    @Override
    public String toString() {
        // Float's own formatting is used, so a 1.5 by 2 size prints as 1.5x2.0.
        return this.width +"x"+this.height;
    }

    @RequiresApi(21)
    public static final class SizeFConverter{

        @DoNotInline
        @NonNull
        public static SizeF toPlatformSizeF(@NonNull FloatSize size) {
            return new SizeF(size.width, size.height);
        }

        @DoNotInline
        @NonNull
        public static FloatSize fromPlatformSizeF(@NonNull SizeF size) {
            return new FloatSize(size.getWidth(), size.getHeight());
        }
    }
}
