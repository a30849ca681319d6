/*
 * Checks the recovery-question screens against a question and answer stored in prefWTMPSettings
 * before each test. open() starts ActivityQuestionVerification with a changeQuestion extra that
 * decides what a correct answer leads to. With false it is a success dialog whose reset button
 * opens ActivityAppLock_dice; with true it is ActivityChangeQuestion at once. The forgot-answer
 * test runs a LocalSmtpServer, answers the account chooser with a result and inspects the mail
 * text it captured. The last test saves a new question and answer through ActivityChangeQuestion.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import app.mail.LocalSmtpServer;
import com.cyvador.wtmp.snap.intruder.lockwatch.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionVerificationTest {
    private SharedPreferences prefs;

    @Before
    public void storeQuestion() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE);
        // commit writes before returning, so the values are stored before any screen is opened.
        prefs.edit().putString("recoveryQuestion", "Name of your first pet ?").putString("recoveryAnswer", "Rex").commit();
    }

    private static ActivityQuestionVerification open(boolean changeQuestion) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityQuestionVerification.class)
                .putExtra("changeQuestion", changeQuestion);
        return Robolectric.buildActivity(ActivityQuestionVerification.class, intent).setup().get();
    }

    private static void answer(Activity screen, String text) {
        ((TextView) screen.findViewById(R.id.etAnswer)).setText(text);
        screen.findViewById(R.id.btnContinue).performClick();
    }

    @Test
    public void answerIsCheckedThenLeadsToResetOrChangeQuestion() {
        ActivityQuestionVerification screen = open(false);
        assertEquals("Name of your first pet ?", ((TextView) screen.findViewById(R.id.txtQuestion)).getText().toString());
        // The check is case-sensitive: lowercase "rex" is refused and no success dialog is
        // created.
        answer(screen, "rex");
        assertEquals("Incorrect Answer Try Again !", ShadowToast.getTextOfLatestToast());
        assertNull(screen.getSuccessDialog());
        answer(screen, "Rex");
        assertTrue(screen.getSuccessDialog().isShowing());
        screen.getSuccessDialog().findViewById(R.id.btnReset).performClick();
        assertEquals(ActivityAppLock_dice.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // When the screen is opened again with changeQuestion true, a correct answer skips the
        // dialog.
        screen = open(true);
        answer(screen, "Rex");
        assertEquals(ActivityChangeQuestion.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void forgotAnswerMailsQuestionAndAnswerToChosenAccount() throws Exception {
        // try-with-resources closes the server at the end, even when an assertion fails.
        try (LocalSmtpServer smtp = new LocalSmtpServer()) {
            ActivityQuestionVerification screen = open(false);
            screen.findViewById(R.id.txtForgotPassword).performClick();
            // Send starts an account chooser for a result; isEmailChooserShown records that it was
            // shown.
            screen.getForgotDialog().findViewById(R.id.btnSend).performClick();
            Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
            assertTrue(prefs.getBoolean("isEmailChooserShown", false));
            // The result carries the account name under "authAccount", the key AccountManager
            // uses. The screen stores it as recipientEmail and then uses it as the mail's
            // recipient.
            shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK,
                    new Intent().putExtra("authAccount", "owner@example.org"));
            assertEquals("owner@example.org", prefs.getString("recipientEmail", ""));
            String mail = smtp.take();
            assertNotNull(mail);
            // Each check passes the whole mail as its failure message, so a failed check shows
            // what was sent.
            assertTrue(mail, mail.contains("RCPT TO:<owner@example.org>"));
            assertTrue(mail, mail.contains("Subject: Request For Password Recovery"));
            assertTrue(mail, mail.contains("Security question: Name of your first pet ?"));
            assertTrue(mail, mail.contains("Answer: Rex"));
        }
    }

    @Test
    public void changedQuestionAndAnswerAreSaved() {
        ActivityChangeQuestion screen = Robolectric.buildActivity(ActivityChangeQuestion.class).setup().get();
        // Runs the work the screen posted during setup before its buttons are used.
        shadowOf(Looper.getMainLooper()).idle();
        // An empty answer only gives a toast and leaves the screen open.
        screen.findViewById(R.id.btnFinish).performClick();
        assertEquals("Answer must not be empty", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        Spinner spinner = screen.findViewById(R.id.spinner);
        // Selects without animation, then drains the looper so the spinner's own callback arrives
        // before the direct call with no row view.
        spinner.setSelection(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 2, 2); // no row view, as after its view is recreated
        ((TextView) screen.findViewById(R.id.etAnswer)).setText("Elm Street");
        screen.findViewById(R.id.btnFinish).performClick();
        // Position 2 is stored as the txt_schoolname question.
        assertEquals(screen.getString(R.string.txt_schoolname), prefs.getString("recoveryQuestion", ""));
        assertEquals("Elm Street", prefs.getString("recoveryAnswer", ""));
        assertTrue(screen.isFinishing());
    }
}
