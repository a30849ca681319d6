/*
 * Gives typed access to the item_spinner layout: a RelativeLayout root with a single text view.
 * The inflate overloads create the view and pass it to bind, which finds the text view and builds
 * the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

public final class ItemSpinnerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView txtType;

  public ItemSpinnerBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView txtType) {
    this.rootLayout = rootLayout;
    this.txtType = txtType;
  }

  /**
   * Only one child is required. If txtType is not found, the method throws with that ID's resource
   * name, and a root that is not a RelativeLayout throws ClassCastException at the cast.
   */
  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View view) {
    int id;
    id = R.id.txtType;
    TextView txtType = ViewBindings.findChildViewById(view, id);
    if (txtType != null) {
      return new ItemSpinnerBinding((RelativeLayout) view, txtType);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is set to false so a parent, if given, only supplies layout parameters. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
