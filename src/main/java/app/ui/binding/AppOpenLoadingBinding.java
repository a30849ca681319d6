/*
 * Holds typed references to the views of the app_open_loading layout: a RelativeLayout root and
 * one ImageView child under R.id.img. The inflate methods build the view tree and hand its root to
 * bind, which looks up the child by ID and throws a NullPointerException naming that ID if it is
 * absent, so a constructed binding always carries both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

public final class AppOpenLoadingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView img;

    public AppOpenLoadingBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView img) {
        this.rootLayout = rootLayout;
        this.img = img;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Passes a null parent and no attachment, so the root gets no LayoutParams from a container
     * until someone adds it.
     */
    @NonNull
    public static AppOpenLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static AppOpenLoadingBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached and adds the root by hand afterwards, while still passing
        // parent so the root's layout attributes become LayoutParams of the parent's type;
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.app_open_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppOpenLoadingBinding bind(@NonNull View view) {
        int id = R.id.img;
        ImageView img = ViewBindings.findChildViewById(view, R.id.img);
        if (img != null) {
            return new AppOpenLoadingBinding((RelativeLayout) view, img);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
