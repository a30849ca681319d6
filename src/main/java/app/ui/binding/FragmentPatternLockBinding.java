/*
 * Gives typed access to the views of the fragment_pattern_lock layout: three buttons, two
 * PatternLockView widgets, an answer field, a spinner, several container rows and two text views,
 * all under a CustomScrollView root. Both inflate overloads create the tree and pass it to bind.
 * bind finds the children in a fixed order, casts the root, and builds the holder with sixteen
 * fields. The root is stored twice, as rootScrollView and as scrollView, and both fields refer to
 * the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andrognito.patternlockview.PatternLockView;
import com.cyvador.wtmp.snap.intruder.lockwatch.R;
import com.cyvador.wtmp.snap.intruder.lockwatch.utils.CustomScrollView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPatternLockBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to CustomScrollView. It is returned by getRootScrollView and
   * getRoot.
   */
  @NonNull
  public final CustomScrollView rootScrollView;

  @NonNull
  public final AppCompatButton btnClear;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final TextInputEditText etAnswer;

  @NonNull
  public final TextInputLayout etAnswerLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutPattern;

  @NonNull
  public final LinearLayout layoutSecurityQuestion;

  @NonNull
  public final PatternLockView patternLockView;

  @NonNull
  public final PatternLockView patternLockViewConfirm;

  /**
   * This field does not come from a child lookup. bind sets it to the root view itself, so it is
   * always the same object as rootScrollView.
   */
  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView txtPatternTitle;

  @NonNull
  public final TextView txtSetPattern;

  public FragmentPatternLockBinding(@NonNull CustomScrollView rootScrollView,
      @NonNull AppCompatButton btnClear, @NonNull AppCompatButton btnConfirm,
      @NonNull AppCompatButton btnFinish, @NonNull TextInputEditText etAnswer,
      @NonNull TextInputLayout etAnswerLayout, @NonNull ImageView img,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutPattern,
      @NonNull LinearLayout layoutSecurityQuestion, @NonNull PatternLockView patternLockView,
      @NonNull PatternLockView patternLockViewConfirm, @NonNull CustomScrollView scrollView,
      @NonNull Spinner spinner, @NonNull TextView txtPatternTitle,
      @NonNull TextView txtSetPattern) {
    this.rootScrollView = rootScrollView;
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.btnFinish = btnFinish;
    this.etAnswer = etAnswer;
    this.etAnswerLayout = etAnswerLayout;
    this.img = img;
    this.layoutButtons = layoutButtons;
    this.layoutPattern = layoutPattern;
    this.layoutSecurityQuestion = layoutSecurityQuestion;
    this.patternLockView = patternLockView;
    this.patternLockViewConfirm = patternLockViewConfirm;
    this.scrollView = scrollView;
    this.spinner = spinner;
    this.txtPatternTitle = txtPatternTitle;
    this.txtSetPattern = txtSetPattern;
  }

  /**
   * Checks the children one after another, each nested inside the success of the previous one. ID
   * resource names in snake case, such as pattern_lock_view, map to camel-case field names. The
   * order matters because the first child not found decides which ID the exception reports.
   */
  @NonNull
  public static FragmentPatternLockBinding bind(@NonNull View view) {
    int id;
    id = R.id.btnClear;
    AppCompatButton btnClear = ViewBindings.findChildViewById(view, id);
    if (btnClear != null) {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(view, id);
      if (btnConfirm != null) {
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
                id = R.id.layoutButtons;
                LinearLayout layoutButtons = ViewBindings.findChildViewById(view, id);
                if (layoutButtons != null) {
                  id = R.id.layoutPattern;
                  LinearLayout layoutPattern = ViewBindings.findChildViewById(view, id);
                  if (layoutPattern != null) {
                    id = R.id.layoutSecurityQuestion;
                    LinearLayout layoutSecurityQuestion = ViewBindings.findChildViewById(view, id);
                    if (layoutSecurityQuestion != null) {
                      // There are two separate PatternLockView lookups, pattern_lock_view and
                      // pattern_lock_view_confirm. Both must be present before the chain goes on.
                      id = R.id.pattern_lock_view;
                      PatternLockView patternLockView = ViewBindings.findChildViewById(view, id);
                      if (patternLockView != null) {
                        id = R.id.pattern_lock_view_confirm;
                        PatternLockView patternLockViewConfirm = ViewBindings.findChildViewById(view, id);
                        if (patternLockViewConfirm != null) {
                          // The root is cast here, between the pattern views and the spinner. A
                          // root of another type throws ClassCastException at this point, before
                          // any later child is checked. For example, a wrong root that also lacks
                          // the spinner reports the cast failure, not the spinner.
                          CustomScrollView scrollView = (CustomScrollView) view;
                          id = R.id.spinner;
                          Spinner spinner = ViewBindings.findChildViewById(view, id);
                          if (spinner != null) {
                            id = R.id.txt_pattern_title;
                            TextView txtPatternTitle = ViewBindings.findChildViewById(view, id);
                            if (txtPatternTitle != null) {
                              id = R.id.txtSetPattern;
                              TextView txtSetPattern = ViewBindings.findChildViewById(view, id);
                              if (txtSetPattern != null) {
                                // The root is passed twice, once directly and once through
                                // scrollView. This is how rootScrollView and scrollView end up
                                // holding the same view.
                                return new FragmentPatternLockBinding((CustomScrollView) view,
                                    btnClear, btnConfirm, btnFinish, etAnswer, etAnswerLayout,
                                    img, layoutButtons, layoutPattern, layoutSecurityQuestion,
                                    patternLockView, patternLockViewConfirm, scrollView, spinner,
                                    txtPatternTitle, txtSetPattern);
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
      }
    }
    // id holds the last ID that was tried, which is the one that returned null. For example, if
    // all views up to layoutPattern are found but layoutSecurityQuestion is not, the message names
    // layoutSecurityQuestion.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentPatternLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatternLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is set to false so a non-null parent only supplies layout parameters. Attaching
    // happens in the next step, if it was asked for.
    View root = inflater.inflate(R.layout.fragment_pattern_lock, parent, false);
    // A null parent together with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public CustomScrollView getRootScrollView() {
    return rootScrollView;
  }

  /**
   * Returns the same view as getRootScrollView, typed as a plain View for the ViewBinding
   * interface.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootScrollView;
  }
}
