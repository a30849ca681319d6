/*
 * Binds the security question screen's layout, with its answer field, the field's TextInputLayout
 * wrapper, a continue button and labels, to typed references. inflate and bind work the same way
 * as the other bindings. Each id is looked up in order, and the first one missing stops the method
 * with an exception that names it, so a returned binding has all eight child views set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityQuestionVerificationBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatButton btnContinue;

    @NonNull
    public final TextInputEditText etAnswer;

    @NonNull
    public final TextInputLayout etAnswerLayout;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout layoutSubTitle;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final TextView txtForgotPassword;

    @NonNull
    public final TextView txtQuestion;

    /**
     * Fields are set from the arguments as passed, without checks. bind supplies them in this
     * exact order.
     */
    public ActivityQuestionVerificationBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnContinue, @NonNull TextInputEditText etAnswer,
            @NonNull TextInputLayout etAnswerLayout, @NonNull ImageView imgBack,
            @NonNull LinearLayout layoutSubTitle, @NonNull LinearLayout layoutTitle,
            @NonNull TextView txtForgotPassword, @NonNull TextView txtQuestion) {
        this.rootLayout = rootView;
        this.btnContinue = btnContinue;
        this.etAnswer = etAnswer;
        this.etAnswerLayout = etAnswerLayout;
        this.imgBack = imgBack;
        this.layoutSubTitle = layoutSubTitle;
        this.layoutTitle = layoutTitle;
        this.txtForgotPassword = txtForgotPassword;
        this.txtQuestion = txtQuestion;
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

    @NonNull
    public static ActivityQuestionVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuestionVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false at this point so that inflate returns the root. The caller's
        // attachToParent flag is applied by hand right after.
        View root = inflater.inflate(R.layout.activity_question_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a RelativeLayout containing every required id. A missing id or a different
     * root type throws instead of returning a partial binding.
     */
    @NonNull
    public static ActivityQuestionVerificationBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so the error below can name a missing one.
        int id;
        // Breaking out of this block skips the return and falls through to the error code, with id
        // naming the lookup that failed.
        missingId: {
            id = R.id.btnContinue;
            AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.etAnswer;
            TextInputEditText etAnswer = ViewBindings.findChildViewById(rootView, id);
            if (etAnswer == null) {
                break missingId;
            }

            // The wrapper layout and the edit text inside it are separate lookups. A layout
            // missing either one fails, even if the other is present.
            id = R.id.etAnswerLayout;
            TextInputLayout etAnswerLayout = ViewBindings.findChildViewById(rootView, id);
            if (etAnswerLayout == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.layoutSubTitle;
            LinearLayout layoutSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutSubTitle == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.txtForgotPassword;
            TextView txtForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (txtForgotPassword == null) {
                break missingId;
            }

            id = R.id.txtQuestion;
            TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
            if (txtQuestion == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after all eight lookups succeed, so a wrong root
            // type is reported as a ClassCastException, not as a missing id.
            return new ActivityQuestionVerificationBinding((RelativeLayout) rootView, btnContinue, etAnswer,
                    etAnswerLayout, imgBack, layoutSubTitle, layoutTitle, txtForgotPassword, txtQuestion);
        }
        // Converts the failing id into its full "package:type/entry" resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
