/*
 * Binds the history row layout design_history_dice: a LinearLayout root holding an image, a
 * layoutSelected container and four text views for date, opened app, time and type. inflate hands
 * the root to bind, which resolves the six children by id in field order and builds the binding,
 * or throws naming the first id missing. Most ids are read through the fully qualified R class,
 * which is the same class as the imported R, so the values match.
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

public final class HistoryItemBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;

    @NonNull public final ImageView image;
    /**
     * layoutSelected is a LinearLayout child distinct from rootLayout, so changes made through
     * this field affect only that inner container.
     */
    @NonNull public final LinearLayout layoutSelected;
    @NonNull public final TextView txtDate;
    @NonNull public final TextView txtOpenedApp;
    @NonNull public final TextView txtTime;
    @NonNull public final TextView txtType;

    /**
     * Stores the seven views as given, with no checks; bind is what ensures they are non-null.
     */
    public HistoryItemBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView image, @NonNull LinearLayout layoutSelected,
            @NonNull TextView txtDate, @NonNull TextView txtOpenedApp, @NonNull TextView txtTime,
            @NonNull TextView txtType) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.layoutSelected = layoutSelected;
        this.txtDate = txtDate;
        this.txtOpenedApp = txtOpenedApp;
        this.txtTime = txtTime;
        this.txtType = txtType;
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

    /**
     * Inflates with no parent, so no layout params are derived from the row root's layout_
     * attributes.
     */
    @NonNull
    public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here. The view is added afterwards so the returned root is the
        // item, not the parent.
        View root = inflater.inflate(com.cyvador.wtmp.snap.intruder.lockwatch.R.layout.design_history_dice,
                parent, false);
        // Requires a non-null parent when true; the row is then appended as the parent's last
        // child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs six lookups in the order image, layoutSelected, txtDate, txtOpenedApp, txtTime,
     * txtType. Each missing id throws NullPointerException with its resource name, so a layout
     * lacking both txtOpenedApp and txtType reports only txtOpenedApp.
     */
    @NonNull
    public static HistoryItemBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.image;
        // A view under R.id.image of a class other than ImageView fails this assignment with
        // ClassCastException instead of reaching the null check.
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Same lookup pattern through the fully qualified R; the id value is the one the imported
        // R would give.
        id = com.cyvador.wtmp.snap.intruder.lockwatch.R.id.layoutSelected;
        LinearLayout layoutSelected = ViewBindings.findChildViewById(rootView, id);
        if (layoutSelected == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = com.cyvador.wtmp.snap.intruder.lockwatch.R.id.txtDate;
        TextView txtDate = ViewBindings.findChildViewById(rootView, id);
        if (txtDate == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = com.cyvador.wtmp.snap.intruder.lockwatch.R.id.txtOpenedApp;
        TextView txtOpenedApp = ViewBindings.findChildViewById(rootView, id);
        if (txtOpenedApp == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = com.cyvador.wtmp.snap.intruder.lockwatch.R.id.txtTime;
        TextView txtTime = ViewBindings.findChildViewById(rootView, id);
        if (txtTime == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = com.cyvador.wtmp.snap.intruder.lockwatch.R.id.txtType;
        TextView txtType = ViewBindings.findChildViewById(rootView, id);
        if (txtType == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Throws ClassCastException if the root is not a LinearLayout; this is reached only after
        // all six children were found.
        return new HistoryItemBinding((LinearLayout) rootView, image, layoutSelected, txtDate,
                txtOpenedApp, txtTime, txtType);
    }
}
