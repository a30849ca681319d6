/*
 * Opens the PIN, pattern and fingerprint verification screens once for each way they can be
 * launched, checks that a wrong entry keeps the screen open and that a right one routes by the
 * extras. open clears isVerifiedforClearing and starts the screen with the extras. assertRouted
 * then checks that the screen is finishing, the flag and the next started activity, and
 * assertStayed checks the opposite. The stored PIN and pattern are written into the same
 * preferences file before the screens open.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.FingerprintCallback;
import app.ui.binding.ActivityFingerprintVerificationBinding;
import com.cyvador.wtmp.snap.intruder.lockwatch.MainActivity;
import com.cyvador.wtmp.snap.intruder.lockwatch.R;
import com.cyvador.wtmp.snap.intruder.lockwatch.applock.ActivityAppLock_dice;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VerificationTest {
    /** isLogin, isManageSpace: the three ways the verification screens are opened. */
    private static final boolean[][] EXTRAS = {{true, false}, {false, true}, {false, false}};

    /**
     * One file holds the codes the tests store and the flag the screens set.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE);
    }

    private static <T extends Activity> T open(Class<T> screen, boolean[] extras) {
        // commit writes synchronously, so the flag left by the previous loop pass is cleared
        // before the next screen starts.
        prefs().edit().putBoolean("isVerifiedforClearing", false).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("isLogin", extras[0]).putExtra("isManageSpace", extras[1]);
        // setup() runs create, start, postCreate, resume and visible, so the views are attached
        // and laid out.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** isLogin opens MainActivity, isManageSpace only sets isVerifiedforClearing, else the lock setup. */
    private static void assertRouted(Activity screen, boolean[] extras) {
        // getNextStartedActivity takes the intent off the queue and gives null when nothing was
        // started.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertTrue(screen.isFinishing());
        // Only {false, true} should set the flag, for example {true, false} expects false and
        // MainActivity.
        assertEquals(extras[1] && !extras[0], prefs().getBoolean("isVerifiedforClearing", false));
        if (extras[1] && !extras[0]) {
            assertNull(next);
        } else {
            // {false, false} expects the app lock setup screen.
            Class<?> expected = extras[0] ? MainActivity.class : ActivityAppLock_dice.class;
            assertEquals(expected.getName(), next.getComponent().getClassName());
        }
    }

    private static void assertStayed(Activity screen) {
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(prefs().getBoolean("isVerifiedforClearing", false));
    }

    @Test
    public void pinWrongIsRefusedAndRightRoutesByExtras() {
        prefs().edit().putString("pinCode", "4821").commit();
        for (boolean[] extras : EXTRAS) {
            ActivityPinVerification screen = open(ActivityPinVerification.class, extras);
            TextView pin = screen.findViewById(R.id.pinView);
            // One digit off the stored PIN.
            pin.setText("4822");
            screen.findViewById(R.id.btnNext).performClick();
            assertEquals("Incorrect PIN, Try Again !", ShadowToast.getTextOfLatestToast());
            // The field is expected to be emptied after a wrong PIN.
            assertEquals("", pin.getText().toString());
            assertStayed(screen);
            pin.setText("4821");
            screen.findViewById(R.id.btnNext).performClick();
            assertRouted(screen, extras);
        }
    }

    /** Draws the dots (row * 3 + column) on the 3x3 pattern view by touch. */
    private static void draw(View view, int... dots) {
        // Touches land at cell centres from the laid-out size: dot 5 is column 2, row 1, so x =
        // 2.5 * cellWidth and y = 1.5 * cellHeight.
        float cellWidth = view.getWidth() / 3f, cellHeight = view.getHeight() / 3f;
        long time = SystemClock.uptimeMillis();
        // The loop runs one more time than there are dots: for 3, 4, 5 it sends DOWN on 3, MOVE on
        // 4 and 5, then UP on 5, with Math.min keeping the last index for the UP.
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action,
                    cellWidth * (dot % 3 + 0.5f), cellHeight * (dot / 3 + 0.5f), 0));
        }
    }

    @Test
    public void patternWrongIsRefusedAndRightRoutesByExtras() {
        // Drawing 0, 1, 2, 5 below is expected to match this stored code.
        prefs().edit().putString("patternCode", "0125").commit();
        for (boolean[] extras : EXTRAS) {
            ActivityPatternVerification screen = open(ActivityPatternVerification.class, extras);
            View patternView = screen.findViewById(R.id.pattern_lock_view);
            // Needs the layout that setup() ran; with zero width no dot could be hit.
            assertTrue(patternView.getWidth() > 0);
            // The middle row, which differs from the stored code.
            draw(patternView, 3, 4, 5);
            assertEquals(screen.getString(R.string.txt_incorrectpattern),
                    ((TextView) screen.findViewById(R.id.txt_pattern_title)).getText().toString());
            assertStayed(screen);
            draw(patternView, 0, 1, 2, 5);
            assertRouted(screen, extras);
        }
    }

    @Test
    public void fingerprintSuccessRoutesByExtras() {
        Application app = RuntimeEnvironment.getApplication();
        // Permission, a secure keyguard and canAuthenticate together let the screen start a
        // biometric prompt session.
        shadowOf(app).grantPermissions(Manifest.permission.USE_BIOMETRIC);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        for (boolean[] extras : EXTRAS) {
            ActivityFingerprintVerification screen = open(ActivityFingerprintVerification.class, extras);
            // Succeeds the session the screen opened; idle then runs the callback posted to the
            // main looper.
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            shadowOf(Looper.getMainLooper()).idle();
            assertRouted(screen, extras);
        }
        // below API 28 the screen listens through FingerprintCallback
        ActivityFingerprintVerification screen = open(ActivityFingerprintVerification.class, EXTRAS[1]);
        // Binding the first child of the content view reaches the same views the screen shows.
        ActivityFingerprintVerificationBinding binding = ActivityFingerprintVerificationBinding.bind(
                ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(View.GONE, binding.btnVerifyAgain.getVisibility());
        // Given the screen's own binding, so its text and button changes show in the screen.
        FingerprintCallback callback = new FingerprintCallback(screen, binding, false, true);
        callback.onAuthenticationError(7, "Too many attempts");
        assertEquals("Authentication error: Too many attempts", binding.txtFingerprint.getText().toString());
        assertEquals(View.VISIBLE, binding.btnVerifyAgain.getVisibility());
        assertStayed(screen);
        // Success is expected to route just as the prompt path did, here for manage-space only.
        callback.onAuthenticationSucceeded(null);
        assertRouted(screen, EXTRAS[1]);
    }
}
