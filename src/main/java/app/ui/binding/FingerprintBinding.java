/*
 * Gives typed access to the views of one inflated layout whose root is a RelativeLayout. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up eleven required
 * children one by one, and constructs the binding only when all are present. The first missing id
 * ends the lookup and becomes part of the NullPointerException message. The fields are final and
 * assigned only in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FingerprintBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final TextInputEditText etAnswer;

  /**
   * Holds the TextInputLayout that wraps etAnswer. The wrapper and the edit text are looked up
   * separately, so each one needs its own id in the layout or bind fails.
   */
  @NonNull
  public final TextInputLayout etAnswerLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final RelativeLayout layoutData;

  @NonNull
  public final RelativeLayout layoutFingerprint;

  @NonNull
  public final LinearLayout layoutSecurityQuestion;

  @NonNull
  public final LinearLayout layoutUnsupported;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final SwitchCompat switchFingerprint;

  /**
   * Assigns without checks; only bind verifies that each view exists before calling this
   * constructor.
   */
  public FingerprintBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnFinish,
      @NonNull TextInputEditText etAnswer, @NonNull TextInputLayout etAnswerLayout,
      @NonNull ImageView img, @NonNull CardView layoutCard, @NonNull RelativeLayout layoutData,
      @NonNull RelativeLayout layoutFingerprint, @NonNull LinearLayout layoutSecurityQuestion,
      @NonNull LinearLayout layoutUnsupported, @NonNull Spinner spinner,
      @NonNull SwitchCompat switchFingerprint) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.etAnswer = etAnswer;
    this.etAnswerLayout = etAnswerLayout;
    this.img = img;
    this.layoutCard = layoutCard;
    this.layoutData = layoutData;
    this.layoutFingerprint = layoutFingerprint;
    this.layoutSecurityQuestion = layoutSecurityQuestion;
    this.layoutUnsupported = layoutUnsupported;
    this.spinner = spinner;
    this.switchFingerprint = switchFingerprint;
  }

  /**
   * getRoot returns the root as a View for the ViewBinding contract, and getRootView returns the
   * same object as a RelativeLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params are not resolved against
   * a container.
   */
  @NonNull
  public static FingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is fixed to false so root
    // stays the inflated layout, because inflating with attach set to true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_fingerprint, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FingerprintBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // Lookups follow constructor order and end at the first absent view. For example, if
    // layoutData is missing, the five views before it are found, id holds R.id.layoutData, and the
    // five after it are never searched.
    missingId: {
      id = R.id.btnFinish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.etAnswer;
      TextInputEditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.etAnswerLayout;
      TextInputLayout etAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (etAnswerLayout == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      CardView layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutData;
      RelativeLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutFingerprint;
      RelativeLayout layoutFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (layoutFingerprint == null) {
        break missingId;
      }

      id = R.id.layoutSecurityQuestion;
      LinearLayout layoutSecurityQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecurityQuestion == null) {
        break missingId;
      }

      id = R.id.layoutUnsupported;
      LinearLayout layoutUnsupported = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnsupported == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The id here is R.id.switch_fingerprint while the field is switchFingerprint, so renaming
      // the id in the layout means changing this line too.
      id = R.id.switch_fingerprint;
      SwitchCompat switchFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (switchFingerprint == null) {
        break missingId;
      }

      // Reached only after all eleven children are found. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FingerprintBinding((RelativeLayout) rootView, btnFinish, etAnswer, etAnswerLayout,
          img, layoutCard, layoutData, layoutFingerprint, layoutSecurityQuestion, layoutUnsupported,
          spinner, switchFingerprint);
    }
    // Resolves the numeric id to its package:type/entry name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
