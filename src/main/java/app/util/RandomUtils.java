/*
 * Supplies random ints from one shared Random and builds random permutations of integer ranges by
 * repeatedly drawing a position from a list and removing it.
 */
package app.util;

import java.util.ArrayList;
import java.util.Random;

public class RandomUtils {
    public final static Random random = new Random();

    public RandomUtils() {
        throw new AssertionError("You can not instantiate this class. Use its static utility methods instead");
    }

    // The upper bound is taken from the current nanosecond clock, kept from 1 to Integer.MAX_VALUE
    public static int nextRandomInt() {
        return random.nextInt((int) (Math.floorMod(System.nanoTime(), (long) Integer.MAX_VALUE) + 1));
    }

    public static int nextBoundedInt(int n) {
        // For n above 0 the result lies in 0 to n-1; zero or negative n gives 0 without drawing.
        return n > 0 ? (nextRandomInt() % n) : 0;
    }

    public static int[] shuffledIndices(int n) {
        return shuffledRange(0, n);
    }

    /**
     * n is the exclusive end, not a count: shuffledRange(2, 5) returns a permutation of 2, 3 and
     * 4.
     */
    public static int[] shuffledRange(int start, int n) {
        if (n <= start) return new int[0];

        var orderedIndices = new ArrayList<Integer>();
        for (int i = start; i < n; i++) orderedIndices.add(i);

        int[] shuffledIndices = new int[orderedIndices.size()];
        for (int i = 0; i < shuffledIndices.length; i++) {
            var randomIndex = nextBoundedInt(orderedIndices.size());
            shuffledIndices[i] = orderedIndices.get(randomIndex);
            // randomIndex is an int, so this removes by position rather than by value.
            orderedIndices.remove(randomIndex);
        }
        return shuffledIndices;
    }
}
