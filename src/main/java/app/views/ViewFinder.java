package app.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public class ViewFinder {
    @Nullable
    public static <T extends View> T findDescendantView(View parentView, @IdRes int viewId) {
        if (!(parentView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup parent = (ViewGroup) parentView;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            View foundView = child.findViewById(viewId);
            if (foundView != null) {
                // The cast is unchecked, so a mismatched T fails at the caller's assignment, not
                // here.
                return (T) foundView;
            }
        }
        return null;
    }
}
