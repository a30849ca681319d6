/*
 * Runs the camera service under Robolectric and drives it with screen broadcasts and a failed
 * password, then checks the history rows that arrive through the Room-backed view model. A shadow
 * camera answers every takePicture with a small JPEG. setUp registers a back camera (id 0) and a
 * front camera (id 1), sets the unlock receiver's static flags, switches the feature on and starts
 * observing history before it creates the service. Each test then sends events, advances the main
 * looper's clock and waits for rows with awaitRows. tearDown destroys the service, then closes the
 * shared database and clears its static instance.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.lifecycle.LiveData;

import com.cyvador.wtmp.snap.intruder.lockwatch.database.RoomDBDatabase_dice;
import com.cyvador.wtmp.snap.intruder.lockwatch.receiver.DeviceAdmin_dice;
import com.cyvador.wtmp.snap.intruder.lockwatch.receiver.PhoneUnlockedReceiver_dice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.core.PremiumPrefs;
import app.helper.HistoryRepository;
import app.helper.HistoryViewModel;
import app.mail.LocalSmtpServer;
import model.HistoryItem;

import static app.helper.HistoryRepositoryTest.awaitRows;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraServiceTest.ShadowPictureCamera.class)
public class CameraServiceTest {
    /** The camera as a device gives it: a JPEG for each picture taken. */
    @Implements(Camera.class)
    public static class ShadowPictureCamera extends ShadowCamera {
        /**
         * Replaces Camera.takePicture for every camera in this class: the shutter and raw
         * callbacks are never called, and only the jpeg callback gets bytes, with a null camera.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream picture = new ByteArrayOutputStream();
            // An 8x8 bitmap compressed at quality 90 gives bytes in real JPEG form, not an empty
            // array.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, picture);
            jpeg.onPictureTaken(picture.toByteArray(), null);
        }
    }

    Application app;
    /**
     * Built in setUp and destroyed in tearDown; tests reach the running service through get().
     */
    ServiceController<CameraService_dice> controller;
    /**
     * The tests read get(0) as the newest record, as the asserts after a second record show.
     */
    LiveData<List<HistoryItem>> history;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // These fields are static, so they outlive a test; setting them here gives each test the
        // same start state.
        PhoneUnlockedReceiver_dice.screenOn = true;
        PhoneUnlockedReceiver_dice.phoneUnlocked = true;
        PhoneUnlockedReceiver_dice.intruderCheckPending = true;
        PhoneUnlockedReceiver_dice.goalCounter = 0;
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // The unlock test expects id 1, the front camera, to be the one opened.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        // Written before the service is created below, so its onCreate already sees the feature
        // on.
        app.getSharedPreferences("prefWTMP", Context.MODE_PRIVATE).edit().putBoolean("isEnabled", true).apply();
        history = new HistoryViewModel(app).getHistory();
        // LiveData from Room only queries while it has an active observer, so this empty observer
        // keeps rows coming for awaitRows.
        history.observeForever(rows -> { });
        controller = Robolectric.buildService(CameraService_dice.class).create();
    }

    @After
    public void tearDown() {
        controller.destroy();
        RoomDBDatabase_dice.instance.close();
        RoomDBDatabase_dice.instance = null;
    }

    /**
     * Advancing the paused main looper's clock by the given seconds runs any posted work due by
     * then; with 0 only work due now runs.
     */
    void screen(String action, int seconds) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void unlockGivesRecordWithPhotosAndOpenedAppsAndStillLockedGivesAnother() throws Exception {
        // With multiple photos on, one unlock is expected to give three images.
        new PremiumPrefs(app).setMultiplePhotos(true);
        screen(Intent.ACTION_SCREEN_OFF, 0);
        screen(Intent.ACTION_SCREEN_ON, 1);
        screen(Intent.ACTION_USER_PRESENT, 5);

        // Waits for exactly one row, the record of this unlock.
        HistoryItem unlocked = awaitRows(history, r -> r.size() == 1).get(0);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertEquals("Unlocked Successfully", unlocked.getType());
        // Status "1" here turns into "0" once the screen goes off after watching, as asserted
        // below.
        assertEquals("1", unlocked.getStatus());
        // Image paths share one comma-joined field, so three photos split into three paths.
        String[] images = unlocked.getImage().split(",");
        assertEquals(3, images.length);
        assertTrue(images[0], images[0].endsWith(".png") && images[0].contains("DCIM/WTMP/Images/img_"));
        // Each photo is also inserted into MediaStore through the content resolver, one insert per
        // image.
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        assertEquals(3, inserts.size());
        assertEquals("DCIM/WTMP/Images", inserts.get(0).getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));

        // The event is stamped one millisecond after the watch start, so it falls inside the
        // watched span.
        long watchStart = controller.get().getWatchStart();
        shadowOf(app.getSystemService(UsageStatsManager.class))
                .addEvent("com.example.mail", watchStart + 1, UsageEvents.Event.ACTIVITY_RESUMED);
        // Lets the real clock pass the event's time before the screen goes off.
        Thread.sleep(5);
        screen(Intent.ACTION_SCREEN_OFF, 0);
        // The same row is expected to switch to "0" and to carry the opened package and its time
        // as a string.
        HistoryItem watched = awaitRows(history, r -> "0".equals(r.get(0).getStatus())).get(0);
        assertEquals("com.example.mail", watched.getApps());
        assertEquals(String.valueOf(watchStart + 1), watched.getAppsTime());

        // Screen on without a user-present broadcast, then 5 seconds, is expected to add a second
        // record.
        screen(Intent.ACTION_SCREEN_ON, 5);
        List<HistoryItem> rows = awaitRows(history, r -> r.size() == 2);
        assertEquals("Not Unlocked", rows.get(0).getType());
        assertEquals("0", rows.get(0).getStatus());
    }

    @Test
    public void failedUnlockRecordGetsSoundClipMailAndExpiryAndTodaysExpiredRecordGoes() throws Exception {
        PremiumPrefs premium = new PremiumPrefs(app);
        premium.setRecordingEnabled(true);
        premium.setSendEmail(true);
        app.getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE).edit()
                .putString("recipientEmail", "owner@example.org").apply();
        // The date format used both for the seeded row and for the expected expiry.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        // A record dated today, which the test name calls expired; after the failed unlock the
        // list holds one row again, of the new type, so this one is expected to be gone.
        new HistoryRepository(app).insertItem(new HistoryItem("1", "/old.png", "Not Unlocked", "1",
                format.format(new Date()), "", "", "0", null));
        awaitRows(history, r -> r.size() == 1);

        // try-with-resources closes the local SMTP server even if an assert fails; the mail must
        // arrive within the 10 seconds of looper time idled below.
        try (LocalSmtpServer smtp = new LocalSmtpServer()) {
            // Called directly on a fresh receiver rather than through a broadcast.
            new DeviceAdmin_dice().onPasswordFailed(app, new Intent());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            String mail = smtp.take();
            assertTrue(mail, mail.contains("RCPT TO:<owner@example.org>") && mail.contains("Unlocked Failed"));
        }
        // Waits until the clip path is set as well, since it can arrive after the row itself.
        HistoryItem row = awaitRows(history, r -> r.size() == 1 && r.get(0).getSoundClipPath() != null).get(0);
        assertEquals("Unlocked Failed", row.getType());
        assertTrue(row.getSoundClipPath(), row.getSoundClipPath().endsWith(".3gp"));
        // The expected expiry is 30 days after today, with Calendar rolling into the next month or
        // year when needed.
        Calendar expiry = Calendar.getInstance();
        expiry.add(Calendar.DAY_OF_YEAR, 30);
        assertEquals(format.format(expiry.getTime()), row.getExpDate());
    }
}
