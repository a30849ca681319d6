/*
 * Wraps the location service in calls that return a Task. Each public method builds a RemoteCall
 * with a method key and hands it to GoogleApi's doRead, doWrite or registerListener, which later
 * runs it with a LocationServiceClient and a TaskCompletionSource. Callback updates go through
 * requestUpdatesInternal, which ties one ListenerHolder to its register call and to a
 * ListenerRemover, so that removeLocationUpdates(LocationCallback) can find the holder again by
 * its key. PendingIntent updates skip the holder and call the service directly. Before each update
 * request is sent, the client's attribution tag is written into the InternalLocationRequest.
 */
package app.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.location.LocationServiceClient;
import com.google.android.gms.internal.location.InternalLocationRequest;
import com.google.android.gms.internal.location.LooperHelper;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import androidx.annotation.VisibleForTesting;
import app.api.Api;
import app.api.GoogleApi;
import app.api.internal.RemoteCallBuilder;

public class FusedLocationClient extends GoogleApi<Api.ApiOptions.NoOptions> {
    @NonNull public static final String VERTICAL_ACCURACY_KEY = "verticalAccuracy";
    /**
     * Same value as FusedLocationApi.MOCK_LOCATION.
     */
    @NonNull public static final String MOCK_LOCATION_KEY = "mockLocation";

    /**
     * Runs inside a RemoteCall and sets no result itself; completion is left to the
     * PendingIntentTaskCallback that wraps taskSource.
     */
    public final void requestPendingIntentUpdates(InternalLocationRequest request, PendingIntent intent, LocationServiceClient service, TaskCompletionSource taskSource)
            throws RemoteException {
        PendingIntentTaskCallback cb = new PendingIntentTaskCallback(taskSource);
        // The tag is written onto the passed request just before sending, which overwrites any
        // earlier value on that object.
        request.attributionTag = getAttributionTag();
        service.requestPendingIntentUpdates(request, intent, cb);
    }

    /**
     * Called from the register lambda in requestUpdatesInternal. RequestCallbackAdapter wraps
     * taskSource together with an UpdatesRegistrationCallback, which holds this client, the
     * unregistrar, the user's callback and a notifier that may be null.
     */
    public final void requestCallbackUpdates(ListenerUnregistrar unregistrar, LocationCallback callback, ListenerNotifier notifier,
                                        InternalLocationRequest request,
                                        ListenerHolder holder,
                                        LocationServiceClient service,
                                        TaskCompletionSource taskSource) throws RemoteException {
        RequestCallbackAdapter cb = new RequestCallbackAdapter(taskSource,
                new UpdatesRegistrationCallback(this, unregistrar, callback, notifier));
        request.attributionTag = getAttributionTag();
        service.requestCallbackUpdates(request, holder, cb);
    }

    /**
     * Builds a one-shot request with the given priority: interval and fastest interval 0,
     * expiration 30000 ms, singleUpdate set, and a maximum update age of 10000 ms.
     */
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    @NonNull
    public Task<Location> getCurrentLocation(int priority, @NonNull CancellationToken cancellationToken) {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(priority);
        locationRequest.setInterval(0L);
        locationRequest.setFastestInterval(0L);
        locationRequest.setExpirationDuration(30000L);
        InternalLocationRequest internalRequest = InternalLocationRequest.create(null, locationRequest);
        internalRequest.singleUpdate = true;
        internalRequest.setMaxUpdateAgeMillis(10000L);
        // Runs when doRead executes the call. It registers a CurrentLocationListener on the main
        // looper, with TaskResultCallback as the notifier and method key 2437, and attaches
        // CurrentLocationCompletion to the registration task; all of these share one taskSource.
        RemoteCall call = (RemoteCall<LocationServiceClient, TaskCompletionSource>) (service, taskSource) -> {
            LocationCallback cb = new CurrentLocationListener(this, taskSource);
            if (cancellationToken != null) {
                // On cancellation, the listener is removed through
                // removeLocationUpdates(LocationCallback), which builds the same LocationCallback
                // key that requestUpdatesInternal used.
                cancellationToken.onCanceledRequested(() -> removeLocationUpdates(cb));
            }
            requestUpdatesInternal(internalRequest, cb, Looper.getMainLooper(),
                    new TaskResultCallback(taskSource),
                    2437)
                    .addOnCompleteListener(new CurrentLocationCompletion(taskSource));
        };
        // The read carries LocationFeatures.CURRENT_LOCATION as its feature and uses method key
        // 2415.
        Task<Location> task = doRead(RemoteCallBuilder.builder()
                .setRemoteCall(call)
                .setFeatures(LocationFeatures.CURRENT_LOCATION)
                .setMethodKey(2415).build());
        // Hand out a task bound to the cancellation token instead of the raw one.
        if (cancellationToken != null) {
            // This source is built with the token, and LastLocationForwarder copies the inner
            // task's result or exception into it. A cancelled inner task has no exception, so in
            // that case the wrapper's state is left to the token.
            TaskCompletionSource ts = new TaskCompletionSource(cancellationToken);
            task.continueWithTask(new LastLocationForwarder(ts));
            task = ts.getTask();
        }
        return task;
    }

