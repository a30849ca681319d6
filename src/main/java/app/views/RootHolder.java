package app.views;

import android.view.View;

import app.annotations.NeverNull;

public interface RootHolder {
    /**
     * Implementations must return a non-null View on every call.
     */
    @NeverNull
    View getRoot();
}
