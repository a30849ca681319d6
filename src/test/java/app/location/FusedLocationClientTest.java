/*
 * Tests FusedLocationClient against Robolectric's shadow LocationManager, with fine location
 * granted and both the GPS and network providers on. Fixes are fed in through setLastKnownLocation
 * or simulateLocation, each tagged by its latitude, and each Task the client returns is settled by
 * done(), which idles the main looper where completions are posted. The tests cover last location
 * and availability, one-shot current location with expiry and cancellation, updates by callback
 * and by PendingIntent, flushing, mock mode, and the parcel creator and listener stub.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FusedLocationClientTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowLocationManager locations;
    private FusedLocationClient client;
    private final List<Location> received = new ArrayList<>();
    private final LocationCallback callback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            received.addAll(result.getLocations());
        }
    };
    /**
     * High accuracy with a 1000 ms interval, shared by the update tests.
     */
    private final LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L).build();

    @Before
    public void setUp() {
        // Both providers are enabled so that fixes from either one can reach the client.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locations = shadowOf(app.getSystemService(LocationManager.class));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        client = new FusedLocationClient(app);
    }

    /**
     * Latitude is the only field that differs between fixes and is what the assertions check; the
     * time stamps are set to now so that a new fix counts as fresh.
     */
    private static Location fix(String provider, double latitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(2);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    /**
     * getResult throws if the task failed, so tests that expect an error read getException
     * instead.
     */
    private static <T> T done(Task<T> task) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(task.isComplete());
        return task.getResult();
    }

    @Test
    public void lastLocationIsTheNewestFixAndAvailabilityFollowsIt() {
        assertNull(done(client.getLastLocation()));
        assertFalse(done(client.getLocationAvailability()).isLocationAvailable());
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 1));
        // The 10 ms gap makes the network fix strictly newer, and the client is expected to pick
        // it (latitude 2) over the GPS one.
        SystemClock.sleep(10);
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, 2));
        assertEquals(2, done(client.getLastLocation()).getLatitude(), 0);
        assertTrue(done(client.getLocationAvailability()).isLocationAvailable());
    }

    @Test
    public void currentLocationTakesTheNextFixOrARecentOneOrNullOnExpiry() {
        Task<Location> next = client.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null);
        shadowOf(Looper.getMainLooper()).idle();
        // No fix exists yet, so the request stays open until the simulated GPS fix arrives.
        assertFalse(next.isComplete());
        locations.simulateLocation(fix(LocationManager.GPS_PROVIDER, 3));
        assertEquals(3, done(next).getLatitude(), 0);
        // The one-shot listener is expected to be unregistered once it has delivered.
        assertTrue(locations.getLocationUpdateListeners().isEmpty());

        // The fix just simulated is the last known one and young enough.
        assertEquals(3, done(client.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)).getLatitude(), 0);

        // After 11 s the latitude-3 fix is no longer reused, so this request waits; 31 s of idling
        // runs past its time limit, and the task is expected to end with null and no listener
        // left.
        SystemClock.sleep(11_000);
        Task<Location> none = client.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertNull(done(none));
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void currentLocationCancelledThroughItsToken() {
        CancellationTokenSource token = new CancellationTokenSource();
        Task<Location> task = client.getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, token.getToken());
        shadowOf(Looper.getMainLooper()).idle();
        // Balanced power is expected to listen on the network provider only.
        assertEquals(1, locations.getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size());
        // Cancelling the token is expected to cancel the task and unregister its listener.
        token.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(task.isCanceled());
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void callbackUpdatesUntilRemoved() {
        done(client.requestLocationUpdates(request, callback, Looper.getMainLooper()));
        locations.simulateLocation(fix(LocationManager.GPS_PROVIDER, 4));
        // Fixes from both providers reach the callback, in the order they were simulated.
        locations.simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 5));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, received.size());
        assertEquals(5, received.get(1).getLatitude(), 0);

        done(client.removeLocationUpdates(callback));
        // After removal a new fix is not delivered, so the count stays at 2.
        locations.simulateLocation(fix(LocationManager.GPS_PROVIDER, 6));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, received.size());
        // A callback that is not registered cannot be removed.
        Task<Void> again = client.removeLocationUpdates(callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.getException() instanceof ApiException);
    }

    @Test
    public void pendingIntentUpdatesUntilRemoved() {
        // The PendingIntent is mutable so that the location result can be added as an extra when
        // it is sent.
        PendingIntent intent = PendingIntent.getBroadcast(app, 0, new Intent("test.LOCATION"), PendingIntent.FLAG_MUTABLE);
        done(client.requestLocationUpdates(request, intent));
        locations.simulateLocation(fix(LocationManager.GPS_PROVIDER, 7));
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> sent = sent();
        assertEquals(1, sent.size());
        // extractResult reads the LocationResult back out of the broadcast's extras.
        assertEquals(7, LocationResult.extractResult(sent.get(0)).getLastLocation().getLatitude(), 0);

        done(client.removeLocationUpdates(intent));
        locations.simulateLocation(fix(LocationManager.GPS_PROVIDER, 8));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent().size());
    }

    private List<Intent> sent() {
        // Robolectric records the broadcasts the app sends, so only those with this test's action
        // are kept.
        List<Intent> sent = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("test.LOCATION".equals(intent.getAction())) {
                sent.add(intent);
            }
        }
        return sent;
    }

    @Test
    public void flushAsksTheProvidersInUse() {
        done(client.requestLocationUpdates(request, callback, Looper.getMainLooper()));
        Task<Void> flush = client.flushLocations();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(flush.isSuccessful());
    }

    @Test
    public void mockLocationsOnlyInMockMode() {
        // Before mock mode is on, a mock location is refused with an ApiException.
        Task<Void> refused = client.setMockLocation(fix(LocationManager.GPS_PROVIDER, 9));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(refused.getException() instanceof ApiException);

        // A real last known fix is set first, so that the later checks show the mock fix replacing
        // it and a real fix coming back.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 1));
        done(client.requestLocationUpdates(request, callback, Looper.getMainLooper()));
        done(client.setMockMode(true));
        done(client.setMockLocation(fix(LocationManager.GPS_PROVIDER, 10)));
        // Real providers are no longer heard.
        locations.simulateLocation(fix(LocationManager.GPS_PROVIDER, 11));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals(10, received.get(0).getLatitude(), 0);
        // Mock fixes carry the MOCK_LOCATION_KEY extra set to true.
        assertTrue(received.get(0).getExtras().getBoolean(FusedLocationClient.MOCK_LOCATION_KEY));
        assertEquals(10, done(client.getLastLocation()).getLatitude(), 0);

        done(client.setMockMode(false));
        // Leaving mock mode brings back the real provider's latest fix, the latitude-11 one
        // simulated while mock mode was on.
        assertEquals(11, done(client.getLastLocation()).getLatitude(), 0);
    }

    @Test
    public void copiedCreatorReadsTheAvailabilityParcel() {
        LocationAvailability unavailable = done(client.getLocationAvailability());
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 1));
        LocationAvailability available = done(client.getLocationAvailability());
        for (LocationAvailability availability : new LocationAvailability[]{unavailable, available}) {
            Parcel parcel = Parcel.obtain();
            availability.writeToParcel(parcel, 0);
            // The parcel is rewound to the start before reading, because writing leaves the
            // position at the end.
            parcel.setDataPosition(0);
            LocationAvailability read = (LocationAvailability) new LocationAvailabilityCreator().createFromParcel(parcel);
            assertEquals(availability.isLocationAvailable(), read.isLocationAvailable());
            // Both an unavailable and an available value must read back equal to what was written.
            assertEquals(availability, read);
            parcel.recycle();
        }
    }

    @Test
    public void listenerStubDeliversTransactionOneOnly() throws Exception {
        List<Location> got = new ArrayList<>();
        LocationListenerStub stub = new LocationListenerStub() {
            @Override
            public void onLocationChanged(Location location) {
                got.add(location);
            }
        };
        // For a stub in the same process, asInterface returns the stub itself.
        assertSame(stub, LocationListenerStub.asInterface(stub));
        for (int code = 1; code <= 2; code++) {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.location.ILocationListener");
            // The int 1 before the Location marks a non-null parcelable, following the AIDL
            // convention.
            data.writeInt(1);
            fix(LocationManager.GPS_PROVIDER, 12).writeToParcel(data, 0);
            data.setDataPosition(0);
            // Transaction 1 is handled and returns true; code 2 is not handled, returns false and
            // delivers nothing.
            assertEquals(code == 1, stub.transact(code, data, Parcel.obtain(), 0));
        }
        assertEquals(1, got.size());
        assertEquals(12, got.get(0).getLatitude(), 0);
    }
}
