/*
 * Binds a layout whose root element is itself the only view of interest, an ImageView, so bind
 * does no id lookup and stores the given view as both rootView and image.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import com.cyvador.wtmp.snap.intruder.lockwatch.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LayoutSlidingMultipleImagesBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView image;

  public LayoutSlidingMultipleImagesBinding(@NonNull ImageView rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @NonNull
  public ImageView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlidingMultipleImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlidingMultipleImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the ImageView itself, which bind
    // depends on.
    View root = inflater.inflate(R.layout.layout_sliding_mutiple_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlidingMultipleImagesBinding bind(@NonNull View rootView) {
    // Rejects null with an exception naming the parameter, before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView. image and rootView then refer to
    // one object.
    ImageView image = (ImageView) rootView;

    return new LayoutSlidingMultipleImagesBinding((ImageView) rootView, image);
  }
}
