package j$.time;

/**
 * Stand-in for the desugaring runtime's API conversions: turns the desugared Instant into the
 * platform's java.time.Instant that framework methods take.
 */
public final class TimeConversions {
    private TimeConversions() {
    }

    public static java.time.Instant convert(Instant instant) {
        return instant == null ? null : java.time.Instant.ofEpochSecond(instant.seconds, instant.nanos);
    }
}
