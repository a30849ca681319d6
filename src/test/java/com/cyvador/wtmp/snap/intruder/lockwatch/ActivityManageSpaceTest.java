/*
 * Walks ActivityManageSpace_dice through clearing app data while a pattern lock is set. The first
 * clear press opens ActivityPatternVerification and changes nothing. After isVerifiedforClearing
 * is written, a second press removes the active device admin and clears user data. The
 * DevicePolicyManager and ActivityManager shadows record both effects so the test can read them
 * back.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.cyvador.wtmp.snap.intruder.lockwatch.receiver.DeviceAdmin_dice;
import com.cyvador.wtmp.snap.intruder.lockwatch.verification.ActivityPatternVerification;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityManageSpaceTest {
    @Test
    public void clearAsksForTheLockFirstThenRemovesAdminAndClearsData() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the values are in place before setup() reads them;
        // with both passwordEnabled and isPatternEnabled on, verification goes to the pattern
        // screen.
        prefs.edit().putBoolean("passwordEnabled", true).putBoolean("isPatternEnabled", true)
                .putBoolean("isAdminEnabled", true).commit();
        DevicePolicyManager dpm = app.getSystemService(DevicePolicyManager.class);
        ComponentName admin = new ComponentName(app, DeviceAdmin_dice.class);
        // The receiver is registered as active admin so its removal can be observed after the
        // second clear.
        shadowOf(dpm).setActiveAdmin(admin);
        ActivityManager am = app.getSystemService(ActivityManager.class);

        ActivityManageSpace_dice screen = Robolectric.buildActivity(ActivityManageSpace_dice.class).setup().get();
        // The verify layout is shown because a password is enabled.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutVerify).getVisibility());
        screen.findViewById(R.id.btnClear).performClick();
        Intent verify = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityPatternVerification.class.getName(), verify.getComponent().getClassName());
        // The extras tell the verification screen it serves manage-space rather than login.
        assertTrue(verify.getBooleanExtra("isManageSpace", false));
        assertFalse(verify.getBooleanExtra("isLogin", true));
        // Nothing is cleared before verification succeeds.
        assertFalse(shadowOf(am).isApplicationUserDataCleared());

        prefs.edit().putBoolean("isVerifiedforClearing", true).commit(); // as the verification screen does
        screen.findViewById(R.id.btnClear).performClick();
        // Admin is removed as part of the clear.
        assertFalse(dpm.isAdminActive(admin));
        assertTrue(shadowOf(am).isApplicationUserDataCleared());
    }
}
