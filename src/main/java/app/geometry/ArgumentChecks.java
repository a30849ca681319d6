package app.geometry;

/**
 * Argument checks for the geometry values.
 */
final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /**
     * Returns the value when it is a finite number; a NaN or an infinite value is refused.
     */
    static float checkArgument(float value, String valueName) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException(valueName + " must not be NaN");
        }
        if (Float.isInfinite(value)) {
            throw new IllegalArgumentException(valueName + " must not be infinite");
        }
        return value;
    }
}
