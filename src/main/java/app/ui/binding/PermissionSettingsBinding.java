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
 * Binding for layout_permission_settings. It has the same shape as PermissionRequestBinding, but
 * with btnOpen in place of btnRetry.
 */
public final class PermissionSettingsBinding implements c_2 {
    @o0_2
    public final RelativeLayout rootLayout;

    @o0_2
    public final AppCompatButton btnOpen;

    @o0_2
    public final ImageView noThanks;

    @o0_2
    public final TextView txtContent;

    public PermissionSettingsBinding(@o0_2 RelativeLayout rootLayout, @o0_2 AppCompatButton btnOpen,
            @o0_2 ImageView noThanks, @o0_2 TextView txtContent) {
        this.rootLayout = rootLayout;
        this.btnOpen = btnOpen;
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
    public static PermissionSettingsBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static PermissionSettingsBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so bind receives the layout root. The parent, if any, is used here
        // only for layout params.
        View root = inflater.inflate(R.layout.layout_permission_settings, parent, false);
        // A null parent with attachToParent true throws from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static PermissionSettingsBinding bind(@o0_2 View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.btnOpen;
            AppCompatButton btnOpen = (AppCompatButton) d_2.a(rootView, id);
            if (btnOpen == null) {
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

            // rootView must be a RelativeLayout or this cast throws ClassCastException.
            return new PermissionSettingsBinding((RelativeLayout) rootView, btnOpen, noThanks, txtContent);
        }
        // id is the lookup that returned null. If several children are missing, only the first in
        // the order above is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
