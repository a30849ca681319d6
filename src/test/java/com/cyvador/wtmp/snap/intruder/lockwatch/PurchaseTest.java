/*
 * Drives ActivityPurchase under Robolectric and reads the noAds value back through BillingPrefs.
 * With no product loaded, unlock only shows an error toast. Restore with no purchase found resets
 * noAds to 0. A purchased item acknowledged through a client that answers at once sets noAds to 1,
 * shows a success toast and finishes the screen. JUnit 4 makes a new test instance for each test
 * method, so both fields, and with them a freshly set-up activity, are new in every test.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.BillingPrefs;

/** The purchase screen with the unpaid billing stand-in, and a purchase that the test makes paid. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private final ActivityPurchase activity = Robolectric.buildActivity(ActivityPurchase.class).setup().get();
    private final BillingPrefs prefs = BillingPrefs.getInstance(activity);

    @Test
    public void withNoProductUnlockReportsTheError() {
        assertNull(activity.getProduct());
        activity.getBinding().btnUnlock.performClick();
        assertEquals("Error Occurred ! Try again later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoreFindsNoPurchaseAndClearsNoAds() {
        // Starts from 1 so that reading 0 afterwards shows that restore cleared the value, rather
        // than leaving a default in place.
        prefs.setNoAds(1);
        activity.getBinding().btnRestorePurchase.performClick();
        assertEquals("No Purchase Found", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs.getNoAds());
    }

    @Test
    public void aPaidPurchaseIsAcknowledgedAndRemovesAds() throws Exception {
        // Only acknowledgePurchase is overridden. It calls the listener synchronously with
        // response code 0, which the billing library defines as OK, so the grant happens before
        // the assertions run.
        activity.setBillingClient(new BillingClient() {
            @Override
            public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
                listener.onAcknowledgePurchaseResponse(new BillingResult(0));
            }
        });
        // purchaseState 1 is the billing library's PURCHASED state; the signature is left empty.
        activity.acknowledgePurchase(new Purchase(
                "{\"productIds\":[\"noads_purchase_id\"],\"purchaseState\":1,\"purchaseToken\":\"t\"}", ""));
        assertEquals(1, prefs.getNoAds());
        assertEquals("Premium Unlocked, Enjoy!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
