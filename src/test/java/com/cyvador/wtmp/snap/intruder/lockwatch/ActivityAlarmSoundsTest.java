/*
 * Drives ActivityAlarmSoundsDice under Robolectric. It checks that saving an alarm sound depends
 * on the paid state and on device admin, and that the preview buttons start and stop a
 * MediaPlayer. choose() is the common path of building the activity, tapping a sound button and
 * pressing save. The outcome is read back from the prefWTMPSettings preferences, the soundNo key
 * and PremiumPrefs.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.core.BillingPrefs;
import app.core.PremiumPrefs;

@RunWith(RobolectricTestRunner.class)
public class ActivityAlarmSoundsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The key names used below must match the ones the activity writes; a rename on either side
     * breaks these assertions.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE);

    private ActivityController<ActivityAlarmSoundsDice> choose(int button) {
        // setup() runs create, start and resume, so the views exist before the clicks.
        ActivityController<ActivityAlarmSoundsDice> controller =
                Robolectric.buildActivity(ActivityAlarmSoundsDice.class).setup();
        // The sound must be chosen before save; save alone keeps the stored sound.
        controller.get().findViewById(button).performClick();
        controller.get().findViewById(R.id.btnSave).performClick();
        return controller;
    }

    @Test
    public void unpaidSoundOpensThePurchaseScreen() {
        ActivityAlarmSoundsDice activity = choose(R.id.btnSound1).get();
        // Started activities are recorded on the application shadow, so the purchase intent is
        // read from there.
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityPurchase.class.getName(), next.getComponent().getClassName());
        // Nothing was written, so reading with default 0 shows the choice was not saved.
        assertEquals(0, prefs.getInt("soundNo", 0));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void paidSoundNeedsDeviceAdminThenIsSaved() {
        // The paid state is set before choose() so the save sees it.
        new BillingPrefs(app).setNoAds(1);
        ActivityController<ActivityAlarmSoundsDice> controller = choose(R.id.btnSound2);
        // With admin off, saving a paid sound shows a dialog whose activate button asks for device
        // admin through startActivityForResult.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnActivate).performClick();
        Intent request = Shadows.shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.getAction());
        // The alarm stays off until admin is granted.
        assertFalse(new PremiumPrefs(app).isSoundAlarmEnabled());

        // Writing the admin flag and then pausing and resuming stands in for returning from the
        // system admin screen; the resume completes the pending save with sound 2 and finishes.
        prefs.edit().putBoolean("isAdminEnabled", true).apply();
        controller.pause().resume();
        assertEquals(2, prefs.getInt("soundNo", 0));
        assertTrue(new PremiumPrefs(app).isSoundAlarmEnabled());
        assertTrue(controller.get().isFinishing());

        // saved again without choosing: the stored sound stays
        Robolectric.buildActivity(ActivityAlarmSoundsDice.class).setup().get().findViewById(R.id.btnSave).performClick();
        assertEquals(2, prefs.getInt("soundNo", 0));
        assertTrue(new PremiumPrefs(app).isSoundAlarmEnabled());
    }

    @Test
    public void noneTurnsTheAlarmOff() {
        new PremiumPrefs(app).setSoundAlarmEnabled(true);
        // The alarm starts on with sound 3, so the assertions below show None really overwrites
        // both.
        prefs.edit().putInt("soundNo", 3).apply();
        assertTrue(choose(R.id.btnNone).get().isFinishing());
        // Reading with default -1 shows a 0 was written, not that the key is missing.
        assertEquals(0, prefs.getInt("soundNo", -1));
        assertFalse(new PremiumPrefs(app).isSoundAlarmEnabled());
    }

    @Test
    public void previewPlaysAndStops() {
        // Every source gets a 5000 ms duration and zero preparation delay, so players prepare and
        // play at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        ActivityController<ActivityAlarmSoundsDice> controller =
                Robolectric.buildActivity(ActivityAlarmSoundsDice.class).setup();
        ActivityAlarmSoundsDice activity = controller.get();
        activity.findViewById(R.id.btnPlay1).performClick();
        // The first tap plays; the second tap on the same button stops and releases, leaving no
        // player.
        assertTrue(activity.getMediaPlayer().isPlaying());
        activity.findViewById(R.id.btnPlay1).performClick();
        assertNull(activity.getMediaPlayer());

        activity.findViewById(R.id.btnPlay3).performClick();
        // Pausing the activity stops playback and clears the sound 3 flag but keeps the player
        // object.
        controller.pause();
        assertFalse(activity.getMediaPlayer().isPlaying());
        assertFalse(activity.getSound3Playing());

        // no player could be made: a second tap still resets the button
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        activity.findViewById(R.id.btnPlay1).performClick();
        assertNull(activity.getMediaPlayer());
        activity.findViewById(R.id.btnPlay1).performClick();
        assertFalse(activity.getSound1Playing());
    }
}
