package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the picker view of com.github.florent37:singledateandtimepicker (not served):
 * Android's own TimePicker, whose picked time of day is read back as a Date of today.
 */
public class SingleDateAndTimePicker extends TimePicker {
    public SingleDateAndTimePicker(Context context) {
        super(context);
    }

    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, getHour());
        calendar.set(Calendar.MINUTE, getMinute());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
