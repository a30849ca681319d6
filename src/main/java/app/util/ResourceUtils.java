/*
 * Static wrappers that resolve color, dimension and string resource ids against a given Context.
 */
package app.util;

import androidx.core.content.ContextCompat;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public class ResourceUtils {
    public ResourceUtils() {
        throw new AssertionError("You can not instantiate this class. Use its static utility methods instead");
    }

    public static int getColor(@NonNull Context context, @ColorRes int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static float getDimension(@NonNull Context context, @DimenRes int dimenId) {
        // Returns the dimension already scaled to pixels for the context's display metrics, as an
        // unrounded float.
        return context.getResources().getDimension(dimenId);
    }

    public static String getString(@NonNull Context context, @StringRes int stringId) {
        return context.getString(stringId);
    }
}
