/*
 * Binds the layout_no_ads layout to typed fields: a root LinearLayout, an AppCompatButton, a
 * TextView and an ImageView. The one-argument inflate delegates with no parent, and the
 * three-argument one inflates and optionally attaches. Both finish in bind, which resolves every
 * child by ID and throws before building anything if one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoAdsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatButton btnDisable;

    @NonNull
    public final TextView btnPin;

    @NonNull
    public final ImageView dialogExit;

    public NoAdsBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatButton btnDisable,
            @NonNull TextView btnPin, @NonNull ImageView dialogExit) {
        this.rootLayout = rootLayout;
        this.btnDisable = btnDisable;
        this.btnPin = btnPin;
        this.dialogExit = dialogExit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Same object as getRoot, exposed as LinearLayout so callers skip the cast.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static NoAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is not attached during inflation; parent only supplies layout parameters, and
        // attachToParent decides below whether addView runs, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_no_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoAdsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.btnDisable;
            AppCompatButton btnDisable = ViewBindings.findChildViewById(rootView, id);
            if (btnDisable == null) {
                break missingId;
            }

            id = R.id.btnPin;
            // btnPin is looked up as a TextView, so any view class extending TextView satisfies
            // it.
            TextView btnPin = ViewBindings.findChildViewById(rootView, id);
            if (btnPin == null) {
                break missingId;
            }

            id = R.id.dialog_exit;
            ImageView dialogExit = ViewBindings.findChildViewById(rootView, id);
            if (dialogExit == null) {
                break missingId;
            }

            return new NoAdsBinding((LinearLayout) rootView, btnDisable, btnPin, dialogExit);
        }
        // id still holds the failed lookup; if only dialog_exit is missing, the message ends in
        // <package>:id/dialog_exit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
