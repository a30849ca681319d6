package com.cyvador.wtmp.snap.intruder.lockwatch.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyvador.wtmp.snap.intruder.lockwatch.service.CameraService_dice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    Application app;
    SharedPreferences status;
    SharedPreferences settings;
    final List<Intent> cameraEvents = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        status = app.getSharedPreferences("prefWTMP", Context.MODE_PRIVATE);
        settings = app.getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE);
        PhoneUnlockedReceiver_dice.screenOn = true;
        PhoneUnlockedReceiver_dice.phoneUnlocked = true;
    }

    /** Sends the screen broadcasts through the real receiver; returns the cameraEvents it sent. */
    List<Intent> lockAndUnlock() {
        cameraEvents.clear();
        BroadcastReceiver listener = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                cameraEvents.add(intent);
            }
        };
        LocalBroadcastManager.getInstance(app).registerReceiver(listener, new IntentFilter("cameraEvents"));
        PhoneUnlockedReceiver_dice receiver = new PhoneUnlockedReceiver_dice();
        receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        receiver.onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        LocalBroadcastManager.getInstance(app).unregisterReceiver(listener);
        return cameraEvents;
    }

    @Test
    public void monitoringSwitchAndScheduleDecideThePhotoRequest() {
        assertTrue(lockAndUnlock().isEmpty()); // monitoring off

        status.edit().putBoolean("isEnabled", true).apply();
        String today = LocalDate.now().getDayOfWeek().toString();
        settings.edit().putString("days", today.equals("MONDAY") ? "TUESDAY" : "MONDAY").apply();
        List<Intent> sent = lockAndUnlock();
        assertEquals(1, sent.size()); // only the screen-off stop
        assertTrue(sent.get(0).getBooleanExtra("stopCheckApps", false));

        settings.edit().putString("days", "SUNDAY, " + today).putString("startBlockTime", "12:00 AM")
                .putString("stopBlockTime", "12:00 AM").apply();
        assertEquals(1, lockAndUnlock().size()); // today, but outside the hours

        settings.edit().putString("stopBlockTime", "11:59 PM").putBoolean("isAppListEnabled", false).apply();
        sent = lockAndUnlock();
        assertEquals(2, sent.size());
        assertEquals("Unlocked Successfully", sent.get(1).getStringExtra("historyType"));
        assertTrue(sent.get(1).getBooleanExtra("clickImage", false));
        assertTrue(!sent.get(1).hasExtra("checkApps"));
    }

    @Test
    public void bootStartsCameraServiceOnlyWhenMonitoringIsOn() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());

        status.edit().putBoolean("isEnabled", true).apply();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CameraService_dice.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
