/*
 * Binds the update-complete layout's install button and exit image into final fields so callers
 * act on them directly. bind checks that both children exist and wraps the root. The two inflate
 * methods create the tree first and then delegate to bind, so all three share the same validation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

public final class CompleteUpdateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatButton installButton;

    @NonNull
    public final ImageView permissionExit;

    public CompleteUpdateBinding(@NonNull LinearLayout rootLayout,
            @NonNull AppCompatButton installButton, @NonNull ImageView permissionExit) {
        this.rootLayout = rootLayout;
        this.installButton = installButton;
        this.permissionExit = permissionExit;
    }

    @NonNull
    public static CompleteUpdateBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        // Lookups run btnInstall first, then permission_exit. The first one absent is the one
        // reported, because id is reassigned just before each attempt.
        missingId: {
            id = R.id.btnInstall;
            AppCompatButton installButton = ViewBindings.findChildViewById(rootView, id);
            if (installButton == null) {
                break missingId;
            }

            id = R.id.permission_exit;
            ImageView permissionExit = ViewBindings.findChildViewById(rootView, id);
            if (permissionExit == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new CompleteUpdateBinding((LinearLayout) rootView, installButton, permissionExit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CompleteUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static CompleteUpdateBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the inflater returns the new root, so bind sees the layout
        // itself. A null parent means the root's layout attributes are not resolved against any
        // container.
        View root = inflater.inflate(R.layout.layout_complete_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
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
}
