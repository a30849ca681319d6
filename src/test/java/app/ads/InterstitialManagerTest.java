/*
 * Tests InterstitialManager.showAd under Robolectric, with a fresh activity and BillingPrefs for
 * each test. The results list records every value showAd hands back, and the assertions read the
 * manager's own fields (showCount, adLoading, loadingDialog, interstitialAd) to see whether an ad
 * was loaded or shown.
 */
package app.ads;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.core.BillingPrefs;

/** The interstitial's rules (no-ads, ad display setting, action counter against the cap). */
@RunWith(RobolectricTestRunner.class)
public class InterstitialManagerTest {
    /**
     * Each callback result is appended, so the list also shows how many times showAd reported.
     */
    private final List<Boolean> results = new ArrayList<>();
    private final InterstitialManager manager = new InterstitialManager();
    private AppCompatActivity activity;
    private BillingPrefs prefs;

    /** An ad as a test makes it: showing it is shown and then dismissed at once. */
    static class LoadedAd extends InterstitialAd {
        /**
         * Holds whatever listener is passed in; show() calls it, so a test must set it before the
         * ad is shown.
         */
        FullScreenContentCallback callback;
        boolean shown;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            // Showing and dismissing in one go lets the manager's listener run its whole cycle
            // without any ad SDK.
            shown = true;
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        prefs = BillingPrefs.getInstance(activity);
    }

    private void showAd() {
        manager.showAd(activity, results::add);
    }

    @Test
    public void noAdsOrAdsTurnedOffShowNothingAndDoNotCount() {
        prefs.setNoAds(1);
        showAd();
        prefs.setNoAds(0);
        // isAdShow is written straight into the prefBilling file so the ad display setting is off
        // while no-ads is cleared.
        activity.getSharedPreferences("prefBilling", 0).edit().putBoolean("isAdShow", false).apply();
        showAd();
        assertEquals(List.of(false, false), results);
        assertEquals(0, prefs.getUserActionCounter());
    }

    @Test
    public void belowTheCapActionsOnlyCount() {
        // With firebaseUserActionCounter set to 2, the test expects two actions to leave the
        // counter at 2 with no ad shown or loaded.
        activity.getSharedPreferences("prefBilling", 0).edit().putInt("firebaseUserActionCounter", 2).apply();
        showAd();
        showAd();
        assertEquals(List.of(false, false), results);
        assertEquals(2, prefs.getUserActionCounter());
        assertEquals(0, manager.showCount);
    }

    @Test
    public void atTheCapWithoutAnAdReportsFalseAndLoadsOne() {
        prefs.setUserActionCounter(1);
        showAd();
        assertEquals(List.of(false), results);
        assertTrue(manager.adLoading);
        // Idling the main looper lets the load started at the cap finish; the test then expects
        // adLoading false and showCount 1.
        shadowOf(getMainLooper()).idle();
        assertFalse(manager.adLoading);
        assertEquals(1, manager.showCount);
    }

    @Test
    public void aLoadedAdShowsAfterTheLoadingDialogAndTheNextOneLoads() {
        prefs.setUserActionCounter(1);
        LoadedAd ad = new LoadedAd();
        manager.interstitialAd = ad;
        // Wiring the manager's listener into the ad is needed because LoadedAd.show calls the
        // callback and would fail without one.
        ad.setFullScreenContentCallback(manager.adListener);
        showAd();
        assertTrue(manager.loadingDialog.isShowing());
        // The ad is expected only after 500 ms of main-looper time, while the loading dialog is
        // up.
        ShadowLooper.idleMainLooper(500, MILLISECONDS);
        assertTrue(ad.shown);
        assertEquals(List.of(true), results);
        assertFalse(manager.loadingDialog.isShowing());
        assertEquals(1, manager.showCount);
    }

    @Test
    public void anAdGoneBeforeItsTurnReportsFalse() {
        prefs.setUserActionCounter(1);
        manager.interstitialAd = new LoadedAd();
        showAd();
        // Clearing the ad before the delayed show runs means show() is never called, which is also
        // why this ad needs no callback.
        manager.interstitialAd = null;
        ShadowLooper.idleMainLooper(500, MILLISECONDS);
        assertEquals(List.of(false), results);
    }

    @Test
    public void initializeLoadsAnAdOnlyWithoutNoAds() {
        manager.initialize(activity, results::add);
        shadowOf(getMainLooper()).idle();
        prefs.setNoAds(1);
        // With no-ads set, the second initialize is expected to load nothing, so showCount stays
        // at the 1 from the first, and both calls report false.
        manager.initialize(activity, results::add);
        assertEquals(List.of(false, false), results);
        assertEquals(1, manager.showCount);
    }
}
