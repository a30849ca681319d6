/*
 * Binds the activity_pattern_verification layout to typed fields: a RelativeLayout root, an
 * ImageView, two LinearLayouts, a PatternLockView from the patternlockview library and three
 * TextViews. inflate produces the root and passes it to bind. bind fetches the seven children in a
 * fixed order and constructs the binding only after all are found; a missing one aborts with a
 * NullPointerException naming its resource. Fields are final and assigned once, so a binding keeps
 * pointing at the same views for its lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.cyvador.wtmp.snap.intruder.lockwatch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PatternVerificationBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout layoutPattern;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final PatternLockView patternLockView;

    @NonNull
    public final TextView txtForgotPassword;

    @NonNull
    public final TextView patternTitleText;

    @NonNull
    public final TextView setPatternText;

    /**
     * Assigns the eight views unchecked; callers of this public constructor must pass non-null
     * views themselves, as bind does.
     */
    public PatternVerificationBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView imgBack,
            @NonNull LinearLayout layoutPattern, @NonNull LinearLayout layoutTitle,
            @NonNull PatternLockView patternLockView, @NonNull TextView txtForgotPassword,
            @NonNull TextView patternTitleText, @NonNull TextView setPatternText) {
        this.rootLayout = rootLayout;
        this.imgBack = imgBack;
        this.layoutPattern = layoutPattern;
        this.layoutTitle = layoutTitle;
        this.patternLockView = patternLockView;
        this.txtForgotPassword = txtForgotPassword;
        this.patternTitleText = patternTitleText;
        this.setPatternText = setPatternText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Returns the same root as getRoot, typed as RelativeLayout.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static PatternVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PatternVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that attaching can be made conditional below; parent, if
        // given, still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_pattern_verification, parent, false);
        // This branch is entered only when attachToParent is true, and then parent must be
        // non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PatternVerificationBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Breaking out of this labeled block skips the return and lands on the throw below; the
        // label and the later String local share a name, which Java allows because labels live in
        // their own namespace.
        missingId: {
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.layoutPattern;
            LinearLayout layoutPattern = ViewBindings.findChildViewById(rootView, id);
            if (layoutPattern == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.pattern_lock_view;
            PatternLockView patternLockView = ViewBindings.findChildViewById(rootView, id);
            if (patternLockView == null) {
                break missingId;
            }

            id = R.id.txtForgotPassword;
            TextView txtForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (txtForgotPassword == null) {
                break missingId;
            }

            id = R.id.txt_pattern_title;
            TextView patternTitleText = ViewBindings.findChildViewById(rootView, id);
            if (patternTitleText == null) {
                break missingId;
            }

            id = R.id.txtSetPattern;
            TextView setPatternText = ViewBindings.findChildViewById(rootView, id);
            if (setPatternText == null) {
                break missingId;
            }

            // Casting the root requires the top view of activity_pattern_verification, or any view
            // passed to bind, to be a RelativeLayout.
            return new PatternVerificationBinding((RelativeLayout) rootView, imgBack, layoutPattern, layoutTitle,
                    patternLockView, txtForgotPassword, patternTitleText, setPatternText);
        }
        // Example: with img_back through pattern_lock_view present and txtForgotPassword absent,
        // id is R.id.txtForgotPassword here and the message ends in
        // <package>:id/txtForgotPassword.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
