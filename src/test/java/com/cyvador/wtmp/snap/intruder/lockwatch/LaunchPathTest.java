/*
 * Follows a new user from the consent screen through the permissions checklist and the guide pager
 * to the splash screen. Each test builds an activity with Robolectric, clicks its views or calls
 * its permission callback, then checks the flags written to the "WTMPCyvador", "prefWTMPSettings"
 * and "prefWTMP" preference files and the next activity started. For a returning user, the route
 * depends on the firstTimeInside flag, the camera and notification grants set in the application
 * shadow, and the isGuideShown flag.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.cyvador.wtmp.snap.intruder.lockwatch.guide.ActivityGuide_dice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The launch path: consent, permissions, guide. */
@RunWith(RobolectricTestRunner.class)
public class LaunchPathTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Reads the activity's shadow, removing and returning intents started through that activity in
     * the order they were started, or null when none remain.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsConsentAndAgreeOpensThePermissions() {
        ActivityUserConsent_dice consent =
                Robolectric.buildActivity(ActivityUserConsent_dice.class).setup().get();
        // On a first run the consent layout is inflated and the screen stays open.
        assertNotNull(consent.binding);
        assertFalse(consent.isFinishing());

        consent.binding.btnAgree.performClick();

        // Agreeing clears firstTimeInside, stores an install date made of two digits, two digits
        // and four digits separated by slashes, opens the permissions screen and finishes the
        // consent screen.
        assertFalse(prefs("WTMPCyvador").getBoolean("firstTimeInside", true));
        assertTrue(prefs("prefWTMPSettings").getString("installDate", "")
                .matches("\\d\\d/\\d\\d/\\d{4}"));
        assertEquals(ActivityPermissions_dice.class.getName(), next(consent).getComponent().getClassName());
        assertTrue(consent.isFinishing());
    }

    @Test
    public void returningUserIsRoutedByPermissionsAndGuideFlag() {
        prefs("WTMPCyvador").edit().putBoolean("firstTimeInside", false).commit();

        // No camera permission yet: back to the checklist, no layout on the way.
        ActivityUserConsent_dice noCamera =
                Robolectric.buildActivity(ActivityUserConsent_dice.class).setup().get();
        assertNull(noCamera.binding);
        assertEquals(ActivityPermissions_dice.class.getName(), next(noCamera).getComponent().getClassName());
        // An install date is stored on this route too.
        assertFalse(prefs("prefWTMPSettings").getString("installDate", "").isEmpty());

        // With camera and notifications granted, the checklist is skipped in favour of the guide;
        // once isGuideShown is true, the splash screen comes next instead.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS);
        ActivityUserConsent_dice granted =
                Robolectric.buildActivity(ActivityUserConsent_dice.class).setup().get();
        assertEquals(ActivityGuide_dice.class.getName(), next(granted).getComponent().getClassName());

        prefs("prefWTMPSettings").edit().putBoolean("isGuideShown", true).commit();
        ActivityUserConsent_dice guided =
                Robolectric.buildActivity(ActivityUserConsent_dice.class).setup().get();
        assertEquals(ActivitySplash_dice.class.getName(), next(guided).getComponent().getClassName());
    }

    @Test
    public void continueStaysDisabledUntilThePermissionsAreGranted() {
        ActivityPermissions_dice screen =
                Robolectric.buildActivity(ActivityPermissions_dice.class).setup().get();
        assertFalse(screen.binding.btnContinue.isEnabled());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The result callback is invoked directly after the shadow grant, with 0 being
        // PERMISSION_GRANTED; camera alone leaves Continue disabled.
        screen.onRequestPermissionsResult(ActivityPermissions_dice.REQUEST_CAMERA,
                new String[]{Manifest.permission.CAMERA}, new int[]{0});
        assertFalse("notifications are still missing", screen.binding.btnContinue.isEnabled());

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        screen.onRequestPermissionsResult(101,
                new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{0});
        assertTrue(screen.binding.btnContinue.isEnabled());
        // When both permissions are granted, Continue becomes enabled and the notification
        // permission button becomes disabled.
        assertFalse(screen.binding.btnNotificationPermission.isEnabled());

        // Continue stores isEnabled true in prefWTMP, opens the guide and finishes the checklist.
        screen.binding.btnContinue.performClick();
        assertTrue(prefs("prefWTMP").getBoolean("isEnabled", false));
        assertEquals(ActivityGuide_dice.class.getName(), next(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void guidePagesForwardAndSkipRecordsTheGuide() {
        ActivityGuide_dice guide = Robolectric.buildActivity(ActivityGuide_dice.class).setup().get();
        androidx.viewpager.widget.ViewPager pager = guide.findViewById(R.id.pager);
        // The guide has five pages; next and previous move one page each, and the looper is idled
        // so each page change completes.
        assertEquals(5, pager.getAdapter().getCount());

        guide.findViewById(R.id.layoutNext).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        guide.findViewById(R.id.layoutPrevious).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());

        // Skip records isGuideShown, opens the splash screen and finishes the guide.
        guide.findViewById(R.id.btnSkip).performClick();
        assertTrue(prefs("prefWTMPSettings").getBoolean("isGuideShown", false));
        assertEquals(ActivitySplash_dice.class.getName(), next(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void guideFromTheDashboardFinishesOnTheLastPageWithoutTheSplash() {
        Intent intent = new Intent(app, ActivityGuide_dice.class).putExtra("fromMainActivity", true);
        ActivityGuide_dice guide = Robolectric.buildActivity(ActivityGuide_dice.class, intent).setup().get();
        androidx.viewpager.widget.ViewPager pager = guide.findViewById(R.id.pager);
        // Clicks one to four move from page 0 to the last index 4; the fifth, made on the last
        // page, finishes the guide, records it as shown and starts nothing because
        // fromMainActivity is set.
        for (int i = 0; i < 5; i++) {
            guide.findViewById(R.id.layoutNext).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(4, pager.getCurrentItem());
        assertTrue(prefs("prefWTMPSettings").getBoolean("isGuideShown", false));
        assertNull(next(guide));
        assertTrue(guide.isFinishing());
    }
}
