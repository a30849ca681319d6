package com.google.android.gms.internal.location;

import com.google.android.gms.location.LocationRequest;

/**
 * Stand-in for Google Play services' internal location request (part of the in-process location
 * service stand-in LocationServiceClient): the public request plus what the client adds to it.
 */
public class InternalLocationRequest {
    public final LocationRequest request;
    /** The attribution tag of the client that sends the request. */
    public String attributionTag;
    /** The request ends after its first location. */
    public boolean singleUpdate;
    /** A last known location at most this old is delivered at once (0: none). */
    public long maxUpdateAgeMillis;

    protected InternalLocationRequest(String tag, LocationRequest request) {
        this.attributionTag = tag;
        this.request = request;
    }

    public static InternalLocationRequest create(String tag, LocationRequest request) {
        return new InternalLocationRequest(tag, request);
    }

    public InternalLocationRequest setMaxUpdateAgeMillis(long maxUpdateAgeMillis) {
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
        return this;
    }
}
