/*
 * Checks that the test application is a MyApplication registered as the singleton, that it reports
 * the last set-up activity as current, and that an app-open ad request clears its loading flag
 * once the main looper drains, with no ad becoming available.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The application class starts with MyApplication1's activity tracking and its app-open
 * ad manager; no app-open ad loads.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theApplicationStartsWithItsAppOpenAdManager() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertSame(activity, MyApplication1.getCurrentActivity(app));

        // isLoadingAd is true straight after the request and false only after queued main-thread
        // work has run, so the idle call separates the two states.
        app.appOpenAdManager.loadAd(app);
        assertTrue(app.appOpenAdManager.isLoadingAd);
        shadowOf(getMainLooper()).idle();
        assertFalse(app.appOpenAdManager.isLoadingAd);
        assertFalse(app.appOpenAdManager.isAdAvailable());
        assertFalse(((MyApplication1) app).isAdAvailable());
    }
}
