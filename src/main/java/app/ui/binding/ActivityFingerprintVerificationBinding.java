/*
 * Gives typed access to the views of the activity_fingerprint_verification layout: a retry button,
 * an icon and two text views under a RelativeLayout root. Either inflate overload creates the tree
 * and passes it to bind. bind finds the four children in a fixed order and builds the holder, or
 * throws if any child is not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

public final class ActivityFingerprintVerificationBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout. Both getRootLayout and getRoot return it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatButton btnVerifyAgain;

  @NonNull
  public final ImageView fingerprintIcon;

  @NonNull
  public final TextView txtFingerprint;

  @NonNull
  public final TextView txtForgotPassword;

  public ActivityFingerprintVerificationBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AppCompatButton btnVerifyAgain, @NonNull ImageView fingerprintIcon,
      @NonNull TextView txtFingerprint, @NonNull TextView txtForgotPassword) {
    this.rootLayout = rootLayout;
    this.btnVerifyAgain = btnVerifyAgain;
    this.fingerprintIcon = fingerprintIcon;
    this.txtFingerprint = txtFingerprint;
    this.txtForgotPassword = txtForgotPassword;
  }

  /**
   * Each lookup is nested inside the success of the previous one. The first child that is not
   * found stops the chain, and a root of another type throws ClassCastException only after all
   * four children are found.
   */
  @NonNull
  public static ActivityFingerprintVerificationBinding bind(@NonNull View view) {
    int id;
    id = R.id.btnVerifyAgain;
    AppCompatButton btnVerifyAgain = ViewBindings.findChildViewById(view, id);
    if (btnVerifyAgain != null) {
      id = R.id.fingerprintIcon;
      ImageView fingerprintIcon = ViewBindings.findChildViewById(view, id);
      if (fingerprintIcon != null) {
        id = R.id.txtFingerprint;
        TextView txtFingerprint = ViewBindings.findChildViewById(view, id);
        if (txtFingerprint != null) {
          id = R.id.txtForgotPassword;
          TextView txtForgotPassword = ViewBindings.findChildViewById(view, id);
          if (txtForgotPassword != null) {
            return new ActivityFingerprintVerificationBinding((RelativeLayout) view,
                btnVerifyAgain, fingerprintIcon, txtFingerprint, txtForgotPassword);
          }
        }
      }
    }
    // id is left at the first failed lookup. For example, if only txtForgotPassword is absent, the
    // message names that resource.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityFingerprintVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFingerprintVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout parameters.
    // Adding the view is handled separately below.
    View root = inflater.inflate(R.layout.activity_fingerprint_verification, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Returns the same object as getRootLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
