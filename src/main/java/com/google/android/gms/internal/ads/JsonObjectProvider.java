package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public final class JsonObjectProvider implements ValueProvider {
    public final JsonObjectHolder holder;

    @Override
    public final Object get() {
        // The holder's field is read at each call, so later changes to JsonObjectHolder.json show
        // through.
        JSONObject json = this.holder.json;
        ProvidedValues.checkNotNull(json);
        return json;
    }

    public JsonObjectProvider(JsonObjectHolder holder) {
        this.holder = holder;
    }

    public final JSONObject getJsonObject() {
        JSONObject json = this.holder.json;
        ProvidedValues.checkNotNull(json);
        return json;
    }
}
