/*
 * Binds the activity_manage_space_dice layout to typed fields: a root LinearLayout, two
 * AppCompatButtons and a nested LinearLayout. Both inflate overloads inflate the layout and hand
 * the root to bind. bind looks up each required child and only then builds the binding, so any
 * instance the factories return holds no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ManageSpaceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatButton btnClear;

    @NonNull
    public final AppCompatButton btnDismiss;

    @NonNull
    public final LinearLayout layoutVerify;

    /**
     * Keeps the views as given without null checks; bind is what guarantees each one is present.
     */
    public ManageSpaceBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatButton btnClear,
            @NonNull AppCompatButton btnDismiss, @NonNull LinearLayout layoutVerify) {
        this.rootLayout = rootLayout;
        this.btnClear = btnClear;
        this.btnDismiss = btnDismiss;
        this.layoutVerify = layoutVerify;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static ManageSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ManageSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout parameters from it, while
        // attaching waits for the check below; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_manage_space_dice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ManageSpaceBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.btnClear;
            AppCompatButton btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btnDismiss;
            AppCompatButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
            if (btnDismiss == null) {
                break missingId;
            }

            id = R.id.layoutVerify;
            LinearLayout layoutVerify = ViewBindings.findChildViewById(rootView, id);
            if (layoutVerify == null) {
                break missingId;
            }

            // The root itself is cast, so bind expects a LinearLayout root; any other view type
            // raises ClassCastException.
            return new ManageSpaceBinding((LinearLayout) rootView, btnClear, btnDismiss, layoutVerify);
        }
        // Reached only by a break, with id holding the lookup that failed: if btnClear is found
        // and btnDismiss is not, the message ends in <package>:id/btnDismiss.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
