package com.google.android.gms.internal.ads;

import android.os.Handler;

import thread.MainThreadUtils;

public final class PeriodicTicker implements Runnable {
    public final TickCallback callback;
    public boolean stopped = false;

    public PeriodicTicker(TickCallback callback) {
        this.callback = callback;
    }

    public final void stop() {
        // The flag is set before the last onTick() call, so a run already queued returns without
        // calling onTick again.
        this.stopped = true;
        this.callback.onTick();
    }

    // Starts running every 250 ms until stop() is called.
    public final void start() {
        this.stopped = false;
        scheduleNext();
    }

    public final void scheduleNext() {
        Handler handler = MainThreadUtils.handler;
        // Removing first keeps at most one pending post, so repeated start() calls do not speed up
        // the 250 ms rate.
        handler.removeCallbacks(this);
        handler.postDelayed(this, 250L);
    }

    @Override
    public final void run() {
        if (this.stopped) return;

        this.callback.onTick();
        scheduleNext();
    }
}
