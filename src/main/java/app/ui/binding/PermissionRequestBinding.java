package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

import h.o0_2;
import h.q0_2;
import app.views.c_2;
import app.views.d_2;

/**
 * Binding for layout_permission_request. It shares the IDs noThanks and txtContent with
 * PermissionSettingsBinding, but a layout binds here only if it also has btnRetry.
 */
public final class PermissionRequestBinding implements c_2 {
    @o0_2
    public final RelativeLayout rootLayout;

    @o0_2
    public final AppCompatButton btnRetry;

    @o0_2
    public final ImageView noThanks;

    @o0_2
    public final TextView txtContent;

    public PermissionRequestBinding(@o0_2 RelativeLayout rootLayout, @o0_2 AppCompatButton btnRetry,
            @o0_2 ImageView noThanks, @o0_2 TextView txtContent) {
        this.rootLayout = rootLayout;
        this.btnRetry = btnRetry;
        this.noThanks = noThanks;
        this.txtContent = txtContent;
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
    public static PermissionRequestBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static PermissionRequestBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation keeps the layout root as the returned view. The optional parent only
        // contributes layout params.
        View root = inflater.inflate(R.layout.layout_permission_request, parent, false);
        // A null parent reaches this line only if the caller passes attachToParent true, and
        // addView then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static PermissionRequestBinding bind(@o0_2 View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.btnRetry;
            AppCompatButton btnRetry = (AppCompatButton) d_2.a(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.noThanks;
            ImageView noThanks = (ImageView) d_2.a(rootView, id);
            if (noThanks == null) {
                break missingId;
            }

            id = R.id.txtContent;
            TextView txtContent = (TextView) d_2.a(rootView, id);
            if (txtContent == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root.
            return new PermissionRequestBinding((RelativeLayout) rootView, btnRetry, noThanks, txtContent);
        }
        // id holds the first child whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
