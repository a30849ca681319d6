package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

import h.o0_2;
import h.q0_2;
import app.views.c_2;
import app.views.d_2;

/**
 * Binding for activity_permissions_dice: nine required children under a RelativeLayout root. The
 * constructor stores what it is given without null checks; only bind checks.
 */
public final class PermissionsBinding implements c_2 {
    @o0_2
    public final RelativeLayout rootLayout;

    @o0_2
    public final AppCompatButton btnCamera;

    @o0_2
    public final AppCompatButton btnContinue;

    @o0_2
    public final AppCompatButton btnNotificationPermission;

    @o0_2
    public final AppCompatButton btnWrite;

    @o0_2
    public final ImageView iconCamera;

    @o0_2
    public final ImageView iconNoti;

    @o0_2
    public final ImageView iconWrite;

    @o0_2
    public final RelativeLayout layoutNotificationPermission;

    @o0_2
    public final RelativeLayout layoutWrite;

    public PermissionsBinding(@o0_2 RelativeLayout rootLayout, @o0_2 AppCompatButton btnCamera,
            @o0_2 AppCompatButton btnContinue, @o0_2 AppCompatButton btnNotificationPermission,
            @o0_2 AppCompatButton btnWrite, @o0_2 ImageView iconCamera, @o0_2 ImageView iconNoti,
            @o0_2 ImageView iconWrite, @o0_2 RelativeLayout layoutNotificationPermission,
            @o0_2 RelativeLayout layoutWrite) {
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
    @o0_2
    public View getRoot() {
        return rootLayout;
    }

    @o0_2
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * With no parent, the inflated root gets no parent-derived layout params and is not attached
     * anywhere.
     */
    @o0_2
    public static PermissionsBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static PermissionsBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
            boolean attachToParent) {
        // Always inflated detached. With attachToRoot true, inflate would return parent instead of
        // the layout root, and bind's cast would then test the wrong view.
        View root = inflater.inflate(R.layout.activity_permissions_dice, parent, false);
        // attachToParent true with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static PermissionsBinding bind(@o0_2 View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Checked in declaration order. If both btnCamera and iconWrite are missing, only
            // btnCamera is reported.
            id = R.id.btnCamera;
            AppCompatButton btnCamera = (AppCompatButton) d_2.a(rootView, id);
            if (btnCamera == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            AppCompatButton btnContinue = (AppCompatButton) d_2.a(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btnNotificationPermission;
            AppCompatButton btnNotificationPermission = (AppCompatButton) d_2.a(rootView, id);
            if (btnNotificationPermission == null) {
                break missingId;
            }

            id = R.id.btnWrite;
            AppCompatButton btnWrite = (AppCompatButton) d_2.a(rootView, id);
            if (btnWrite == null) {
                break missingId;
            }

            id = R.id.iconCamera;
            ImageView iconCamera = (ImageView) d_2.a(rootView, id);
            if (iconCamera == null) {
                break missingId;
            }

            id = R.id.iconNoti;
            ImageView iconNoti = (ImageView) d_2.a(rootView, id);
            if (iconNoti == null) {
                break missingId;
            }

            id = R.id.iconWrite;
            ImageView iconWrite = (ImageView) d_2.a(rootView, id);
            if (iconWrite == null) {
                break missingId;
            }

            // layoutNotificationPermission and layoutWrite must be RelativeLayouts in the layout.
            // Another type fails the cast with ClassCastException, not with the missing-view
            // error.
            id = R.id.layoutNotificationPermission;
            RelativeLayout layoutNotificationPermission = (RelativeLayout) d_2.a(rootView, id);
            if (layoutNotificationPermission == null) {
                break missingId;
            }

            id = R.id.layoutWrite;
            RelativeLayout layoutWrite = (RelativeLayout) d_2.a(rootView, id);
            if (layoutWrite == null) {
                break missingId;
            }

            return new PermissionsBinding((RelativeLayout) rootView, btnCamera, btnContinue,
                    btnNotificationPermission, btnWrite, iconCamera, iconNoti, iconWrite,
                    layoutNotificationPermission, layoutWrite);
        }
        // Reached only via break, so id is never an ID that was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
