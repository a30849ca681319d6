package com.google.android.gms.internal.ads;

import android.os.Handler;

import thread.MainThreadUtils;

public final class oo0 implements Runnable {
    public final zn0 p;
    public boolean x = false;

    public oo0(zn0 callback) {
        this.p = callback;
    }

    public final void a() {
        // The flag is set before the last D() call, so a run already queued returns without
        // calling D again.
        this.x = true;
        this.p.D();
    }

    // Starts running every 250 ms until a() is called.
    public final void b() {
        this.x = false;
        c();
    }

    public final void c() {
        Handler handler = MainThreadUtils.handler;
        // Removing first keeps at most one pending post, so repeated b() calls do not speed up the
        // 250 ms rate.
        handler.removeCallbacks(this);
        handler.postDelayed(this, 250L);
    }

    @Override
    public final void run() {
        if (this.x) return;

        this.p.D();
        c();
    }
}
