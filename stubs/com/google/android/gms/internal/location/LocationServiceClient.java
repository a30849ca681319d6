/*
 * Serves location calls in this process. Each request becomes a Registration, stored under its
 * listener key or PendingIntent; registering under a key already in use stops the older one first.
 * A Registration subscribes to the LocationManager providers its priority selects. It wraps each
 * location in a one-location LocationResult and sends it to the holder's callback or through the
 * PendingIntent. It ends itself on expiry, on a cancelled PendingIntent, or once it has sent its
 * maximum number of updates. Unlike Play services, whose location service runs in its own process,
 * nothing here crosses a binder, and each status callback is answered on the calling thread before
 * the method returns.
 */
package com.google.android.gms.internal.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.Priority;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Play services' location service client (Play services is not on these
 * machines): runs each call in this process against Android's LocationManager. Requests listen to
 * the providers that their priority asks for; in mock mode they hear only the locations set
 * through setMockLocation.
 */
public class LocationServiceClient {
    /** The extra that marks a mock location. */
    private static final String MOCK_LOCATION_KEY = "mockLocation";
    /** The intent extra that LocationResult.extractResult reads. */
    private static final String EXTRA_LOCATION_RESULT = "com.google.android.gms.location.EXTRA_LOCATION_RESULT_BYTES";

    /** Receives the outcome of a callback registration and the end of the request. */
    public interface UpdatesCallback {
        void onResult(Status status);

        /** The service ended the request (expired, or all its updates delivered). */
        void onRemoved();
    }

    private final Context context;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** By listener key or PendingIntent. */
    private final Map<Object, Registration> registrations = new HashMap<>();
    private boolean mockMode;
    private Location mockLocation;

