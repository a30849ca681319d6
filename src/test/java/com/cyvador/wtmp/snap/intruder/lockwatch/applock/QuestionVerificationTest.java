package com.cyvador.wtmp.snap.intruder.lockwatch.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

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
        prefs.edit().putString("recoveryQuestion", "Name of your first pet ?").putString("recoveryAnswer", "Rex").commit();
    }

    @Test
    public void changedQuestionAndAnswerAreSaved() {
        ActivityChangeQuestion screen = Robolectric.buildActivity(ActivityChangeQuestion.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btnFinish).performClick();
        assertEquals("Answer must not be empty", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) screen.findViewById(R.id.etAnswer)).setText("Elm Street");
        screen.findViewById(R.id.btnFinish).performClick();
        assertEquals(screen.getString(R.string.txt_schoolname), prefs.getString("recoveryQuestion", ""));
        assertEquals("Elm Street", prefs.getString("recoveryAnswer", ""));
        assertTrue(screen.isFinishing());
    }
}
