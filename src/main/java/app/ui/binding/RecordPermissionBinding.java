/*
 * Binds the recording permission layout to its button and two image views, with a LinearLayout
 * root. bind checks the three ids in order and throws for the first one it cannot find. Otherwise
 * it returns a binding whose fields are all set.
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

public final class RecordPermissionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatButton btnRecord;

    @NonNull
    public final ImageView iconCamera;

    @NonNull
    public final ImageView permissionExit;

    public RecordPermissionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnRecord,
            @NonNull ImageView iconCamera, @NonNull ImageView permissionExit) {
        this.rootLayout = rootView;
        this.btnRecord = btnRecord;
        this.iconCamera = iconCamera;
        this.permissionExit = permissionExit;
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

    @NonNull
    public static RecordPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. If asked, the root is added to parent afterwards, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_record_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks btnRecord, then iconCamera, then permission_exit. If several are absent, only the
     * first in that order appears in the message.
     */
    @NonNull
    public static RecordPermissionBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so the error below can name a missing one.
        int id;
        missingId: {
            id = R.id.btnRecord;
            AppCompatButton btnRecord = ViewBindings.findChildViewById(rootView, id);
            if (btnRecord == null) {
                break missingId;
            }

            id = R.id.iconCamera;
            ImageView iconCamera = ViewBindings.findChildViewById(rootView, id);
            if (iconCamera == null) {
                break missingId;
            }

            id = R.id.permission_exit;
            ImageView permissionExit = ViewBindings.findChildViewById(rootView, id);
            if (permissionExit == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, which throws ClassCastException for any other root
            // type.
            return new RecordPermissionBinding((LinearLayout) rootView, btnRecord, iconCamera, permissionExit);
        }
        // The numeric id left by the failed lookup is resolved to its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
