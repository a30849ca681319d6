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

import h.o0_2;
import h.q0_2;
import app.views.c_2;
import app.views.d_2;

/**
 * Binding for activity_pin_verification: a RelativeLayout root plus seven required children
 * including the PinView, all final.
 */
public final class PinVerificationBinding implements c_2 {
    @o0_2
    public final RelativeLayout rootLayout;

    @o0_2
    public final AppCompatButton btnNext;

    @o0_2
    public final ImageView imgBack;

    @o0_2
    public final LinearLayout layoutTitle;

    @o0_2
    public final TextView loginText;

    @o0_2
    public final PinView pinView;

    @o0_2
    public final TextView txtForgotPassword;

    @o0_2
    public final TextView pinTitleText;

    public PinVerificationBinding(@o0_2 RelativeLayout rootLayout, @o0_2 AppCompatButton btnNext,
            @o0_2 ImageView imgBack, @o0_2 LinearLayout layoutTitle, @o0_2 TextView loginText,
            @o0_2 PinView pinView, @o0_2 TextView txtForgotPassword, @o0_2 TextView pinTitleText) {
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
    @o0_2
    public View getRoot() {
        return rootLayout;
    }

    @o0_2
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @o0_2
    public static PinVerificationBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static PinVerificationBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind casts. Passing
        // parent still applies its layout params.
        View root = inflater.inflate(R.layout.activity_pin_verification, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static PinVerificationBinding bind(@o0_2 View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.btnNext;
            AppCompatButton btnNext = (AppCompatButton) d_2.a(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            // Some field names differ from IDs: imgBack comes from img_back, pinTitleText from
            // txt_pin_title.
            id = R.id.img_back;
            ImageView imgBack = (ImageView) d_2.a(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            LinearLayout layoutTitle = (LinearLayout) d_2.a(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.loginText;
            TextView loginText = (TextView) d_2.a(rootView, id);
            if (loginText == null) {
                break missingId;
            }

            id = R.id.pinView;
            PinView pinView = (PinView) d_2.a(rootView, id);
            if (pinView == null) {
                break missingId;
            }

            id = R.id.txtForgotPassword;
            TextView txtForgotPassword = (TextView) d_2.a(rootView, id);
            if (txtForgotPassword == null) {
                break missingId;
            }

            id = R.id.txt_pin_title;
            TextView pinTitleText = (TextView) d_2.a(rootView, id);
            if (pinTitleText == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new PinVerificationBinding((RelativeLayout) rootView, btnNext, imgBack, layoutTitle, loginText,
                    pinView, txtForgotPassword, pinTitleText);
        }
        // Only reachable by break. id is the first missing child in lookup order, so later missing
        // children go unreported until it is present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
