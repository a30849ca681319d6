/*
 * Binds the activity_user_consent_dice layout, a LinearLayout root holding one AppCompatButton and
 * two TextViews. Creation runs through inflate or inflateWithParent into bind, which resolves the
 * three IDs in turn and returns a binding only when all are present, otherwise throwing a
 * NullPointerException that names the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

public final class UserConsentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatButton btnAgree;

    /**
     * txtPrivacy and txtTermCondition come from R.id.txt_privacy and R.id.txt_termcondition; the
     * camelCase field names differ from the snake_case IDs.
     */
    @NonNull
    public final TextView txtPrivacy;

    @NonNull
    public final TextView txtTermCondition;

    public UserConsentBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull AppCompatButton btnAgree,
            @NonNull TextView txtPrivacy,
            @NonNull TextView txtTermCondition) {
        this.rootLayout = rootLayout;
        this.btnAgree = btnAgree;
        this.txtPrivacy = txtPrivacy;
        this.txtTermCondition = txtTermCondition;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Null parent and no attachment; the caller adds getRoot to a container itself if needed.
     */
    @NonNull
    public static UserConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static UserConsentBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_user_consent_dice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserConsentBinding bind(@NonNull View view) {
        // Lookups run btnAgree, txt_privacy, txt_termcondition; if the last two were both absent,
        // the message names txt_privacy because the chain stops at the first null.
        int id = R.id.btnAgree;
        AppCompatButton btnAgree = ViewBindings.findChildViewById(view, R.id.btnAgree);
        if (btnAgree != null) {
            id = R.id.txt_privacy;
            TextView txtPrivacy = ViewBindings.findChildViewById(view, R.id.txt_privacy);
            if (txtPrivacy != null) {
                id = R.id.txt_termcondition;
                TextView txtTermCondition = ViewBindings.findChildViewById(view, R.id.txt_termcondition);
                if (txtTermCondition != null) {
                    // Only reached with all three views found; the unchecked cast requires a
                    // LinearLayout root.
                    return new UserConsentBinding((LinearLayout) view,
                            btnAgree,
                            txtPrivacy,
                            txtTermCondition);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
