/*
 * Binds the layout_permission_settings layout to a RelativeLayout root, an AppCompatButton, an
 * ImageView and a TextView. Both inflate overloads funnel into bind, which resolves btnOpen,
 * noThanks and txtContent by ID and only then constructs the binding. The child IDs noThanks and
 * txtContent are the same ones looked up for layout_permission_request, but each binding resolves
 * them only within its own root.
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

public final class PermissionSettingsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatButton btnOpen;

    @NonNull
    public final ImageView noThanks;

    @NonNull
    public final TextView txtContent;

    /**
     * Assigns without null checks; callers outside bind must supply non-null views.
     */
    public PermissionSettingsBinding(@NonNull RelativeLayout rootLayout, @NonNull AppCompatButton btnOpen,
            @NonNull ImageView noThanks, @NonNull TextView txtContent) {
        this.rootLayout = rootLayout;
        this.btnOpen = btnOpen;
        this.noThanks = noThanks;
        this.txtContent = txtContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static PermissionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so that attaching stays optional; a given parent still provides the
        // root's layout parameters.
        View root = inflater.inflate(R.layout.layout_permission_settings, parent, false);
        // attachToParent true requires a non-null parent, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionSettingsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.btnOpen;
            AppCompatButton btnOpen = ViewBindings.findChildViewById(rootView, id);
            if (btnOpen == null) {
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

            // The cast requires the inflated or supplied root to be a RelativeLayout.
            return new PermissionSettingsBinding((RelativeLayout) rootView, btnOpen, noThanks, txtContent);
        }
        // If btnOpen is the one missing, the first break fires with id at R.id.btnOpen, and the
        // message ends in <package>:id/btnOpen.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
