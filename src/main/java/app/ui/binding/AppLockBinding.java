/*
 * Maps one inflated layout onto typed fields. Either inflate overload inflates the layout and
 * passes its root to bind. bind finds six required child views by id and builds the binding with
 * the root cast to LinearLayout. A missing child, or a root of another type, makes bind throw
 * instead of returning a partly filled object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

public final class AppLockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnFingerprint;

  @NonNull
  public final LinearLayout btnPattern;

  @NonNull
  public final LinearLayout btnPinCode;

  @NonNull
  public final FrameLayout containerLockType;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Assigns the views without checks; only the path through bind confirms that each one was found.
   */
  public AppLockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnFingerprint,
      @NonNull LinearLayout btnPattern, @NonNull LinearLayout btnPinCode,
      @NonNull FrameLayout containerLockType, @NonNull ImageView imgBack,
      @NonNull LinearLayout layoutTitle) {
    this.rootView = rootView;
    this.btnFingerprint = btnFingerprint;
    this.btnPattern = btnPattern;
    this.btnPinCode = btnPinCode;
    this.containerLockType = containerLockType;
    this.imgBack = imgBack;
    this.layoutTitle = layoutTitle;
  }

  /**
   * Returns the root as a plain View for the ViewBinding contract; getRootView returns the same
   * object typed as LinearLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static AppLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching is fixed to false, so
    // root is the inflated layout itself and not the parent that inflate would return when
    // attaching.
    View root = inflater.inflate(R.layout.activity_app_lock_dice, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLockBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // Lookups run in constructor order and stop at the first absent view. If btnPinCode is
    // missing, id holds R.id.btnPinCode and neither containerLockType nor the later views are
    // searched.
    missingId: {
      id = R.id.btnFingerprint;
      LinearLayout btnFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (btnFingerprint == null) {
        break missingId;
      }

      id = R.id.btnPattern;
      LinearLayout btnPattern = ViewBindings.findChildViewById(rootView, id);
      if (btnPattern == null) {
        break missingId;
      }

      id = R.id.btnPinCode;
      LinearLayout btnPinCode = ViewBindings.findChildViewById(rootView, id);
      if (btnPinCode == null) {
        break missingId;
      }

      id = R.id.containerLockType;
      FrameLayout containerLockType = ViewBindings.findChildViewById(rootView, id);
      if (containerLockType == null) {
        break missingId;
      }

      // The lookup uses R.id.img_back while the field is imgBack, so renaming the id in the layout
      // means changing this line as well.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all six
      // lookups have succeeded.
      return new AppLockBinding((LinearLayout) rootView, btnFingerprint, btnPattern, btnPinCode,
          containerLockType, imgBack, layoutTitle);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
