/*
 * Holds direct references to the views of the admin-lock layout so callers use typed fields
 * instead of repeated lookups. inflate and inflateAndAttach build the view tree and pass its root
 * to bind. bind finds each required child, throws if one is absent, and otherwise wraps the root
 * in a new instance. getRoot and getRootLayout then return that same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

public final class AdminLockBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatButton activateButton;

    @NonNull
    public final TextView pinText;

    @NonNull
    public final ImageView dialogExit;

    public AdminLockBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatButton activateButton,
            @NonNull TextView pinText, @NonNull ImageView dialogExit) {
        this.rootLayout = rootLayout;
        this.activateButton = activateButton;
        this.pinText = pinText;
        this.dialogExit = dialogExit;
    }

    @NonNull
    public static AdminLockBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        // The labeled block gives every failed lookup one shared exit to the throw below, with id
        // still set to the identifier that failed. If btnActivate is found but btnPin is not, the
        // message names btnPin and dialog_exit is never searched.
        missingId: {
            id = R.id.btnActivate;
            AppCompatButton activateButton = ViewBindings.findChildViewById(rootView, id);
            if (activateButton == null) {
                break missingId;
            }

            id = R.id.btnPin;
            TextView pinText = ViewBindings.findChildViewById(rootView, id);
            if (pinText == null) {
                break missingId;
            }

            id = R.id.dialog_exit;
            ImageView dialogExit = ViewBindings.findChildViewById(rootView, id);
            if (dialogExit == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new AdminLockBinding((LinearLayout) rootView, activateButton, pinText,
                    dialogExit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AdminLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static AdminLockBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than parent,
        // which is what bind needs. parent is used only to build the root's layout parameters, and
        // it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_adminlock, parent, false);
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