    public LocationServiceClient(Context context) {
        this.context = context;
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last known location of the providers in use (attribution tags are not kept apart in process). */
    public synchronized Location getLastLocation(String attributionTag) {
        if (mockMode) {
            return mockLocation;
        }
        Location newest = null;
        for (String provider : manager.getAllProviders()) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getElapsedRealtimeNanos() > newest.getElapsedRealtimeNanos())) {
                newest = location;
            }
        }
        return newest;
    }

    /** Available when a provider in use is enabled and a location is known. */
    public synchronized LocationAvailability getLocationAvailability() {
        boolean enabled = mockMode;
        for (String provider : manager.getProviders(true)) {
            enabled |= !LocationManager.PASSIVE_PROVIDER.equals(provider);
        }
        boolean available = enabled && getLastLocation(null) != null;
        Parcel parcel = Parcel.obtain();
        try {
            int start = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeInt(parcel, 1, 1);
            SafeParcelWriter.writeInt(parcel, 2, 1);
            SafeParcelWriter.writeLong(parcel, 3, 0L);
            // Below 1000 is available.
            SafeParcelWriter.writeInt(parcel, 4, available ? 0 : 1000);
            SafeParcelWriter.finishObjectHeader(parcel, start);
            parcel.setDataPosition(0);
            return LocationAvailability.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** Requests updates sent to a PendingIntent. */
    public void requestPendingIntentUpdates(InternalLocationRequest request, PendingIntent intent, IStatusCallback callback) throws RemoteException {
        register(intent, new Registration(request, null, intent, null));
        callback.onResult(Status.RESULT_SUCCESS);
    }

    /** Same as requestPendingIntentUpdates. */
    public void requestUpdates(InternalLocationRequest request, PendingIntent intent, IStatusCallback callback) throws RemoteException {
        requestPendingIntentUpdates(request, intent, callback);
    }

    /** Requests updates delivered to the holder's LocationCallback on the holder's looper. */
    public void requestCallbackUpdates(InternalLocationRequest request, ListenerHolder holder, UpdatesCallback callback) {
        register(holder.getListenerKey(), new Registration(request, holder, null, callback));
        callback.onResult(Status.RESULT_SUCCESS);
    }

    /** Removes the updates of a PendingIntent. */
    public synchronized void clearUpdates(PendingIntent intent) {
        Registration registration = registrations.remove(intent);
        if (registration != null) {
            registration.stop();
        }
    }

    public void removeUpdates(PendingIntent intent, IStatusCallback callback) throws RemoteException {
        clearUpdates(intent);
        callback.onResult(Status.RESULT_SUCCESS);
    }

    public void removePendingIntentUpdates(PendingIntent intent, IStatusCallback callback) throws RemoteException {
        removeUpdates(intent, callback);
    }

    public void removeUpdatesWithCallback(PendingIntent intent, IStatusCallback callback) throws RemoteException {
        removeUpdates(intent, callback);
    }

    /** Removes the updates of a listener: false when it has none. */
    public synchronized boolean removeListener(ListenerHolder.ListenerKey<?> key) {
        Registration registration = registrations.remove(key);
        if (registration != null) {
            registration.stop();
        }
        return registration != null;
    }

    /** Asks each provider in use to flush the locations it holds back. */
    public synchronized void flushLocations(IStatusCallback callback) throws RemoteException {
        for (Registration registration : registrations.values()) {
            for (String provider : registration.providers) {
                manager.requestFlush(provider, registration, 0);
            }
        }
        callback.onResult(Status.RESULT_SUCCESS);
    }

    /** Switches mock mode on or off; running requests move along. */
    public synchronized void setMockMode(boolean on, IStatusCallback callback) throws RemoteException {
        if (on != mockMode) {
            mockMode = on;
            mockLocation = null;
            for (Registration registration : new ArrayList<>(registrations.values())) {
                registration.stop();
                registration.start();
            }
        }
        callback.onResult(Status.RESULT_SUCCESS);
    }

    /** Reports a location through the mock provider; refused outside mock mode. */
    public synchronized void setMockLocation(Location location, IStatusCallback callback) throws RemoteException {
        if (!mockMode) {
            callback.onResult(new Status(CommonStatusCodes.DEVELOPER_ERROR, "Mock mode is off"));
            return;
        }
        Location mock = new Location(location);
        Bundle extras = mock.getExtras() != null ? mock.getExtras() : new Bundle();
        extras.putBoolean(MOCK_LOCATION_KEY, true);
        mock.setExtras(extras);
        mockLocation = mock;
        for (Registration registration : new ArrayList<>(registrations.values())) {
            registration.onLocationChanged(mock);
        }
        callback.onResult(Status.RESULT_SUCCESS);
    }

    private synchronized void register(Object key, Registration registration) {
        Registration old = registrations.put(key, registration);
        if (old != null) {
            old.stop();
        }
        registration.start();
    }

    private synchronized List<String> providersFor(int priority) {
        if (mockMode) {
            return Collections.emptyList();
        }
        // Only PRIORITY_HIGH_ACCURACY gets GPS; every other non-passive priority listens to the
        // network provider alone. Each provider reports on its own rather than being fused with
        // the others, and providers the device lacks are dropped, so a request may listen to none.
        List<String> wanted = priority == Priority.PRIORITY_PASSIVE
                ? Collections.singletonList(LocationManager.PASSIVE_PROVIDER)
                : priority == Priority.PRIORITY_HIGH_ACCURACY
                ? Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
                : Collections.singletonList(LocationManager.NETWORK_PROVIDER);
        List<String> providers = new ArrayList<>(wanted);
        providers.retainAll(manager.getAllProviders());
        return providers;
    }

    /** One request: listens to its providers until it is removed, expires or has all its updates. */
    private final class Registration implements LocationListener {
        final InternalLocationRequest request;
        final ListenerHolder holder;
        final PendingIntent intent;
        final UpdatesCallback callback;
        final Runnable expiry = this::end;
        List<String> providers = Collections.emptyList();
        int delivered;
        boolean active;

        Registration(InternalLocationRequest request, ListenerHolder holder, PendingIntent intent, UpdatesCallback callback) {
            this.request = request;
            this.holder = holder;
            this.intent = intent;
            this.callback = callback;
        }

        void start() {
            active = true;
            providers = providersFor(request.request.getPriority());
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, request.request.getIntervalMillis(),
                        request.request.getMinUpdateDistanceMeters(), this, Looper.getMainLooper());
            }
            long duration = request.request.getDurationMillis();
            if (duration != Long.MAX_VALUE && delivered == 0) {
                handler.postDelayed(expiry, duration);
            }
            Location last = getLastLocation(request.attributionTag);
            if (delivered == 0 && last != null && request.maxUpdateAgeMillis > 0
                    && SystemClock.elapsedRealtimeNanos() - last.getElapsedRealtimeNanos() <= request.maxUpdateAgeMillis * 1_000_000L) {
                onLocationChanged(last);
            }
        }

        void stop() {
            active = false;
            manager.removeUpdates(this);
            handler.removeCallbacks(expiry);
        }

        /** The service ends the request and tells the callback after any location already sent. */
        void end() {
            synchronized (LocationServiceClient.this) {
                registrations.values().remove(this);
            }
            stop();
            if (holder != null) {
                holder.notifyListener(new ListenerHolder.Notifier<Object>() {
                    @Override
                    public void notifyListener(Object listener) {
                        callback.onRemoved();
                    }

                    @Override
                    public void onNotifyListenerFailed() {
                        callback.onRemoved();
                    }
                });
            }
        }

        @Override
        public void onLocationChanged(Location location) {
            if (!active) {
                return;
            }
            delivered++;
            LocationResult result = LocationResult.create(Collections.singletonList(location));
            if (holder != null) {
                holder.notifyListener(new ListenerHolder.Notifier<LocationCallback>() {
                    @Override
                    public void notifyListener(LocationCallback listener) {
                        listener.onLocationResult(result);
                    }

                    @Override
                    public void onNotifyListenerFailed() {
                    }
                });
            } else {
                Intent fillIn = new Intent();
                SafeParcelableSerializer.serializeToIntentExtra(result, fillIn, EXTRA_LOCATION_RESULT);
                try {
                    intent.send(context, 0, fillIn);
                } catch (PendingIntent.CanceledException e) {
                    // A cancelled PendingIntent ends its request.
                    end();
                    return;
                }
            }
            if (request.singleUpdate || delivered >= request.request.getMaxUpdates()) {
                end();
            }
        }
    }
}
