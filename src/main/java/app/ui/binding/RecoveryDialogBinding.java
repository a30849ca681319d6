/*
 * Wraps the recovery_dialog layout, keeping only its LinearLayout root because no child view is
 * required. Inflation follows the same detached-then-add steps as the other bindings, and bind
 * does no lookups, only a null check and a cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

public final class RecoveryDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public RecoveryDialogBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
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
    public static RecoveryDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static RecoveryDialogBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.recovery_dialog, parent, false);
        // attachToParent true needs a non-null parent, otherwise addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecoveryDialogBinding bind(@NonNull View view) {
        // With no child IDs to check, this null test is the only validation; it throws
        // NullPointerException carrying the text rootView rather than a missing-ID message.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new RecoveryDialogBinding((LinearLayout) view);
    }
}
