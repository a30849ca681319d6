/*
 * Walks lock setup in ActivityAppLock_dice from start to end, then checks the keys it stores in
 * prefWTMPSettings. These are passwordEnabled, the flag of the chosen lock type with the other
 * types' flags expected false and their codes "n.a", and the recovery question and answer. A new
 * activity is set up before every test. The helpers find views in whichever fragment is showing
 * and type text. They also read titles, draw patterns by touch and fire a spinner callback without
 * a row view. Clicks drain the main looper so fragment changes are done before the next lookup.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.lock.setup.FingerprintFragment;
import app.lock.setup.PatternSetupFragment;
import com.andrognito.patternlockview.PatternLockView;
import com.cyvador.wtmp.snap.intruder.lockwatch.MainActivity;
import com.cyvador.wtmp.snap.intruder.lockwatch.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Lock setup through ActivityAppLock_dice and its three fragments. */
@RunWith(RobolectricTestRunner.class)
public class ActivityAppLockTest {
    private ActivityAppLock_dice activity;
    private SharedPreferences prefs;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(ActivityAppLock_dice.class).setup().get();
        prefs = activity.getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE);
    }

    /**
     * Generic so the result can be assigned to any view type. A wrong type throws
     * ClassCastException at the caller, and an id missing from the current layout gives null.
     */
    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * No looper drain here, since setText takes effect at once; the click that follows does the
     * draining.
     */
    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private String title(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Draws across the dots (row * 3 + column) of the grid by touch, as a finger would. */
    private void draw(int viewId, int... dots) {
        PatternLockView grid = view(viewId);
        // The same width / 3 cell is used on both axes, so the grid is treated as square and must
        // already be laid out. For example, width 900 gives cell 300, and dot 7 (row 2, column 1)
        // is touched at x = 1.5 * 300 = 450, y = 2.5 * 300 = 750.
        float cell = grid.getWidth() / 3f;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            // DOWN on the first dot starts the gesture and later dots are MOVE. The UP sent at the
            // last dot ends the gesture, so the view reports the finished pattern.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            float x = (dots[i] % 3 + 0.5f) * cell, y = (dots[i] / 3 + 0.5f) * cell;
            // All events share one down time, and each event time is 1 ms after the one before.
            grid.dispatchTouchEvent(MotionEvent.obtain(time, time + i, action, x, y, 0));
            if (i == dots.length - 1) {
                grid.dispatchTouchEvent(MotionEvent.obtain(time, time + i, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The spinner calls back with no row view, as after its view is recreated. */
    private void selectWithoutRowView(Class<?> fragment, int position) {
        // Handles every shown fragment of the given class; requireView throws if such a fragment
        // has no view.
        for (Fragment shown : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(shown)) {
                Spinner spinner = shown.requireView().findViewById(R.id.spinner);
                spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
            }
        }
    }

    @Test
    public void pinIsTypedTwiceThenQuestionAndAnswerAreSaved() {
        // Preset so the final check shows that saving a PIN clears the pattern flag.
        prefs.edit().putBoolean("isPatternEnabled", true).apply();
        // A two-digit PIN is refused: Continue does not move on to the confirm step, so OK stays
        // hidden.
        type(R.id.etPassword, "12");
        click(R.id.btnContinue);
        assertEquals(View.GONE, view(R.id.btnOK).getVisibility());
        type(R.id.etPassword, "4711");
        click(R.id.btnContinue);
        // A different confirmation gives a toast and keeps the PIN layout on screen.
        type(R.id.etPassword, "4712");
        click(R.id.btnOK);
        assertEquals("PIN does not match", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, view(R.id.layoutPin).getVisibility());
        type(R.id.etPassword, "4711");
        click(R.id.btnOK);
        assertEquals(View.VISIBLE, view(R.id.layoutSecurityQuestion).getVisibility());
        ((Spinner) view(R.id.spinner)).setSelection(2);
        click(R.id.btnFinish);
        // Finishing with an empty answer saves nothing, so the PIN is stored only together with an
        // answer.
        assertFalse(prefs.contains("pinCode"));
        type(R.id.etAnswer, "Oak Street");
        click(R.id.btnFinish);

        assertTrue(prefs.getBoolean("passwordEnabled", false));
        assertTrue(prefs.getBoolean("isPinEnabled", false));
        assertFalse(prefs.getBoolean("isPatternEnabled", true));
        assertFalse(prefs.getBoolean("isFingerprintEnabled", true));
        assertEquals("4711", prefs.getString("pinCode", null));
        assertEquals("n.a", prefs.getString("patternCode", null));
        assertEquals(activity.getString(R.string.txt_schoolname), prefs.getString("recoveryQuestion", null));
        assertEquals("Oak Street", prefs.getString("recoveryAnswer", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void patternIsDrawnConfirmedAndSavedWithItsQuestion() {
        click(R.id.btnPattern);
        // Pattern is lock type 2, read through the activity's Companion.
        assertEquals(2, ActivityAppLock_dice.Companion.getLockType());
        // Two dots are too few and give the invalid-pattern title.
        draw(R.id.pattern_lock_view, 0, 1);
        assertEquals(activity.getString(R.string.txt_invalidpattern), title(R.id.txt_pattern_title));
        // Dots 0, 3, 6, 7 run down the left column and then one step right along the bottom row.
        draw(R.id.pattern_lock_view, 0, 3, 6, 7);
        assertEquals(View.VISIBLE, view(R.id.pattern_lock_view_confirm).getVisibility());
        // A confirmation missing the last dot is rejected and keeps Confirm disabled.
        draw(R.id.pattern_lock_view_confirm, 0, 3, 6);
        assertEquals(activity.getString(R.string.txt_patternnotmatched), title(R.id.txt_pattern_title));
        assertFalse(view(R.id.btnConfirm).isEnabled());
        draw(R.id.pattern_lock_view_confirm, 0, 3, 6, 7);
        assertEquals(activity.getString(R.string.txt_patternregistered), title(R.id.txtSetPattern));
        click(R.id.btnConfirm);
        // Position 0 is the question stored as txt_nameoffirstparent.
        selectWithoutRowView(PatternSetupFragment.class, 0);
        type(R.id.etAnswer, "Rex");
        click(R.id.btnFinish);

        assertTrue(prefs.getBoolean("passwordEnabled", false));
        assertTrue(prefs.getBoolean("isPatternEnabled", false));
        assertFalse(prefs.getBoolean("isPinEnabled", true));
        assertFalse(prefs.getBoolean("isFingerprintEnabled", true));
        // The pattern is stored as its dot indices in drawn order, so 0, 3, 6, 7 becomes "0367".
        assertEquals("0367", prefs.getString("patternCode", null));
        assertEquals("n.a", prefs.getString("pinCode", null));
        assertEquals(activity.getString(R.string.txt_nameoffirstparent), prefs.getString("recoveryQuestion", null));
        assertEquals("Rex", prefs.getString("recoveryAnswer", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fingerprintNeedsAVerifiedDeviceThenSavesAndOpensMain() {
        // A secure keyguard, the biometric permission and a biometric manager that can
        // authenticate together make the device count as verified.
        KeyguardManager keyguard = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.USE_BIOMETRIC);
        ((ShadowBiometricManager) Shadow.extract(activity.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        // Starts from a stored PIN lock so the later checks show it being replaced.
        prefs.edit().putBoolean("passwordEnabled", true).putBoolean("isPinEnabled", true).apply();
        click(R.id.btnFingerprint);

        // back on the question step returns to the switch, which shows the stored (off) state
        click(R.id.switch_fingerprint);
        assertEquals(View.VISIBLE, view(R.id.layoutSecurityQuestion).getVisibility());
        activity.onBackPressed();
        assertEquals(View.VISIBLE, view(R.id.layoutFingerprint).getVisibility());
        // passwordEnabled, true at the start, reads false once the switch has been turned on and
        // then left with back.
        assertFalse(prefs.getBoolean("passwordEnabled", true));

        // Turning the switch on again returns to the question step.
        click(R.id.switch_fingerprint);
        selectWithoutRowView(FingerprintFragment.class, 0);
        type(R.id.etAnswer, "Rex");
        click(R.id.btnFinish);
        assertTrue(prefs.getBoolean("passwordEnabled", false));
        assertTrue(prefs.getBoolean("isFingerprintEnabled", false));
        assertFalse(prefs.getBoolean("isPinEnabled", true));
        assertEquals("n.a", prefs.getString("pinCode", null));
        assertEquals("n.a", prefs.getString("patternCode", null));
        assertEquals("Rex", prefs.getString("recoveryAnswer", null));
        // This flow also starts MainActivity, unlike the PIN and pattern tests, which check only
        // that the activity finishes.
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fingerprintOnAnUnsecuredDeviceIsRefusedAndClearsEveryLock() {
        // No keyguard or biometric setup is done here, so the device counts as unsecured.
        prefs.edit().putBoolean("passwordEnabled", true).putBoolean("isPatternEnabled", true).apply();
        click(R.id.btnFingerprint);
        click(R.id.switch_fingerprint);
        assertEquals(activity.getString(R.string.txt_securitynotenabled), ShadowToast.getTextOfLatestToast());
        // The switch is turned back off, and the locks stored earlier are cleared as well.
        assertFalse(((android.widget.CompoundButton) view(R.id.switch_fingerprint)).isChecked());
        assertFalse(prefs.getBoolean("passwordEnabled", true));
        assertFalse(prefs.getBoolean("isPatternEnabled", true));
    }
}
