/*
 * Binds the activity_permissions_dice layout to typed fields: a RelativeLayout root, four
 * AppCompatButtons, three ImageViews and two nested RelativeLayouts. inflate builds the view tree,
 * optionally attaches it, and passes the root to bind. bind looks up the nine children in
 * declaration order and constructs the binding only when every one is present. A missing child
 * aborts bind with a NullPointerException naming that ID, so the factories never return a partly
 * filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PermissionsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatButton btnCamera;

    @NonNull
    public final AppCompatButton btnContinue;

    @NonNull
    public final AppCompatButton btnNotificationPermission;

    @NonNull
    public final AppCompatButton btnWrite;

    @NonNull
    public final ImageView iconCamera;

    @NonNull
    public final ImageView iconNoti;

    @NonNull
    public final ImageView iconWrite;

    @NonNull
    public final RelativeLayout layoutNotificationPermission;

    @NonNull
    public final RelativeLayout layoutWrite;

    /**
     * Ten views are stored in parameter order; a caller of this public constructor must keep that
     * order and pass non-null views, since nothing here checks them.
     */
    public PermissionsBinding(@NonNull RelativeLayout rootLayout, @NonNull AppCompatButton btnCamera,
            @NonNull AppCompatButton btnContinue, @NonNull AppCompatButton btnNotificationPermission,
            @NonNull AppCompatButton btnWrite, @NonNull ImageView iconCamera, @NonNull ImageView iconNoti,
            @NonNull ImageView iconWrite, @NonNull RelativeLayout layoutNotificationPermission,
            @NonNull RelativeLayout layoutWrite) {
        this.rootLayout = rootLayout;
        this.btnCamera = btnCamera;
        this.btnContinue = btnContinue;
        this.btnNotificationPermission = btnNotificationPermission;
        this.btnWrite = btnWrite;
        this.iconCamera = iconCamera;
        this.iconNoti = iconNoti;
        this.iconWrite = iconWrite;
        this.layoutNotificationPermission = layoutNotificationPermission;
        this.layoutWrite = layoutWrite;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Same object as getRoot, exposed as RelativeLayout.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static PermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for an unparented, unattached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent only lends layout parameters during inflation; whether the root is added to it is
        // decided by attachToParent below.
        View root = inflater.inflate(R.layout.activity_permissions_dice, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // A break out of this labeled block skips the constructor call and falls through to the
        // throw; labels and locals are separate namespaces, so the later String missingId does not
        // clash with the label.
        missingId: {
            id = R.id.btnCamera;
            AppCompatButton btnCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnCamera == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btnNotificationPermission;
            AppCompatButton btnNotificationPermission = ViewBindings.findChildViewById(rootView, id);
            if (btnNotificationPermission == null) {
                break missingId;
            }

            id = R.id.btnWrite;
            AppCompatButton btnWrite = ViewBindings.findChildViewById(rootView, id);
            if (btnWrite == null) {
                break missingId;
            }

            id = R.id.iconCamera;
            ImageView iconCamera = ViewBindings.findChildViewById(rootView, id);
            if (iconCamera == null) {
                break missingId;
            }

            id = R.id.iconNoti;
            ImageView iconNoti = ViewBindings.findChildViewById(rootView, id);
            if (iconNoti == null) {
                break missingId;
            }

            id = R.id.iconWrite;
            ImageView iconWrite = ViewBindings.findChildViewById(rootView, id);
            if (iconWrite == null) {
                break missingId;
            }

            // Nested layouts are required just like the buttons and icons, so a tree lacking
            // layoutNotificationPermission fails here even if all the other views exist.
            id = R.id.layoutNotificationPermission;
            RelativeLayout layoutNotificationPermission = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotificationPermission == null) {
                break missingId;
            }

            id = R.id.layoutWrite;
            RelativeLayout layoutWrite = ViewBindings.findChildViewById(rootView, id);
            if (layoutWrite == null) {
                break missingId;
            }

            // The root cast needs a RelativeLayout; the nine children are passed in the
            // constructor's parameter order.
            return new PermissionsBinding((RelativeLayout) rootView, btnCamera, btnContinue,
                    btnNotificationPermission, btnWrite, iconCamera, iconNoti, iconWrite,
                    layoutNotificationPermission, layoutWrite);
        }
        // Example: with the four buttons and iconCamera found but iconNoti absent, id is
        // R.id.iconNoti and the message ends in <package>:id/iconNoti; iconWrite and the two
        // layouts are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
