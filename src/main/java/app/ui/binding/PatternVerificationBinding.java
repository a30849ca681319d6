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

import h.o0_2;
import h.q0_2;
import app.views.c_2;
import app.views.d_2;

/**
 * Binding for activity_pattern_verification: a RelativeLayout root plus seven required children,
 * all final and non-null once bind returns.
 */
public final class PatternVerificationBinding implements c_2 {
    @o0_2
    public final RelativeLayout rootLayout;

    @o0_2
    public final ImageView imgBack;

    @o0_2
    public final LinearLayout layoutPattern;

    @o0_2
    public final LinearLayout layoutTitle;

    @o0_2
    public final PatternLockView patternLockView;

    @o0_2
    public final TextView txtForgotPassword;

    @o0_2
    public final TextView patternTitleText;

    @o0_2
    public final TextView setPatternText;

    public PatternVerificationBinding(@o0_2 RelativeLayout rootLayout, @o0_2 ImageView imgBack,
            @o0_2 LinearLayout layoutPattern, @o0_2 LinearLayout layoutTitle,
            @o0_2 PatternLockView patternLockView, @o0_2 TextView txtForgotPassword,
            @o0_2 TextView patternTitleText, @o0_2 TextView setPatternText) {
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
    @o0_2
    public View getRoot() {
        return rootLayout;
    }

    @o0_2
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @o0_2
    public static PatternVerificationBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static PatternVerificationBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root, which bind then casts. A
        // given parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_pattern_verification, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static PatternVerificationBinding bind(@o0_2 View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Some IDs differ from field names (img_back, pattern_lock_view, txt_pattern_title,
            // txtSetPattern). The exception names the ID, so search the layout by that name.
            id = R.id.img_back;
            ImageView imgBack = (ImageView) d_2.a(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.layoutPattern;
            LinearLayout layoutPattern = (LinearLayout) d_2.a(rootView, id);
            if (layoutPattern == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            LinearLayout layoutTitle = (LinearLayout) d_2.a(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.pattern_lock_view;
            PatternLockView patternLockView = (PatternLockView) d_2.a(rootView, id);
            if (patternLockView == null) {
                break missingId;
            }

            id = R.id.txtForgotPassword;
            TextView txtForgotPassword = (TextView) d_2.a(rootView, id);
            if (txtForgotPassword == null) {
                break missingId;
            }

            id = R.id.txt_pattern_title;
            TextView patternTitleText = (TextView) d_2.a(rootView, id);
            if (patternTitleText == null) {
                break missingId;
            }

            id = R.id.txtSetPattern;
            TextView setPatternText = (TextView) d_2.a(rootView, id);
            if (setPatternText == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. A layout whose root changes type fails this cast
            // rather than the null checks above.
            return new PatternVerificationBinding((RelativeLayout) rootView, imgBack, layoutPattern, layoutTitle,
                    patternLockView, txtForgotPassword, patternTitleText, setPatternText);
        }
        // Only reachable by a break; id is the last lookup tried, which is the first missing child
        // in the order above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
