package app.views;

import android.view.View;

import androidx.annotation.NonNull;

public interface RootHolder {
    /**
     * Implementations must return a non-null View on every call.
     */
    @NonNull
    View getRoot();
}
