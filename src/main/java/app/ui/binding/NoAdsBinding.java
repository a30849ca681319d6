package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

import h.o0_2;
import h.q0_2;
import app.views.c_2;
import app.views.d_2;

/**
 * Binding for layout_no_ads. Field names need not match IDs: dialogExit comes from
 * R.id.dialog_exit, and the error message uses the resource name, not the field name.
 */
public final class NoAdsBinding implements c_2 {
    @o0_2
    public final LinearLayout rootLayout;

    @o0_2
    public final AppCompatButton btnDisable;

    @o0_2
    public final TextView btnPin;

    @o0_2
    public final ImageView dialogExit;

    public NoAdsBinding(@o0_2 LinearLayout rootLayout, @o0_2 AppCompatButton btnDisable,
            @o0_2 TextView btnPin, @o0_2 ImageView dialogExit) {
        this.rootLayout = rootLayout;
        this.btnDisable = btnDisable;
        this.btnPin = btnPin;
        this.dialogExit = dialogExit;
    }

    @Override
    @o0_2
    public View getRoot() {
        return rootLayout;
    }

    @o0_2
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @o0_2
    public static NoAdsBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static NoAdsBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root, not parent. A given
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.layout_no_ads, parent, false);
        // A true attachToParent with a null parent throws from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static NoAdsBinding bind(@o0_2 View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.btnDisable;
            AppCompatButton btnDisable = (AppCompatButton) d_2.a(rootView, id);
            if (btnDisable == null) {
                break missingId;
            }

            id = R.id.btnPin;
            TextView btnPin = (TextView) d_2.a(rootView, id);
            if (btnPin == null) {
                break missingId;
            }

            id = R.id.dialog_exit;
            ImageView dialogExit = (ImageView) d_2.a(rootView, id);
            if (dialogExit == null) {
                break missingId;
            }

            return new NoAdsBinding((LinearLayout) rootView, btnDisable, btnPin, dialogExit);
        }
        // Reached only through a break, so id holds the first lookup that returned null. The
        // lookup order decides which ID is reported when several are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
