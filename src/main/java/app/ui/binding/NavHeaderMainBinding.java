/*
 * Binds the nav_header_main_dice layout, a LinearLayout root holding one required TextView under
 * R.id.txtEnable. inflate and inflateWithParent create the tree from that layout and pass its root
 * to bind, which can also be called directly on a tree inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

public final class NavHeaderMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView txtEnable;

    public NavHeaderMainBinding(@NonNull LinearLayout rootLayout, @NonNull TextView txtEnable) {
        this.rootLayout = rootLayout;
        this.txtEnable = txtEnable;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
     */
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
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static NavHeaderMainBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.nav_header_main_dice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavHeaderMainBinding bind(@NonNull View view) {
        // id records which lookup is in progress, so the failure message below names exactly the
        // view that was not found.
        int id = R.id.txtEnable;
        TextView txtEnable = ViewBindings.findChildViewById(view, R.id.txtEnable);
        if (txtEnable != null) {
            // The cast assumes the layout's top element is a LinearLayout; a tree with another
            // root class fails here with ClassCastException.
            return new NavHeaderMainBinding((LinearLayout) view, txtEnable);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
