package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public final class ll1 implements eh4 {
    public final il1 a;

    @Override
    public final Object b() {
        // The holder's field is read at each call, so later changes to il1.a show through.
        JSONObject json = this.a.a;
        mh4.b(json);
        return json;
    }

    public ll1(il1 holder) {
        this.a = holder;
    }

    public final JSONObject a() {
        JSONObject json = this.a.a;
        mh4.b(json);
        return json;
    }
}
