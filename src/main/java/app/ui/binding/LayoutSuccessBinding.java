/*
 * Wraps a small layout with a linear root, a reset button and an exit image in an immutable
 * holder. The inflate overloads route through bind, which finds both children by id and throws,
 * naming the missing id, if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvador.wtmp.snap.intruder.lockwatch.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LayoutSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final ImageView dialogExit;

  public LayoutSuccessBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnReset,
      @NonNull ImageView dialogExit) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.dialogExit = dialogExit;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the value passed to bind. A null parent combined with
    // attachToParent true fails at addView below.
    View root = inflater.inflate(R.layout.layout_sucess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // btnReset is checked before dialog_exit, so when both are missing only btnReset is named. The
    // dialog_exit id maps to the dialogExit field.
    missingId: {
      id = R.id.btnReset;
      AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.dialog_exit;
      ImageView dialogExit = ViewBindings.findChildViewById(rootView, id);
      if (dialogExit == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new LayoutSuccessBinding((LinearLayout) rootView, btnReset, dialogExit);
    }
    // id holds whichever lookup failed, turned into its full resource name, such as one ending in
    // id/dialog_exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
