/*
 * Drives the settings screen under Robolectric and checks what each control stores in the
 * "prefWTMPSettings" preferences and which screen or system page it starts. Each test builds a
 * fresh activity through start(), flips switches or clicks buttons on its binding, then reads back
 * the prefs field and the application shadow's queue of started activities. Dialogs raised by a
 * switch are reached through ShadowDialog.getLatestDialog, so a dialog button is clicked right
 * after the switch change that shows it.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.cyvador.wtmp.snap.intruder.lockwatch.applock.ActivityAppLock_dice;
import com.cyvador.wtmp.snap.intruder.lockwatch.applock.ActivityQuestionVerification;
import com.cyvador.wtmp.snap.intruder.lockwatch.receiver.DeviceAdmin_dice;
import com.cyvador.wtmp.snap.intruder.lockwatch.verification.ActivityPatternVerification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.ui.binding.SettingsBinding;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = Shadows.shadowOf(app);
    /**
     * Within one process getSharedPreferences returns the same instance for a file name, so values
     * the activity writes with apply() can be read here at once.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE);

    /**
     * Creates, starts and resumes the activity, then drains the main looper so anything posted
     * during setup has run before the test acts.
     */
    private ActivitySettings_dice start() {
        ActivitySettings_dice activity = Robolectric.buildActivity(ActivitySettings_dice.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Removes and returns the oldest started activity intent still queued, or null when none is
     * left, so calls must follow the order in which the screen starts activities.
     */
    private Intent nextActivity() {
        return shadowApp.getNextStartedActivity();
    }

    @Test
    public void detectionSwitchesAreStored() {
        SettingsBinding binding = start().getBinding();
        binding.switchUnlockAttempt.setChecked(false);
        binding.switchUnlockSuccessful.setChecked(false);
        binding.switchDeleteRecords.setChecked(false);
        // Each read defaults to true, so a key that was never written fails just like a stored
        // true.
        assertFalse(prefs.getBoolean("isUnlockAttemptsEnabled", true));
        assertFalse(prefs.getBoolean("isSuccessfulUnlockEnabled", true));
        assertFalse(prefs.getBoolean("DeleteAfterDays", true));
    }

    @Test
    public void storedLanguageKeepsItsRowAndANewOneRestartsTheScreen() {
        prefs.edit().putString("selectedLang", "german").apply();
        ActivitySettings_dice activity = start();
        // With "german" stored before startup the spinner must open on row 7, and that initial
        // selection must not count as a change, so nothing is started.
        assertEquals(7, activity.getBinding().spinner.getSelectedItemPosition());
        assertNull(nextActivity());

        // Choosing row 8 must store "russian", start this same activity again and finish the
        // current one; the looper is idled so the selection listener has run.
        activity.getBinding().spinner.setSelection(8);
        ShadowLooper.idleMainLooper();
        assertEquals("russian", prefs.getString("selectedLang", ""));
        assertEquals(ActivitySettings_dice.class.getName(), nextActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openedAppsNeedsUsageAccess() {
        // Usage access is denied for this app's uid before the screen starts, so turning the
        // opened-apps switch on must show a dialog whose btnRestart opens the system usage access
        // settings.
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.getApplicationInfo().uid,
                app.getPackageName(), AppOpsManager.MODE_IGNORED);
        SettingsBinding binding = start().getBinding();
        binding.switchApplist.setChecked(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnRestart).performClick();
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", nextActivity().getAction());

        // Switching off and on again raises a new dialog; closing it with dialog_exit must turn
        // the switch back off and leave isAppListEnabled false.
        binding.switchApplist.setChecked(false);
        binding.switchApplist.setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_exit).performClick();
        assertFalse(binding.switchApplist.isChecked());
        assertFalse(prefs.getBoolean("isAppListEnabled", true));
    }

    @Test
    public void deviceAdminIsAskedForAndRemoved() {
        ActivitySettings_dice activity = start();
        activity.getBinding().switchUnlockFailed.setChecked(true);
        // The device admin request is started for a result, so it is read from the activity's
        // shadow rather than from the application's queue.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnActivate).performClick();
        Intent request = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.getAction());

        ComponentName admin = new ComponentName(app, DeviceAdmin_dice.class);
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // Marking the admin active and setting isAdminEnabled to true stands for a granted
        // request; turning the switch off must then remove the admin.
        Shadows.shadowOf(dpm).setActiveAdmin(admin);
        prefs.edit().putBoolean("isAdminEnabled", true).apply();
        activity.getBinding().switchUnlockFailed.setChecked(false);
        assertFalse(dpm.isAdminActive(admin));
    }

    @Test
    public void lockSwitchAndItsButtons() {
        SettingsBinding binding = start().getBinding();
        binding.switchApplock.setChecked(true);
        // With no pattern stored, turning the lock on opens ActivityAppLock_dice and leaves
        // passwordEnabled false.
        assertEquals(ActivityAppLock_dice.class.getName(), nextActivity().getComponent().getClassName());
        assertFalse(prefs.getBoolean("passwordEnabled", false));

        // Once isPatternEnabled is true, a newly built screen turns protection on directly and
        // shows the pattern status text.
        prefs.edit().putBoolean("isPatternEnabled", true).apply();
        binding = start().getBinding();
        binding.switchApplock.setChecked(true);
        assertTrue(prefs.getBoolean("passwordEnabled", false));
        assertEquals(app.getString(R.string.protectedbypattern), binding.txtStatus.getText().toString());
        // The change-lock button goes through pattern verification with isLogin false, and the
        // change-question button goes through question verification with changeQuestion true.
        binding.btnChangeLock.performClick();
        Intent verify = nextActivity();
        assertEquals(ActivityPatternVerification.class.getName(), verify.getComponent().getClassName());
        assertFalse(verify.getBooleanExtra("isLogin", true));
        binding.btnChangeQuestion.performClick();
        Intent question = nextActivity();
        assertEquals(ActivityQuestionVerification.class.getName(), question.getComponent().getClassName());
        assertTrue(question.getBooleanExtra("changeQuestion", false));

        // Turning the lock off clears passwordEnabled and shows the unprotected status again.
        binding.switchApplock.setChecked(false);
        assertFalse(prefs.getBoolean("passwordEnabled", true));
        assertEquals(app.getString(R.string.unprotected), binding.txtStatus.getText().toString());
    }

    @Test
    public void notificationAndUninstallOpenTheSystemScreens() {
        // notifications off in the system: opening the screen only shows that
        Shadows.shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        SettingsBinding binding = start().getBinding();
        assertNull(nextActivity());
        assertFalse(binding.switchNotification.isChecked());
        // Flipping the switch, whichever state it is in, must open the system app notification
        // settings.
        binding.switchNotification.setChecked(!binding.switchNotification.isChecked());
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", nextActivity().getAction());
        // Uninstall starts ACTION_DELETE with a package: URI naming this app.
        binding.btnUninstall.performClick();
        Intent uninstall = nextActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:" + app.getPackageName(), uninstall.getDataString());
    }
}