    @NonNull
    public Task<Void> flushLocations() {
        // Flushing goes out as a write with the shared FlushLocationsCall.INSTANCE and method key
        // 2422.
        RemoteCall call = FlushLocationsCall.INSTANCE;
        return doWrite(RemoteCallBuilder.builder()
                .setRemoteCall(call).setMethodKey(2422).build());
    }

    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    @NonNull
    public Task<Location> getLastLocation() {
        // Completes with the getLastLocation result for this client's attribution tag.
        RemoteCall call = (RemoteCall<LocationServiceClient, TaskCompletionSource>) (service, taskSource) ->
                taskSource.setResult(service.getLastLocation(getAttributionTag()));
        return doRead(RemoteCallBuilder.builder()
                .setRemoteCall(call).setMethodKey(2414).build());
    }

    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    @NonNull
    public Task<LocationAvailability> getLocationAvailability() {
        // This shared, stateless call is sent as a read with method key 2416.
        RemoteCall call = LocationAvailabilityCall.AVAILABILITY_CALL;
        return doRead(
                RemoteCallBuilder.builder().setRemoteCall(call).setMethodKey(2416).build()
        );
    }

    @NonNull
    public Task<Void> removeLocationUpdates(@NonNull PendingIntent intent) {
        // Removal by PendingIntent completes through a PendingIntentTaskCallback, the same way
        // requestPendingIntentUpdates completes.
        RemoteCall call = new RemoveUpdatesIntentCall(intent);
        return doWrite(
                RemoteCallBuilder.builder().setRemoteCall(call).setMethodKey(2418).build()
        );
    }

    @NonNull
    public Task<Void> removeLocationUpdates(@NonNull LocationCallback callback) {
        // The key pairs the callback with LocationCallback's simple name, the same pair that
        // requestUpdatesInternal gives to createListenerHolder. A false result from
        // unregisterListener becomes a failed Task<Void>.
        return TaskUtil.toVoidTaskThatFailsOnFalse(unregisterListener(
                ListenerHolders.createListenerKey(callback, LocationCallback.class.getSimpleName())));
    }

    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    @NonNull
    public Task<Void> requestLocationUpdates(@NonNull LocationRequest request,
                                             @NonNull PendingIntent intent) {
        InternalLocationRequest internal = InternalLocationRequest.create(null, request);
        RemoteCall call = (RemoteCall<LocationServiceClient, TaskCompletionSource>) (service, taskSource) ->
                requestPendingIntentUpdates(internal, intent, service, taskSource);
        return doWrite(RemoteCallBuilder.builder()
                .setRemoteCall(call).setMethodKey(2417).build());
    }

    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    @NonNull
    public Task<Void> requestLocationUpdates(@NonNull LocationRequest request, @NonNull LocationCallback callback, @NonNull Looper looper) {
        InternalLocationRequest internal = InternalLocationRequest.create(null, request);
        // Passes no notifier and method key 2436; getCurrentLocation uses this same path with a
        // TaskResultCallback and 2437.
        return requestUpdatesInternal(internal, callback, looper,
                null, 2436);
    }

    @VisibleForTesting(otherwise = 3)
    public FusedLocationClient(@NonNull Activity activity) {
        // Both constructors use NO_OPTIONS and a new ApiExceptionMapper; they differ only in passing
        // an Activity or a Context.
        super(activity, LocationApiKey.API, Api.ApiOptions.NO_OPTIONS, new ApiExceptionMapper());
    }

    @VisibleForTesting(otherwise = 3)
    public FusedLocationClient(@NonNull Context context) {
        super(context, LocationApiKey.API, Api.ApiOptions.NO_OPTIONS, new ApiExceptionMapper());
    }

    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    @NonNull
    public Task<Void> setMockLocation(@NonNull Location location) {
        // Both mock calls are writes: SetMockLocationCall carries the location and SetMockModeCall
        // carries the flag.
        return doWrite(RemoteCallBuilder.builder()
                .setRemoteCall(new SetMockLocationCall(location))
                .setMethodKey(2421).build());
    }

    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    @NonNull
    public Task<Void> setMockMode(boolean isMock) {
        return doWrite(RemoteCallBuilder.builder()
                .setRemoteCall(new SetMockModeCall(isMock))
                .setMethodKey(2420).build());
    }

    /**
     * Shared by both callback paths. The holder and the ListenerRemover are made before the
     * register lambda, so registration and later unregistration refer to one holder.
     */
    public final Task<Void> requestUpdatesInternal(InternalLocationRequest request,
            LocationCallback callback, Looper looper,
            ListenerNotifier notifier, int method) {
        // The looper is passed through LooperHelper.orMyLooper, and the key name is the one that
        // removeLocationUpdates(LocationCallback) rebuilds.
        ListenerHolder holder = ListenerHolders.createListenerHolder(callback,
                LooperHelper.orMyLooper(looper), LocationCallback.class.getSimpleName());
        ListenerUnregistrar unregistrar;
        unregistrar = new ListenerRemover(this, holder);
        RemoteCall remote;
        remote = (RemoteCall<LocationServiceClient, TaskCompletionSource>) (service, ts) ->
                requestCallbackUpdates(unregistrar, callback, notifier, request, holder, service, ts);
        // One ListenerRegistration bundles the register lambda, the unregistrar, the holder and
        // the caller's method key.
        return registerListener(com.google.android.gms.common.api.internal.ListenerRegistration.builder()
                .setRegisterCall(remote).setUnregisterCall(unregistrar)
                .setHolder(holder).setMethodKey(method).build());
    }
}
