/*
 * Binds the activity_pin_verification layout to typed fields: a RelativeLayout root, an
 * AppCompatButton, an ImageView, a LinearLayout, a PinView from the com.chaos.view library and
 * three TextViews. inflate produces the view tree and bind resolves the seven children in order.
 * bind returns a binding only after all are found and otherwise throws a NullPointerException with
 * the missing ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;
import com.chaos.view.PinView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PinVerificationBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final TextView loginText;

    @NonNull
    public final PinView pinView;

    @NonNull
    public final TextView txtForgotPassword;

    @NonNull
    public final TextView pinTitleText;

    /**
     * Stores the eight views unchecked; bind is what ensures each one is non-null before calling
     * this.
     */
    public PinVerificationBinding(@NonNull RelativeLayout rootLayout, @NonNull AppCompatButton btnNext,
            @NonNull ImageView imgBack, @NonNull LinearLayout layoutTitle, @NonNull TextView loginText,
            @NonNull PinView pinView, @NonNull TextView txtForgotPassword, @NonNull TextView pinTitleText) {
        this.rootLayout = rootLayout;
        this.btnNext = btnNext;
        this.imgBack = imgBack;
        this.layoutTitle = layoutTitle;
        this.loginText = loginText;
        this.pinView = pinView;
        this.txtForgotPassword = txtForgotPassword;
        this.pinTitleText = pinTitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Same root as getRoot, typed as RelativeLayout for callers.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static PinVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PinVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent for layout parameters but does not attach; the conditional
        // below does that, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_pin_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinVerificationBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Breaking out of this labeled block bypasses the return and reaches the throw, with id
        // left at the lookup that failed.
        missingId: {
            id = R.id.btnNext;
            AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.loginText;
            TextView loginText = ViewBindings.findChildViewById(rootView, id);
            if (loginText == null) {
                break missingId;
            }

            id = R.id.pinView;
            // The result is assigned to a PinView, so a view of another class under this ID raises
            // ClassCastException rather than the missing-view error.
            PinView pinView = ViewBindings.findChildViewById(rootView, id);
            if (pinView == null) {
                break missingId;
            }

            id = R.id.txtForgotPassword;
            TextView txtForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (txtForgotPassword == null) {
                break missingId;
            }

            id = R.id.txt_pin_title;
            TextView pinTitleText = ViewBindings.findChildViewById(rootView, id);
            if (pinTitleText == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout; the arguments follow the constructor's
            // parameter order.
            return new PinVerificationBinding((RelativeLayout) rootView, btnNext, imgBack, layoutTitle, loginText,
                    pinView, txtForgotPassword, pinTitleText);
        }
        // Example: if btnNext through pinView are present and txtForgotPassword is not, id is
        // R.id.txtForgotPassword and the message ends in <package>:id/txtForgotPassword;
        // txt_pin_title is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
