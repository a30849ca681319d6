/*
 * Exercises ActivityPremium's premium switches in unpaid and paid states. Unpaid, each switch
 * sends the user to ActivityPurchase, stores nothing and is unchecked again on resume. Paid, the
 * switches either write PremiumPrefs directly or go through further steps: an account chooser then
 * an e-mail dialog, the alarm-sound screen, or a microphone permission request. Helpers build the
 * activity with setup(), check a switch through setChecked so its listener runs, and take the next
 * started activity from the application shadow.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.BillingPrefs;
import app.core.PremiumPrefs;

@RunWith(RobolectricTestRunner.class)
public class ActivityPremiumTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = Shadows.shadowOf(app);
    /**
     * The same preferences file the activity writes; recipientEmail is read from it.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE);

    /** The paid state, as only a test may set it: the billing stand-in itself always answers unpaid. */
    private void setPaid() {
        new BillingPrefs(app).setNoAds(1);
    }

    private ActivityPremium start() {
        // setup() takes the activity to resumed, so views and listeners are ready.
        return Robolectric.buildActivity(ActivityPremium.class).setup().get();
    }

    private static CompoundButton check(Activity activity, int id) {
        CompoundButton button = activity.findViewById(id);
        // setChecked(true) fires the change listener as a tap would, but only when the switch was
        // unchecked; an already checked switch would trigger nothing.
        button.setChecked(true);
        return button;
    }

    private String nextScreen() {
        Intent next = shadowApp.getNextStartedActivity();
        // Each call consumes one recorded start, and null means nothing was started since the last
        // call.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void unpaidSwitchesOpenThePurchaseScreen() {
        ActivityController<ActivityPremium> controller = Robolectric.buildActivity(ActivityPremium.class).setup();
        ActivityPremium activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnUnlockPremium).getVisibility());
        // Each switch must open the purchase screen exactly once, since nextScreen() consumes one
        // start per iteration.
        int[] switches = {R.id.switch_send_mail, R.id.switch_multiplephotos, R.id.switch_soundclip};
        for (int id : switches) {
            check(activity, id);
            assertEquals(ActivityPurchase.class.getName(), nextScreen());
        }
        PremiumPrefs premium = new PremiumPrefs(app);
        assertFalse(premium.isSendEmailEnabled() || premium.isMultiplePhotosEnabled() || premium.isRecordingEnabled());
        // Back from the purchase screen, still unpaid: the switches are off again.
        controller.pause().resume();
        for (int id : switches) {
            assertFalse(((CompoundButton) activity.findViewById(id)).isChecked());
        }
    }

    @Test
    public void paidSwitchesAreStored() {
        setPaid();
        ActivityPremium activity = start();
        // Once paid, the unlock button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.btnUnlockPremium).getVisibility());
        check(activity, R.id.switch_multiplephotos);
        // This switch needs no extra step; the preference is written at once.
        assertTrue(new PremiumPrefs(app).isMultiplePhotosEnabled());

        check(activity, R.id.switch_soundalarm);
        // The sound alarm switch opens the alarm-sound picker instead of storing a value directly.
        assertEquals(ActivityAlarmSoundsDice.class.getName(), nextScreen());
    }

    @Test
    public void paidMailAsksForTheAccountOnceThenForATypedAddress() {
        setPaid();
        ActivityPremium activity = start();
        check(activity, R.id.switch_send_mail);
        ShadowActivity.IntentForResult chooser = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // Request code 10 marks the account chooser result.
        assertEquals(10, chooser.requestCode);
        // The mail switch is stored as on before any address is known.
        assertTrue(new PremiumPrefs(app).isSendEmailEnabled());
        // Delivering RESULT_OK with an account name stores that name as recipientEmail.
        Shadows.shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "owner@example.com"));
        assertEquals("owner@example.com", prefs.getString("recipientEmail", ""));

        // Later address changes go through the edit dialog, not the chooser.
        activity.findViewById(R.id.btnEditEmail).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText email = dialog.findViewById(R.id.et_email);
        email.setText("not an address");
        dialog.findViewById(R.id.btnSave).performClick();
        // Text that is not an address gets "Invalid Email", and an empty field gets "Enter Email";
        // neither is stored and the dialog stays open.
        assertEquals("Invalid Email", ShadowToast.getTextOfLatestToast());
        email.setText("");
        dialog.findViewById(R.id.btnSave).performClick();
        assertEquals("Enter Email", ShadowToast.getTextOfLatestToast());
        email.setText("guard@example.org");
        dialog.findViewById(R.id.btnSave).performClick();
        // A valid address replaces the stored one and closes the dialog.
        assertEquals("guard@example.org", prefs.getString("recipientEmail", ""));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void paidSoundClipNeedsTheMicrophone() {
        setPaid();
        ActivityPremium activity = start();
        check(activity, R.id.switch_soundclip);
        // Recording stays off until the microphone is granted; a dialog first explains the need.
        assertFalse(new PremiumPrefs(app).isRecordingEnabled());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRecord).performClick();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse(((CompoundButton) activity.findViewById(R.id.switch_soundclip)).isChecked());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The shadow grant is made before the GRANTED result is delivered, so any permission check
        // the activity makes agrees with it.
        shadowApp.grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(new PremiumPrefs(app).isRecordingEnabled());
    }
}
