/*
 * Gives typed access to the email layout's save button, email input field, exit image and title
 * text. bind is the single place that validates the tree: it requires all four children, throws
 * naming the first one absent, and wraps the LinearLayout root. inflate and inflateAndAttach only
 * create the tree and forward it to bind, and getRoot returns the same root as getRootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

public final class EmailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatButton saveButton;

    @NonNull
    public final EditText emailEdit;

    @NonNull
    public final ImageView permissionExit;

    @NonNull
    public final TextView permissionTitle;

    /**
     * The constructor stores the references as given, and the NonNull annotations are not checked
     * at runtime. When views come through bind, each one has already been found non-null.
     */
    public EmailBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatButton saveButton,
            @NonNull EditText emailEdit, @NonNull ImageView permissionExit,
            @NonNull TextView permissionTitle) {
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.emailEdit = emailEdit;
        this.permissionExit = permissionExit;
        this.permissionTitle = permissionTitle;
    }

    @NonNull
    public static EmailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        // Order matters for error reporting. With btnSave and et_email present but permission_exit
        // missing, the block exits with id equal to permission_exit, and permission_title is never
        // searched.
        missingId: {
            id = R.id.btnSave;
            AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.et_email;
            EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
            if (emailEdit == null) {
                break missingId;
            }

            id = R.id.permission_exit;
            ImageView permissionExit = ViewBindings.findChildViewById(rootView, id);
            if (permissionExit == null) {
                break missingId;
            }

            id = R.id.permission_title;
            TextView permissionTitle = ViewBindings.findChildViewById(rootView, id);
            if (permissionTitle == null) {
                break missingId;
            }

            return new EmailBinding((LinearLayout) rootView, saveButton, emailEdit, permissionExit,
                    permissionTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static EmailBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflating so the returned view is the layout root.
        // Calling with attachToParent true and a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.layout_email, parent, false);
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
