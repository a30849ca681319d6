package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

import h.o0_2;
import h.q0_2;
import app.views.c_2;
import app.views.d_2;

/**
 * Holds the root and three required children of activity_manage_space_dice. Every field is set
 * once in the constructor and is never null when built by bind.
 */
public final class ManageSpaceBinding implements c_2 {
    @o0_2
    public final LinearLayout rootLayout;

    @o0_2
    public final AppCompatButton btnClear;

    @o0_2
    public final AppCompatButton btnDismiss;

    @o0_2
    public final LinearLayout layoutVerify;

    public ManageSpaceBinding(@o0_2 LinearLayout rootLayout, @o0_2 AppCompatButton btnClear,
            @o0_2 AppCompatButton btnDismiss, @o0_2 LinearLayout layoutVerify) {
        this.rootLayout = rootLayout;
        this.btnClear = btnClear;
        this.btnDismiss = btnDismiss;
        this.layoutVerify = layoutVerify;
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
    public static ManageSpaceBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static ManageSpaceBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the parent supply layout params while the layout's own
        // root is returned for bind. Attaching happens separately below.
        View root = inflater.inflate(R.layout.activity_manage_space_dice, parent, false);
        // If attachToParent is true, parent must not be null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static ManageSpaceBinding bind(@o0_2 View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.btnClear;
            AppCompatButton btnClear = (AppCompatButton) d_2.a(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btnDismiss;
            AppCompatButton btnDismiss = (AppCompatButton) d_2.a(rootView, id);
            if (btnDismiss == null) {
                break missingId;
            }

            id = R.id.layoutVerify;
            LinearLayout layoutVerify = (LinearLayout) d_2.a(rootView, id);
            if (layoutVerify == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; any other root type fails this cast with
            // ClassCastException.
            return new ManageSpaceBinding((LinearLayout) rootView, btnClear, btnDismiss, layoutVerify);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
