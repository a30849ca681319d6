/*
 * Binds the layout_permission_request layout to a RelativeLayout root, an AppCompatButton, an
 * ImageView and a TextView. The inflate overloads build the view tree and pass its root to bind.
 * bind resolves btnRetry, noThanks and txtContent in that order and either returns a binding
 * holding all of them or throws a NullPointerException naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PermissionRequestBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatButton btnRetry;

    @NonNull
    public final ImageView noThanks;

    @NonNull
    public final TextView txtContent;

    public PermissionRequestBinding(@NonNull RelativeLayout rootLayout, @NonNull AppCompatButton btnRetry,
            @NonNull ImageView noThanks, @NonNull TextView txtContent) {
        this.rootLayout = rootLayout;
        this.btnRetry = btnRetry;
        this.noThanks = noThanks;
        this.txtContent = txtContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Returns the root held for getRoot, typed as RelativeLayout.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static PermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build the root's layout parameters from, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_permission_request, parent, false);
        // addView runs only on request, and then parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionRequestBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.btnRetry;
            AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.noThanks;
            ImageView noThanks = ViewBindings.findChildViewById(rootView, id);
            if (noThanks == null) {
                break missingId;
            }

            id = R.id.txtContent;
            TextView txtContent = ViewBindings.findChildViewById(rootView, id);
            if (txtContent == null) {
                break missingId;
            }

            // The root passed to bind must be a RelativeLayout for this cast to succeed.
            return new PermissionRequestBinding((RelativeLayout) rootView, btnRetry, noThanks, txtContent);
        }
        // Example: btnRetry is found and noThanks is missing, so the break leaves id at
        // R.id.noThanks and the message ends in <package>:id/noThanks without txtContent ever
        // being looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
