/*
 * Binds the main layout, whose root is a DrawerLayout holding a NavigationView. bind casts the
 * root, requires nav_view, and builds an instance in which the root appears twice, once as
 * rootDrawer and once as drawerLayout. The inflate methods create the tree and forward it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;
import com.google.android.material.navigation.NavigationView;

public final class MainBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout rootDrawer;

    /**
     * When built through bind, this is the same object as rootDrawer, since bind passes the root
     * for both.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navigationView;

    public MainBinding(@NonNull DrawerLayout rootDrawer, @NonNull DrawerLayout drawerLayout,
            @NonNull NavigationView navigationView) {
        this.rootDrawer = rootDrawer;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }

    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        int id;
        // The cast runs before any lookup, so a root of another class throws ClassCastException
        // before nav_view is checked.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        id = R.id.nav_view;
        NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
        // With one required child no labeled block is needed; a missing nav_view throws at once
        // with its resource name.
        if (navigationView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new MainBinding(drawerLayout, drawerLayout, navigationView);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static MainBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public DrawerLayout getRootDrawer() {
        return rootDrawer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootDrawer;
    }
}
