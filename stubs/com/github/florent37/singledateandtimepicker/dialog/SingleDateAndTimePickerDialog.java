/*
 * Collects options on a Builder and applies them only in display(), so the order of builder calls
 * does not matter and the last call of a setter wins. bottomSheet() only moves an ordinary
 * AlertDialog to the bottom of the screen, unlike the library, which shows a true bottom sheet.
 */
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.TextView;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.Date;

/**
 * Stand-in for SingleDateAndTimePickerDialog of com.github.florent37:singledateandtimepicker (not
 * served), with only the members this app calls. The picker is Android's own time picker in an
 * AlertDialog: it picks a time of day only, so the day, month and year columns that the real
 * dialog can add are never shown, and curved() has no wheel to bend.
 */
public class SingleDateAndTimePickerDialog {

    public interface Listener {
        void onDateSelected(Date date);
    }

    public interface DisplayListener {
        void onDisplayed(SingleDateAndTimePicker picker);
    }

    private SingleDateAndTimePickerDialog() {
    }

    public static class Builder {
        private final Context context;
        private boolean bottomSheet;
        private Boolean amPm;
        private Integer mainColor;
        private Integer titleTextColor;
        private String title;
        private Listener listener;
        private DisplayListener displayListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder bottomSheet() {
            bottomSheet = true;
            return this;
        }

        public Builder curved() {
            return this;
        }

        public Builder displayAmPm(boolean amPm) {
            this.amPm = amPm;
            return this;
        }

        public Builder displayDays(boolean displayDays) {
            return this;
        }

        public Builder displayDaysOfMonth(boolean displayDaysOfMonth) {
            return this;
        }

        public Builder displayMonth(boolean displayMonth) {
            return this;
        }

        public Builder displayMonthNumbers(boolean displayMonthNumbers) {
            return this;
        }

        public Builder displayYears(boolean displayYears) {
            return this;
        }

        public Builder mainColor(int mainColor) {
            this.mainColor = mainColor;
            return this;
        }

        public Builder titleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder displayListener(DisplayListener displayListener) {
            this.displayListener = displayListener;
            return this;
        }

        /** Shows the picker; OK hands the picked time to the listener, Cancel hands nothing. */
        public void display() {
            final SingleDateAndTimePicker picker = new SingleDateAndTimePicker(context);
            if (amPm != null) {
                picker.setIs24HourView(!amPm);
            }
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(20);
            titleView.setPadding(48, 32, 48, 0);
            if (titleTextColor != null) {
                titleView.setTextColor(titleTextColor);
            }
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setCustomTitle(titleView)
                    .setView(picker)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            if (listener != null) {
                                // The date handed on is today with the picked hour and minute,
                                // unlike the library, which hands on the full picked date.
                                listener.onDateSelected(picker.getDate());
                            }
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
            if (bottomSheet && dialog.getWindow() != null) {
                dialog.getWindow().setGravity(Gravity.BOTTOM);
            }
            dialog.show();
            if (mainColor != null) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mainColor);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mainColor);
            }
            if (displayListener != null) {
                displayListener.onDisplayed(picker);
            }
        }
    }
}
