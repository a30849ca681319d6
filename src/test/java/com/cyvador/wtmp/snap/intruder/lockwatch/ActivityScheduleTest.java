/*
 * Tests ActivitySchedule_dice through its view binding: preset buttons, custom start and stop
 * times chosen in a SingleDateAndTimePicker dialog, weekday toggles and the save button. Each case
 * is checked against the prefWTMPSettings values and toast texts it produces. pick() opens a time
 * dialog, finds the picker by walking the dialog's view tree, sets hour and minute, confirms, and
 * idles the main looper so posted work finishes before the assertions. One test switches to a
 * Spanish locale to check that times are still stored in US "hh:mm a" form and that
 * ScheduleUtils.isWithinBlockTime reads them back.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.core.ScheduleUtils;
import app.ui.binding.ActivityScheduleBinding;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ActivityScheduleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE);

    private ActivityScheduleBinding start() {
        // getBinding exposes the activity's binding, so tests reach views as fields instead of by
        // id lookups.
        return Robolectric.buildActivity(ActivitySchedule_dice.class).setup().get().getBinding();
    }

    /** Opens the picker behind the given button, sets the time and presses OK. */
    private void pick(View button, int hour, int minute) {
        button.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        SingleDateAndTimePicker picker = findPicker(dialog.getWindow().getDecorView());
        picker.setHour(hour);
        picker.setMinute(minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Work the OK handler posts to the main looper runs here, before the caller reads the
        // button text or preferences.
        ShadowLooper.idleMainLooper();
    }

    /**
     * A depth-first search in child index order; it returns the first picker found, or null when
     * the tree has none.
     */
    private static SingleDateAndTimePicker findPicker(View view) {
        if (view instanceof SingleDateAndTimePicker) return (SingleDateAndTimePicker) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SingleDateAndTimePicker found = findPicker(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void presetIsStoredAndSavedWithTheDays() {
        ActivityScheduleBinding binding = start();
        // Office time stores scheduleType 2 immediately and marks its row with img2; save writes
        // its window, 09:00 AM to 05:59 PM.
        binding.btnOfficeTime.performClick();
        assertEquals(2, prefs.getInt("scheduleType", 0));
        assertEquals(View.VISIBLE, binding.img2.getVisibility());
        binding.btnSunday.performClick();
        binding.btnSave.performClick();
        assertEquals("09:00 AM", prefs.getString("startBlockTime", ""));
        assertEquals("05:59 PM", prefs.getString("stopBlockTime", ""));
        // After the Sunday toggle and save, SUNDAY is absent from the stored days.
        assertFalse(prefs.getString("days", "").contains("SUNDAY"));
        assertEquals("Office time schedule selected", ShadowToast.getTextOfLatestToast());

        // None stores type 1 and a whole-day window, 12:00 AM to 11:59 PM, on the press itself,
        // without save.
        binding.btnNone.performClick();
        assertEquals(1, prefs.getInt("scheduleType", 0));
        assertEquals("12:00 AM", prefs.getString("startBlockTime", ""));
        assertEquals("11:59 PM", prefs.getString("stopBlockTime", ""));
    }

    @Test
    public void customTimesArePickedAndSaveRefusesAStartAfterTheStop() {
        ActivityScheduleBinding binding = start();
        binding.btnCustom.performClick();
        assertEquals(View.VISIBLE, binding.layoutCustom.getVisibility());

        pick(binding.btnStartBlocking, 21, 5);
        // 21:05 is shown and stored in 12-hour form with zero padding, "09:05 PM"; likewise 8:30
        // becomes "08:30 AM".
        assertEquals("09:05 PM", binding.btnStartBlocking.getText().toString());
        assertEquals("09:05 PM", prefs.getString("startBlockTime", ""));
        pick(binding.btnStopBlocking, 8, 30);
        assertEquals("08:30 AM", prefs.getString("stopBlockTime", ""));

        // Days are set directly so the test can show a refused save leaves them unchanged.
        prefs.edit().putString("days", "MONDAY").apply();
        // A start of 09:05 PM is after the 08:30 AM stop, so save is refused with this toast and
        // writes nothing.
        binding.btnSave.performClick();
        assertEquals("Start time must be greater than end time...", ShadowToast.getTextOfLatestToast());
        assertEquals("MONDAY", prefs.getString("days", ""));

        // A start of 07:00 AM before the 08:30 AM stop is accepted and stores custom type 4.
        pick(binding.btnStartBlocking, 7, 0);
        binding.btnSave.performClick();
        assertEquals("Custom schedule selected", ShadowToast.getTextOfLatestToast());
        assertEquals(4, prefs.getInt("scheduleType", 0));
    }

    @Test
    public void customWindowPickedUnderSpanishIsStoredInTheReadersFormAndObeyed() {
        Locale given = Locale.getDefault();
        Locale.setDefault(new Locale("es", "ES"));
        try {
            LocalTime now = LocalTime.now();
            // The window is an hour either side of now, clamped to the same day: at 14:20 it is
            // 13:20 to 15:20, at 00:10 the start is midnight, and in hour 23 the stop is 23:59.
            LocalTime start = now.getHour() == 0 ? LocalTime.MIDNIGHT : now.minusHours(1);
            LocalTime stop = now.getHour() == 23 ? LocalTime.of(23, 59) : now.plusHours(1);
            // Today's weekday name, such as MONDAY, makes today a blocking day.
            prefs.edit().putString("days", LocalDate.now().getDayOfWeek().toString()).apply();
            ActivityScheduleBinding binding = start();
            binding.btnCustom.performClick();
            pick(binding.btnStartBlocking, start.getHour(), start.getMinute());
            pick(binding.btnStopBlocking, stop.getHour(), stop.getMinute());
            binding.btnSave.performClick();
            assertEquals("Custom schedule selected", ShadowToast.getTextOfLatestToast());
            // Stored strings must match US-locale "hh:mm a" even under es_ES, whose AM/PM markers
            // differ; 13:20 must be stored as "01:20 PM".
            DateTimeFormatter stored = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
            assertEquals(start.format(stored), prefs.getString("startBlockTime", ""));
            assertEquals(stop.format(stored), prefs.getString("stopBlockTime", ""));
            // Now falls inside the saved window on an enabled day, so the reader must report
            // blocking.
            assertTrue(ScheduleUtils.isWithinBlockTime(app));
        } finally {
            // The default locale is JVM-wide, so it is restored even when an assertion fails.
            Locale.setDefault(given);
        }
    }

    @Test
    public void dayTogglesSetTheLabelAndSave() {
        prefs.edit().putString("days", "MONDAY,TUESDAY").apply();
        ActivityScheduleBinding binding = start();
        // The label abbreviates each stored day to two letters, joined by ", ".
        assertEquals("MO, TU", binding.txtDays.getText().toString());
        binding.btnMonday.performClick();
        binding.btnTuesday.performClick();
        // With both days toggled off none is selected: save is disabled and the label is empty.
        assertFalse(binding.btnSave.isEnabled());
        assertEquals("", binding.txtDays.getText().toString());
        binding.btnFriday.performClick();
        assertTrue(binding.btnSave.isEnabled());
        assertEquals("FR", binding.txtDays.getText().toString());
        binding.btnSave.performClick();
        // Friday alone enables save, and the full day name is written.
        assertEquals("FRIDAY", prefs.getString("days", ""));
    }
}
