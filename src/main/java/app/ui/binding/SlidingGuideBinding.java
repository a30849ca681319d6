/*
 * Binds a layout whose root is a single ImageView, so it performs no child lookups. bind casts the
 * root and stores the same instance in both fields. The inflate overloads follow the same
 * inflate-then-bind pattern as the other bindings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

public final class SlidingGuideBinding implements ViewBinding {
    @NonNull
    public final ImageView rootImage;

    @NonNull
    public final ImageView rootImageAlt;

    /**
     * The two parameters can be different views, but bind always passes the same ImageView for
     * both.
     */
    public SlidingGuideBinding(@NonNull ImageView rootImage, @NonNull ImageView rootImageAlt) {
        this.rootImage = rootImage;
        this.rootImageAlt = rootImageAlt;
    }

    @NonNull
    public ImageView getRootImage() {
        return rootImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns rootImage. Because bind passes one instance for both fields, this is also
        // rootImageAlt.
        return rootImage;
    }

    @NonNull
    public static SlidingGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SlidingGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_sliding_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SlidingGuideBinding bind(@NonNull View rootView) {
        // NonNull is only an annotation and is not enforced at runtime, so a null argument is
        // rejected here with a message naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root is itself the only bound view.
        ImageView imgSlide = (ImageView) rootView;
        // Both fields receive the same ImageView, so a change made through either field shows on
        // the one view.
        return new SlidingGuideBinding(imgSlide, imgSlide);
    }
}
