/*
 * Binds the layout_permission layout to a LinearLayout root, an AppCompatButton and an ImageView.
 * inflate creates the view tree and bind resolves its two required children. The binding is built
 * only when both exist; otherwise bind throws a NullPointerException with the missing resource's
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PermissionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatButton btnRestart;

    @NonNull
    public final ImageView dialogExit;

    /**
     * Takes the views as given; only bind checks them for null.
     */
    public PermissionBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatButton btnRestart,
            @NonNull ImageView dialogExit) {
        this.rootLayout = rootLayout;
        this.btnRestart = btnRestart;
        this.dialogExit = dialogExit;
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
    public static PermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent only supplies layout parameters here; attaching happens below if attachToParent
        // is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.btnRestart;
            AppCompatButton btnRestart = ViewBindings.findChildViewById(rootView, id);
            if (btnRestart == null) {
                break missingId;
            }

            id = R.id.dialog_exit;
            ImageView dialogExit = ViewBindings.findChildViewById(rootView, id);
            if (dialogExit == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; the cast needs the root to be a
            // LinearLayout.
            return new PermissionBinding((LinearLayout) rootView, btnRestart, dialogExit);
        }
        // If btnRestart is found but dialog_exit is not, id is R.id.dialog_exit and the message
        // ends in <package>:id/dialog_exit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
