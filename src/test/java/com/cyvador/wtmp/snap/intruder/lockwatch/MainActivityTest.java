/*
 * Checks the dashboard: the start tap that toggles monitoring and the camera service, the app bar
 * buttons that open other screens, the stop-alarm strip shown while the alarm service is listed as
 * running, and the ad slot that follows the no-ads flag. Tests build MainActivity with
 * Robolectric, act on its app bar binding, and read back the prefWTMP preferences and the
 * application shadow's queues of started and stopped services and activities. Where the activity
 * is expected to pick up state when it is created, such as running services or the no-ads flag,
 * that state is set first and a new activity is built.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.cyvador.wtmp.snap.intruder.lockwatch.guide.ActivityGuide_dice;
import com.cyvador.wtmp.snap.intruder.lockwatch.service.CameraService_dice;
import com.cyvador.wtmp.snap.intruder.lockwatch.service.SoundAlarm_dice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.core.BillingPrefs;
import app.ui.binding.AppBarBinding;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = Shadows.shadowOf(app);

    private SharedPreferences wtmp() {
        return app.getSharedPreferences("prefWTMP", Context.MODE_PRIVATE);
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tapStartsAndStopsMonitoring() {
        // Monitoring starts off, so the first tap turns it on and the second turns it off, each
        // flipping isEnabled and starting or stopping CameraService_dice.
        wtmp().edit().putBoolean("isEnabled", false).apply();
        MainActivity activity = start();
        AppBarBinding bar = activity.getAppBar();
        assertEquals(activity.getString(R.string.txt_monitoring_off), bar.txtEnable.getText().toString());
        assertEquals(View.VISIBLE, bar.animStop.getVisibility());

        bar.layoutStart.performClick();
        assertTrue(wtmp().getBoolean("isEnabled", false));
        assertEquals(CameraService_dice.class.getName(),
                shadowApp.getNextStartedService().getComponent().getClassName());
        // The on state is mirrored in both the app bar and the navigation header, and the tap hint
        // switches to stop.
        assertEquals(activity.getString(R.string.txt_monitoring_on), bar.txtEnable.getText().toString());
        assertEquals(activity.getString(R.string.txt_monitoring_on),
                activity.getNavHeader().txtEnable.getText().toString());
        assertEquals(activity.getString(R.string.txt_tap_to_stop), bar.txtTap.getText().toString());
        assertEquals(View.VISIBLE, bar.animStart.getVisibility());

        bar.layoutStart.performClick();
        assertFalse(wtmp().getBoolean("isEnabled", true));
        assertEquals(CameraService_dice.class.getName(),
                shadowApp.getNextStoppedService().getComponent().getClassName());
        assertEquals(activity.getString(R.string.txt_tap_to_start), bar.txtTap.getText().toString());
    }

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity activity = start();
        AppBarBinding bar = activity.getAppBar();
        // buttons[i] must open screens[i], so the two arrays are paired by index and must keep the
        // same length.
        View[] buttons = {bar.btnRecords, bar.btnSchedule, bar.btnSettings, bar.btnPremium,
                bar.btnSoundAlarm, bar.imgNoAds, bar.btnHowToUse};
        Class<?>[] screens = {ActivityHistory_dice.class, ActivitySchedule_dice.class,
                ActivitySettings_dice.class, ActivityPremium.class, ActivityAlarmSoundsDice.class,
                ActivityPurchase.class, ActivityGuide_dice.class};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            Intent next = shadowApp.getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        // How-to-use is clicked again because the loop already consumed its first intent; this
        // second one is read for the fromMainActivity extra.
        bar.btnHowToUse.performClick();
        assertTrue(shadowApp.getNextStartedActivity().getBooleanExtra("fromMainActivity", false));

        bar.imgMenu.performClick();
        // The drawer slides in as it is drawn, frame by frame.
        View decor = activity.getWindow().getDecorView();
        // The bitmap is sized to the decor view, and 30 frames of 20 ms give the drawer 600 ms of
        // drawing before the open check.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 30; frame++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            decor.draw(canvas);
        }
        assertTrue(activity.getBinding().drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void stopAlarmShowsWhileTheAlarmRingsAndStopsIt() {
        MainActivity activity = start();
        // No alarm service is running yet, so the strip is hidden.
        assertEquals(View.GONE, activity.getAppBar().layoutAlarm.getVisibility());

        ActivityManager.RunningServiceInfo ringing = new ActivityManager.RunningServiceInfo();
        ringing.service = new ComponentName(app, SoundAlarm_dice.class);
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow activity manager now lists SoundAlarm_dice as running, and a newly built
        // activity reads this to show the strip.
        Shadows.shadowOf(manager).setServices(Collections.singletonList(ringing));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppBarBinding bar = activity.getAppBar();
        assertEquals(View.VISIBLE, bar.layoutAlarm.getVisibility());

        // Earlier started services are cleared so that the next one read is the stop request:
        // SoundAlarm_dice with no START_ALARM extra, after which the strip hides.
        shadowApp.clearStartedServices();
        bar.btnStopAlarm.performClick();
        Intent stop = shadowApp.getNextStartedService();
        assertEquals(SoundAlarm_dice.class.getName(), stop.getComponent().getClassName());
        assertFalse(stop.hasExtra("START_ALARM"));
        assertEquals(View.GONE, bar.layoutAlarm.getVisibility());
    }

    @Test
    public void nativeAdSlotFollowsThePaidState() {
        AppBarBinding bar = start().getAppBar();
        // Without a no-ads purchase, the small native slot and its placeholder text show while the
        // template view stays hidden.
        assertEquals(View.VISIBLE, bar.nativeSmallLin.getVisibility());
        assertEquals(View.GONE, bar.myTemplate.getVisibility());
        assertEquals(View.VISIBLE, bar.adPlaceText.getVisibility());

        // After setNoAds(1), a newly built screen hides both the ad slot and the no-ads button.
        new BillingPrefs(app).setNoAds(1);
        bar = start().getAppBar();
        assertEquals(View.GONE, bar.nativeSmallLin.getVisibility());
        assertEquals(View.GONE, bar.imgNoAds.getVisibility());
    }
}
