/*
 * Binds the restart layout to its restart button and its exit image, under a LinearLayout root.
 * bind looks up the two ids in order and throws on the first one missing, so a built binding
 * always holds both views.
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

public final class RestartLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatButton btnRestart;

    @NonNull
    public final ImageView dialogExit;

    public RestartLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnRestart,
            @NonNull ImageView dialogExit) {
        this.rootLayout = rootView;
        this.btnRestart = btnRestart;
        this.dialogExit = dialogExit;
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
    public static RestartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RestartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root. A true
        // attachToParent then adds it to parent, which therefore must not be null.
        View root = inflater.inflate(R.layout.layout_restart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a LinearLayout root with both ids present beneath it. If both are absent, the message
     * names btnRestart, since it is checked first.
     */
    @NonNull
    public static RestartLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so the error below can name a missing one.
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

            // Reached only when both lookups succeed. The cast throws if the root is not a
            // LinearLayout.
            return new RestartLayoutBinding((LinearLayout) rootView, btnRestart, dialogExit);
        }
        // Turns the failing id into its full resource name so the exception says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
