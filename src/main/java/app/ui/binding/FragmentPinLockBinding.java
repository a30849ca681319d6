/*
 * Gives typed access to the views of the fragment_pin_lock layout: three buttons, two text input
 * fields with their wrapper layouts, an image, two container rows, a spinner and a title, under a
 * ScrollView root. Either inflate overload creates the tree and passes it to bind. bind finds all
 * twelve children in a fixed order, then casts the root and builds the holder. It throws if any
 * child is not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPinLockBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to ScrollView. getRootScrollView and getRoot both return it.
   */
  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final AppCompatButton btnOK;

  @NonNull
  public final TextInputEditText etAnswer;

  @NonNull
  public final TextInputLayout etAnswerLayout;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputLayout etPasswordLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout layoutPin;

  @NonNull
  public final LinearLayout layoutSecurityQuestion;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView txtPinTitle;

  public FragmentPinLockBinding(@NonNull ScrollView rootScrollView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatButton btnFinish,
      @NonNull AppCompatButton btnOK, @NonNull TextInputEditText etAnswer,
      @NonNull TextInputLayout etAnswerLayout, @NonNull TextInputEditText etPassword,
      @NonNull TextInputLayout etPasswordLayout, @NonNull ImageView img,
      @NonNull LinearLayout layoutPin, @NonNull LinearLayout layoutSecurityQuestion,
      @NonNull Spinner spinner, @NonNull TextView txtPinTitle) {
    this.rootScrollView = rootScrollView;
    this.btnContinue = btnContinue;
    this.btnFinish = btnFinish;
    this.btnOK = btnOK;
    this.etAnswer = etAnswer;
    this.etAnswerLayout = etAnswerLayout;
    this.etPassword = etPassword;
    this.etPasswordLayout = etPasswordLayout;
    this.img = img;
    this.layoutPin = layoutPin;
    this.layoutSecurityQuestion = layoutSecurityQuestion;
    this.spinner = spinner;
    this.txtPinTitle = txtPinTitle;
  }

  /**
   * Looks up the children in order: the buttons, then the answer and password fields with their
   * layouts, then the image, the rows, the spinner and the title. Each lookup runs only if the
   * previous one returned a view.
   */
  @NonNull
  public static FragmentPinLockBinding bind(@NonNull View view) {
    int id;
    id = R.id.btnContinue;
    AppCompatButton btnContinue = ViewBindings.findChildViewById(view, id);
    if (btnContinue != null) {
      id = R.id.btnFinish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(view, id);
      if (btnFinish != null) {
        id = R.id.btnOK;
        AppCompatButton btnOK = ViewBindings.findChildViewById(view, id);
        if (btnOK != null) {
          id = R.id.etAnswer;
          TextInputEditText etAnswer = ViewBindings.findChildViewById(view, id);
          if (etAnswer != null) {
            id = R.id.etAnswerLayout;
            TextInputLayout etAnswerLayout = ViewBindings.findChildViewById(view, id);
            if (etAnswerLayout != null) {
              id = R.id.etPassword;
              TextInputEditText etPassword = ViewBindings.findChildViewById(view, id);
              if (etPassword != null) {
                id = R.id.etPasswordLayout;
                TextInputLayout etPasswordLayout = ViewBindings.findChildViewById(view, id);
                if (etPasswordLayout != null) {
                  id = R.id.img;
                  ImageView img = ViewBindings.findChildViewById(view, id);
                  if (img != null) {
                    id = R.id.layoutPin;
                    LinearLayout layoutPin = ViewBindings.findChildViewById(view, id);
                    if (layoutPin != null) {
                      id = R.id.layoutSecurityQuestion;
                      LinearLayout layoutSecurityQuestion = ViewBindings.findChildViewById(view, id);
                      if (layoutSecurityQuestion != null) {
                        id = R.id.spinner;
                        Spinner spinner = ViewBindings.findChildViewById(view, id);
                        if (spinner != null) {
                          // The title is looked up under txt_pin_title, and the field takes its
                          // camel-case form.
                          id = R.id.txt_pin_title;
                          TextView txtPinTitle = ViewBindings.findChildViewById(view, id);
                          if (txtPinTitle != null) {
                            // The root is cast only here, after all twelve children are found. A
                            // non-ScrollView root therefore throws ClassCastException only when
                            // every child is present.
                            return new FragmentPinLockBinding((ScrollView) view, btnContinue,
                                btnFinish, btnOK, etAnswer, etAnswerLayout, etPassword,
                                etPasswordLayout, img, layoutPin, layoutSecurityQuestion, spinner,
                                txtPinTitle);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // id stays at the first lookup that returned null. For example, if etPassword is found but
    // etPasswordLayout is not, the message names etPasswordLayout.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentPinLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout parameters without
    // adding the view yet.
    View root = inflater.inflate(R.layout.fragment_pin_lock, parent, false);
    // If attachToParent is true the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ScrollView getRootScrollView() {
    return rootScrollView;
  }

  /**
   * Returns the same object as getRootScrollView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootScrollView;
  }
}
