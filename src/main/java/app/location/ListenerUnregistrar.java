package app.location;

import com.google.android.gms.common.api.internal.RemoteCall;

/**
 * The call that unregisters a callback from the location service.
 */
public interface ListenerUnregistrar extends RemoteCall {
    /** The service has already dropped the request, so unregistering needs no call to it. */
    void markRemoved();
}
