package com.google.android.gms.internal.location;

import com.google.android.gms.location.LocationRequest;

/**
 * Stand-in for Google Play services' internal location request (part of the in-process location
 * service stand-in a0_2): the public request plus what the client adds to it.
 */
public class c0_2 {
    public final LocationRequest request;
    /** The attribution tag of the client that sends the request. */
    public String F;
    /** The request ends after its first location. */
    public boolean E;
    /** A last known location at most this old is delivered at once (0: none). */
    public long maxUpdateAgeMillis;

    protected c0_2(String tag, LocationRequest request) {
        this.F = tag;
        this.request = request;
    }

    public static c0_2 X(String tag, LocationRequest request) {
        return new c0_2(tag, request);
    }

    public c0_2 b0(long maxUpdateAgeMillis) {
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
        return this;
    }
}
