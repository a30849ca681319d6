/*
 * Gives typed access to the views of the activity_change_question layout: a button, an answer
 * field and its wrapper, two images, a title row and a spinner. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds each required child in a fixed order and returns
 * a holder whose fields keep those views. bind can also be called on a view that was inflated
 * elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityChangeQuestionBinding implements ViewBinding {
  /**
   * The root of the layout. bind stores the exact view it was given, cast to LinearLayout, and
   * both getRootLayout and getRoot return this same object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final TextInputEditText etAnswer;

  @NonNull
  public final TextInputLayout etAnswerLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final Spinner spinner;

  public ActivityChangeQuestionBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatButton btnFinish, @NonNull TextInputEditText etAnswer,
      @NonNull TextInputLayout etAnswerLayout, @NonNull ImageView img, @NonNull ImageView imgBack,
      @NonNull LinearLayout layoutTitle, @NonNull Spinner spinner) {
    this.rootLayout = rootLayout;
    this.btnFinish = btnFinish;
    this.etAnswer = etAnswer;
    this.etAnswerLayout = etAnswerLayout;
    this.img = img;
    this.imgBack = imgBack;
    this.layoutTitle = layoutTitle;
    this.spinner = spinner;
  }

  /**
   * Looks up the seven children one at a time, and each lookup runs only if the one before it
   * succeeded, so the first null ends the chain. A root that is not a LinearLayout throws
   * ClassCastException at the cast, but only after all seven children have been found.
   */
  @NonNull
  public static ActivityChangeQuestionBinding bind(@NonNull View view) {
    int id;
    id = R.id.btnFinish;
    AppCompatButton btnFinish = ViewBindings.findChildViewById(view, id);
    if (btnFinish != null) {
      id = R.id.etAnswer;
      TextInputEditText etAnswer = ViewBindings.findChildViewById(view, id);
      if (etAnswer != null) {
        id = R.id.etAnswerLayout;
        TextInputLayout etAnswerLayout = ViewBindings.findChildViewById(view, id);
        if (etAnswerLayout != null) {
          id = R.id.img;
          ImageView img = ViewBindings.findChildViewById(view, id);
          if (img != null) {
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(view, id);
            if (imgBack != null) {
              id = R.id.layoutTitle;
              LinearLayout layoutTitle = ViewBindings.findChildViewById(view, id);
              if (layoutTitle != null) {
                id = R.id.spinner;
                Spinner spinner = ViewBindings.findChildViewById(view, id);
                if (spinner != null) {
                  return new ActivityChangeQuestionBinding((LinearLayout) view, btnFinish,
                      etAnswer, etAnswerLayout, img, imgBack, layoutTitle, spinner);
                }
              }
            }
          }
        }
      }
    }
    // Here id still holds the ID of the first child that was not found. For example, if btnFinish
    // and etAnswer are found but etAnswerLayout is not, the message names etAnswerLayout and not
    // any later ID.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityChangeQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can take layout parameters
    // from it without adding the view. Attaching is handled by the step below.
    View root = inflater.inflate(R.layout.activity_change_question, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * This satisfies the ViewBinding contract and returns the same view as getRootLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
