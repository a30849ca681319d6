package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

import h.o0_2;
import h.q0_2;
import app.views.c_2;
import app.views.d_2;

/**
 * Binding for layout_permission with a LinearLayout root and two required children, btnRestart and
 * dialogExit.
 */
public final class PermissionBinding implements c_2 {
    @o0_2
    public final LinearLayout rootLayout;

    @o0_2
    public final AppCompatButton btnRestart;

    @o0_2
    public final ImageView dialogExit;

    public PermissionBinding(@o0_2 LinearLayout rootLayout, @o0_2 AppCompatButton btnRestart,
            @o0_2 ImageView dialogExit) {
        this.rootLayout = rootLayout;
        this.btnRestart = btnRestart;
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
    public static PermissionBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static PermissionBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the layout root is what bind receives. Attachment to parent happens
        // after.
        View root = inflater.inflate(R.layout.layout_permission, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static PermissionBinding bind(@o0_2 View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.btnRestart;
            AppCompatButton btnRestart = (AppCompatButton) d_2.a(rootView, id);
            if (btnRestart == null) {
                break missingId;
            }

            id = R.id.dialog_exit;
            ImageView dialogExit = (ImageView) d_2.a(rootView, id);
            if (dialogExit == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout root is not a LinearLayout.
            return new PermissionBinding((LinearLayout) rootView, btnRestart, dialogExit);
        }
        // id is the lookup that returned null. getResourceName turns it into the package:type/name
        // form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
