/*
 * Binds one list row layout, R.layout.design_applist_dice, whose LinearLayout root holds two image
 * views and two text views. inflate builds the row and calls bind, which resolves the four
 * children by id and builds the binding, or throws on the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

public final class AppListItemBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;

    /**
     * Filled from R.id.icon_app; txtApp and txtTime likewise come from the snake case ids txt_app
     * and txt_time.
     */
    @NonNull public final ImageView iconApp;
    @NonNull public final ImageView iconArrow;
    @NonNull public final TextView txtApp;
    @NonNull public final TextView txtTime;

    /**
     * Stores the given views unchecked; bind is the path that guarantees each one is non-null.
     */
    public AppListItemBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView iconApp, @NonNull ImageView iconArrow, @NonNull TextView txtApp,
            @NonNull TextView txtTime) {
        this.rootLayout = rootLayout;
        this.iconApp = iconApp;
        this.iconArrow = iconArrow;
        this.txtApp = txtApp;
        this.txtTime = txtTime;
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
    public static AppListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent's type supply layout params
        // while the caller keeps control of when the row joins the parent.
        View root = inflater.inflate(R.layout.design_applist_dice, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks icon_app, iconArrow, txt_app and txt_time in that order; the first null lookup throws
     * with that id's resource name, so a row without txt_time fails with a message ending in
     * id/txt_time.
     */
    @NonNull
    public static AppListItemBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.icon_app;
        ImageView iconApp = ViewBindings.findChildViewById(rootView, id);
        if (iconApp == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.iconArrow;
        ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
        if (iconArrow == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.txt_app;
        TextView txtApp = ViewBindings.findChildViewById(rootView, id);
        if (txtApp == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.txt_time;
        TextView txtTime = ViewBindings.findChildViewById(rootView, id);
        if (txtTime == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Casts the root to LinearLayout only after all four children were found; any other root
        // type throws ClassCastException here.
        return new AppListItemBinding((LinearLayout) rootView, iconApp, iconArrow, txtApp, txtTime);
    }
}
