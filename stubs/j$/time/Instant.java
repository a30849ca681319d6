package j$.time;

/**
 * Stand-in for the desugaring runtime's Instant (the j$ prefix is added by the Android build's
 * library desugaring, which no registry serves as a library): a point on the time line as seconds
 * and nanoseconds from the epoch.
 */
public final class Instant {
    final long seconds;
    final int nanos;

    private Instant(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    public static Instant ofEpochMilli(long epochMilli) {
        return new Instant(Math.floorDiv(epochMilli, 1000L), (int) Math.floorMod(epochMilli, 1000L) * 1_000_000);
    }
}
