package app.core

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Helpers for the monitoring schedule kept in "prefWTMPSettings": "days" (comma-separated
 * upper-case day names), "startBlockTime" and "stopBlockTime" ("hh:mm aa", e.g. "09:30 PM").
 */
object ScheduleUtils {

    @JvmStatic
    fun joinDays(days: List<String>): String {
        return days.joinToString(",")
    }

    /** The same join as joinDays, under the name AppUtils calls. */
    @JvmStatic
    fun joinStrings(strings: List<String>): String {
        return joinDays(strings)
    }

    /** True when start comes strictly before stop on the same day; false for unparseable input. */
    @JvmStatic
    fun isTimeBefore(startTime: String, stopTime: String): Boolean {
        return try {
            val sdf = SimpleDateFormat("hh:mm aa", Locale.US)
            sdf.parse(startTime)!!.before(sdf.parse(stopTime))
        } catch (e: Exception) {
            false
        }
    }

    /** The label for the chosen days, e.g. "MO, TU, FR". */
    @JvmStatic
    fun getFirstTwoChars(days: List<String>): String {
        return days.joinToString(", ") { it.take(2) }
    }

    /** True when today is a chosen day and now lies inside the start and stop times. */
    @JvmStatic
    fun isWithinBlockTime(context: Context): Boolean {
        val prefs = context.getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE)
        val start = prefs.getString("startBlockTime", "12:00 AM")!!
        val stop = prefs.getString("stopBlockTime", "11:59 PM")!!
        val now = SimpleDateFormat("hh:mm aa", Locale.US).format(Date())
        return AppUtils.isTodayBlocked(prefs) && AppUtils.isTimeInRange(start, stop, now)
    }
}
