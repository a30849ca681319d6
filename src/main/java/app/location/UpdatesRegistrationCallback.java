package app.location;

import com.google.android.gms.location.LocationCallback;

/**
 * When the service ends a request by itself, unregisters its callback from the client and tells
 * the request's notifier, if any.
 */
public final class UpdatesRegistrationCallback implements ListenerNotifier {
    private final FusedLocationClient client;
    private final ListenerUnregistrar unregistrar;
    private final LocationCallback callback;
    private final ListenerNotifier notifier;

    public UpdatesRegistrationCallback(FusedLocationClient client, ListenerUnregistrar unregistrar,
                                       LocationCallback callback, ListenerNotifier notifier) {
        this.client = client;
        this.unregistrar = unregistrar;
        this.callback = callback;
        this.notifier = notifier;
    }

    @Override
    public void onRemoved() {
        unregistrar.markRemoved();
        client.removeLocationUpdates(callback);
        if (notifier != null) {
            notifier.onRemoved();
        }
    }
}
