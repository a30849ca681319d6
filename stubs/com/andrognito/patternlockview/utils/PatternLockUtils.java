package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

/** Stand-in (see PatternLockView): a pattern as text, one digit (row * 3 + column) per dot. */
public class PatternLockUtils {
    private PatternLockUtils() {
    }

    public static String patternToString(PatternLockView patternLockView, List<PatternLockView.Dot> pattern) {
        StringBuilder text = new StringBuilder();
        if (pattern != null) {
            for (PatternLockView.Dot dot : pattern) text.append(dot.getRow() * 3 + dot.getColumn());
        }
        return text.toString();
    }
}
