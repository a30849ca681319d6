/*
 * Builds ActivitySplash_dice through start() and checks three things: what its launch writes to
 * the prefWTMP and prefWTMPSettings preferences and to BillingPrefs, how long it waits before
 * showing Next, and where Next leads. The ad-free test runs in two phases whose order matters.
 * First, a BillingSetupListener fed an owned purchase stores noAds. That activity is destroyed,
 * and only then does a new splash read the stored value. The lock test presets all three lock
 * flags and expects PIN verification to open as the login.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.cyvador.wtmp.snap.intruder.lockwatch.verification.ActivityPinVerification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.core.BillingPrefs;
import com.google.android.ump.UserMessagingPlatform;

/** The splash screen's first run, consent, ad fallback, billing check and lock routing. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private ActivitySplash_dice start() {
        return Robolectric.buildActivity(ActivitySplash_dice.class).setup().get();
    }

    @Test
    public void firstRunAsksConsentFallsBackWithoutAnAdAndStartOpensMain() {
        ActivitySplash_dice splash = start();
        // After the first launch, monitoring is switched on and the first-time flag is cleared.
        assertTrue(app.getSharedPreferences("prefWTMP", 0).getBoolean("isEnabled", false));
        assertFalse(app.getSharedPreferences("prefWTMPSettings", 0).getBoolean("isFirstTimeAppSetup", true));
        assertEquals(View.GONE, splash.getBinding().btnNext.getVisibility());

        // Runs the main-looper work due within 2000 ms, by which time Next is expected to be shown
        // and consent to have been gathered.
        ShadowLooper.idleMainLooper(2000, MILLISECONDS);
        assertTrue(UserMessagingPlatform.getConsentInformation(app).canRequestAds());
        assertEquals(View.VISIBLE, splash.getBinding().btnNext.getVisibility());
        BillingPrefs prefs = BillingPrefs.getInstance(app);
        // One launch counts as one user action; noAds stays 0 because no purchase is reported.
        assertEquals(1, prefs.getUserActionCounter());
        assertEquals(0, prefs.getNoAds());

        splash.getBinding().btnNext.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anOwnedPurchaseRemovesAdsSoStartComesWithoutConsent() throws Exception {
        Purchase owned = new Purchase("{\"productIds\":[\"noads_purchase_id\"],\"purchaseState\":1}", "");
        ActivityController<ActivitySplash_dice> first = Robolectric.buildActivity(ActivitySplash_dice.class).setup();
        // The listener is built directly with a client whose query answers at once with code 0 and
        // the owned purchase. It is then given the setup-finished callback that the billing
        // library would send after connecting.
        new ActivitySplash_dice.BillingSetupListener(new BillingClient() {
            @Override
            public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
                listener.onQueryPurchasesResponse(new BillingResult(0), List.of(owned));
            }
        }, first.get()).onBillingSetupFinished(new BillingResult(0));
        assertEquals(1, BillingPrefs.getInstance(app).getNoAds());
        // Destroyed before the second launch, so the only running activity is the new one, which
        // finds noAds already at 1.
        first.destroy();

        ActivitySplash_dice splash = start();
        ShadowLooper.idleMainLooper(2000, MILLISECONDS);
        assertEquals(View.VISIBLE, splash.getBinding().btnNext.getVisibility());
        // With ads removed, consent is not requested, yet Next still appears after the same wait.
        assertFalse(UserMessagingPlatform.getConsentInformation(app).canRequestAds());
    }

    @Test
    public void withALockStartOpensItsVerificationPinFirst() {
        app.getSharedPreferences("prefWTMPSettings", 0).edit().putBoolean("passwordEnabled", true)
                .putBoolean("isPinEnabled", true).putBoolean("isPatternEnabled", true).apply();
        ActivitySplash_dice splash = start();
        // performClick runs the listener even though Next is still gone, so the routing can be
        // tested without waiting.
        splash.getBinding().btnNext.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityPinVerification.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isLogin", false));
    }
}
