/*
 * Exercises the broadcast receivers and the alarm service. Photo requests are seen as local
 * broadcasts with action cameraEvents, which cameraEventsOf collects. lockAndUnlock sends
 * screen-off, screen-on and user-present in turn to one PhoneUnlockedReceiver_dice. prefWTMP holds
 * the isEnabled monitoring switch, and prefWTMPSettings holds the schedule, app-list and sound
 * settings. setUp also resets the receiver's static screenOn and phoneUnlocked fields, which as
 * statics would otherwise keep whatever an earlier test left. The boot, failed-unlock and
 * SoundAlarm_dice tests check started services through the application's shadow.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.admin.DeviceAdminReceiver;
import android.content.ComponentName;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.app.Notification;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Process;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;
import com.cyvador.wtmp.snap.intruder.lockwatch.service.CameraService_dice;
import com.cyvador.wtmp.snap.intruder.lockwatch.service.SoundAlarm_dice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import app.core.AppUtils;
import app.core.PremiumPrefs;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    Application app;
    SharedPreferences status;
    SharedPreferences settings;
    /**
     * One list is reused by every cameraEventsOf call. It is cleared at the start of each call and
     * returned as is, so a result kept from an earlier call changes with the next call.
     */
    final List<Intent> cameraEvents = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        status = app.getSharedPreferences("prefWTMP", Context.MODE_PRIVATE);
        settings = app.getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE);
        PhoneUnlockedReceiver_dice.screenOn = true;
        PhoneUnlockedReceiver_dice.phoneUnlocked = true;
    }

    /** Runs the broadcasts that sends; returns the cameraEvents they led to. */
    List<Intent> cameraEventsOf(Runnable sends) {
        cameraEvents.clear();
        BroadcastReceiver listener = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                cameraEvents.add(intent);
            }
        };
        // LocalBroadcastManager delivers through a handler on the main looper. The looper must
        // therefore be drained before unregistering, or the events would arrive after the listener
        // is gone.
        LocalBroadcastManager.getInstance(app).registerReceiver(listener, new IntentFilter("cameraEvents"));
        sends.run();
        shadowOf(Looper.getMainLooper()).idle();
        LocalBroadcastManager.getInstance(app).unregisterReceiver(listener);
        return cameraEvents;
    }

    /** Locks and unlocks through the real receiver. */
    List<Intent> lockAndUnlock() {
        return cameraEventsOf(() -> {
            // A fresh receiver each time; state carried between calls lives in the static fields
            // that setUp resets.
            PhoneUnlockedReceiver_dice receiver = new PhoneUnlockedReceiver_dice();
            receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
            receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
            receiver.onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));
        });
    }

    @Test
    public void monitoringSwitchAndScheduleDecideThePhotoRequest() {
        assertTrue(lockAndUnlock().isEmpty()); // monitoring off

        status.edit().putBoolean("isEnabled", true).apply();
        String today = LocalDate.now().getDayOfWeek().toString();
        // Picks a day that is not today: Tuesday when today is Monday, otherwise Monday.
        settings.edit().putString("days", today.equals("MONDAY") ? "TUESDAY" : "MONDAY").apply();
        List<Intent> sent = lockAndUnlock();
        assertEquals(1, sent.size()); // only the screen-off stop
        // The event sent on screen-off carries stopCheckApps.
        assertTrue(sent.get(0).getBooleanExtra("stopCheckApps", false));

        // Today is now in the list, but start and stop are both 12:00 AM, so no time of day falls
        // inside the window.
        settings.edit().putString("days", "SUNDAY, " + today).putString("startBlockTime", "12:00 AM")
                .putString("stopBlockTime", "12:00 AM").apply();
        assertEquals(1, lockAndUnlock().size()); // today, but outside the hours

        // A window from 12:00 AM to 11:59 PM covers the day, and with the app list off the unlock
        // event carries no checkApps extra.
        settings.edit().putString("stopBlockTime", "11:59 PM").putBoolean("isAppListEnabled", false).apply();
        sent = lockAndUnlock();
        assertEquals(2, sent.size());
        assertEquals("Unlocked Successfully", sent.get(1).getStringExtra("historyType"));
        assertTrue(sent.get(1).getBooleanExtra("clickImage", false));
        assertTrue(!sent.get(1).hasExtra("checkApps"));
    }

    @Test
    public void screenOnAgainDuringTheCheckCountsAfreshSoAQuickUnlockIsNoIntruder() {
        status.edit().putBoolean("isEnabled", true).apply();
        // The sequence is off, on, 2.5 s, off, on, 2 s, user present, 5 s. The expected events are
        // two screen-off stops and one successful unlock. So the second screen-on restarted the
        // timing, and the unlock 2 s later is not treated as an intruder.
        List<Intent> sent = cameraEventsOf(() -> {
            PhoneUnlockedReceiver_dice receiver = new PhoneUnlockedReceiver_dice();
            receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
            receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
            // idleFor moves the main looper's clock forward and runs the delayed tasks that fall
            // due in that span.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
            receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            receiver.onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        });
        assertEquals(3, sent.size());
        assertEquals("Unlocked Successfully", sent.get(2).getStringExtra("historyType"));
    }

    @Test
    public void bootStartsCameraServiceOnlyWhenMonitoringIsOn() {
        // Granted first so the notification permission is not what stops a start; the first boot
        // then shows that the monitoring switch alone decides.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // Monitoring is off by default, so no service is started.
        assertNull(shadowOf(app).getNextStartedService());

        status.edit().putBoolean("isEnabled", true).apply();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CameraService_dice.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** Sends the system's broadcast for one failed unlock to the admin receiver. */
    void failUnlockOnce() {
        // The explicit component sends the broadcast only to DeviceAdmin_dice, and EXTRA_USER
        // supplies the user handle that the platform's broadcast carries.
        app.sendBroadcast(new Intent(DeviceAdminReceiver.ACTION_PASSWORD_FAILED)
                .setComponent(new ComponentName(app, DeviceAdmin_dice.class))
                .putExtra(Intent.EXTRA_USER, Process.myUserHandle()));
    }

    @Test
    public void failedUnlockAsksForOnePhotoAndStartsAlarmOnceUnlessBiometricIsOn() {
        status.edit().putBoolean("isEnabled", true).apply();
        // Alarm enabled and biometric flag on: one photo request is expected, but no alarm
        // service.
        new PremiumPrefs(app).setSoundAlarmEnabled(true);
        AppUtils.Companion.setBiometricEnabled(true);
        List<Intent> sent = cameraEventsOf(this::failUnlockOnce);
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(1, sent.size());
        assertEquals("Unlocked Failed", sent.get(0).getStringExtra("historyType"));
        assertTrue(sent.get(0).getBooleanExtra("clickImage", false));

        AppUtils.Companion.setBiometricEnabled(false);
        // With the biometric flag off, the same failure also starts SoundAlarm_dice with
        // START_ALARM.
        assertEquals(1, cameraEventsOf(this::failUnlockOnce).size());
        Intent alarm = shadowOf(app).getNextStartedService();
        assertEquals(SoundAlarm_dice.class.getName(), alarm.getComponent().getClassName());
        assertTrue(alarm.getBooleanExtra("START_ALARM", false));
        // The queue is empty after that one start, so a single failure starts the alarm once.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void alarmPlaysChosenSoundAtFullVolumeAndOtherStartStopsItAndPutsVolumeBack() throws Exception {
        // Every media source reports a 1000 ms duration and no preparation delay, so the shadow
        // player can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AudioManager audio = app.getSystemService(AudioManager.class);
        // A low volume is set first, so the later return to 3 can be checked after the stop.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        // soundNo 2 is expected to select R.raw.sound2.
        settings.edit().putInt("soundNo", 2).apply();
        ServiceController<SoundAlarm_dice> alarm = Robolectric.buildService(SoundAlarm_dice.class,
                new Intent().putExtra("START_ALARM", true)).create().startCommand(0, 1);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        MediaPlayer player = alarm.get().getMediaPlayer();
        assertTrue(player.isPlaying() && player.isLooping());
        assertEquals(R.raw.sound2, shadowOf(player).getSourceResId());
        assertEquals("Click here to stop alarm", shadowOf(alarm.get()).getLastForegroundNotification()
                .extras.getString(Notification.EXTRA_TITLE));
        // The biometric flag is expected on while the alarm runs and off after destroy.
        assertTrue(AppUtils.Companion.isBiometricEnabled());
        int started = alarm.get().getForegroundServiceType();
        int declared = app.getPackageManager().getServiceInfo(new ComponentName(app, SoundAlarm_dice.class), 0)
                .getForegroundServiceType();
        // The started type must be nonzero, and all its bits must be declared in the manifest. For
        // example, declared 0b1010 with started 0b0010 passes, while started 0b0100 fails.
        assertTrue(started != 0 && (declared & started) == started);

        // a second alarm start replaces the player: the first one is released, not left looping
        alarm.startCommand(0, 2);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(alarm.get().getMediaPlayer().isPlaying());

        // A start intent without START_ALARM puts the volume back and stops the service.
        alarm.withIntent(new Intent()).startCommand(0, 3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(shadowOf(alarm.get()).isStoppedBySelf());
        alarm.destroy();
        assertTrue(!AppUtils.Companion.isBiometricEnabled());

        // restarted by the system as a sticky service, with no intent: it stops
        SoundAlarm_dice restarted = Robolectric.buildService(SoundAlarm_dice.class).create().get();
        restarted.onStartCommand(null, 0, 1);
        assertTrue(shadowOf(restarted).isStoppedBySelf());
    }
}
