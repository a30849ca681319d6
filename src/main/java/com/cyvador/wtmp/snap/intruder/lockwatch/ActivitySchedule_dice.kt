/*
 * Lets the user choose the weekdays and the daily time window for monitoring, and stores the
 * choices in the "prefWTMPSettings" SharedPreferences file. onCreate restores the stored days,
 * schedule type (1–4) and start/stop strings into fields and button states, then wires every
 * listener. The preset buttons and the pickers change startBlockTime/stopBlockTime, and Save
 * writes the times and days only when ScheduleUtils.isTimeBefore accepts the pair. Some writes
 * skip Save: applySchedule stores "scheduleType" on every call, and the None button and both
 * pickers write their times at once. listDays is the shared day selection; the day buttons toggle
 * it and updateDaysLabel mirrors it, enabling Save only while it is non-empty.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.core.AppUtils
import app.core.BillingPrefs
import app.core.ScheduleUtils
import app.ui.binding.ActivityScheduleBinding
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import java.text.SimpleDateFormat
import java.util.Locale

class ActivitySchedule_dice : AppCompatActivity() {

    /**
     * Inflated at the start of onCreate; as a lateinit, any use before that point throws.
     */
    lateinit var binding: ActivityScheduleBinding
    /**
     * Assigned in onCreate before the first applySchedule call, which depends on it because
     * applySchedule writes to these preferences.
     */
    lateinit var prefSettings: SharedPreferences

    /**
     * The latest native ad shown. It is destroyed when a newer one arrives and again in onDestroy.
     */
    var nativeAd: NativeAd? = null
    /**
     * Stays null until the first native ad is delivered, because it is looked up inside the
     * forNativeAd callback rather than in onCreate.
     */
    var adPlaceText: TextView? = null
    var templateView: TemplateView? = null

    /**
     * Created in onCreate; a noAds value of 1 hides the ad area and skips loading.
     */
    var helper: BillingPrefs? = null

    /**
     * Mirrors the last argument given to applySchedule and picks Save's toast. It stays 0 if the
     * stored type is outside 1–4, and then Save shows no toast.
     */
    var scheduleType = 0
    /**
     * Upper-case English day names. Restoring adds them Monday-first, toggling appends at the end,
     * and the contains checks keep each name from appearing twice.
     */
    private lateinit var listDays: MutableList<String>

    /**
     * Label text only; used once in onCreate to fill the two time buttons.
     */
    var startTimeText: String = "12:00 AM"
    var stopTimeText: String = "11:59 PM"

    /**
     * The working window that Save validates and writes, in "hh:mm aa" form; empty until onCreate
     * reads the stored values.
     */
    var startBlockTime: String = ""
    var stopBlockTime: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A failure to lock portrait is only printed, so the screen still opens.
        try {
            // code runs inside try, catching any exceptions
            setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding = ActivityScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        helper = BillingPrefs(this)

        // With noAds equal to 1 the whole native container is hidden; any other value, including
        // an absent one, starts an ad request.
        if (helper?.noAds == 1) {
            binding.nativeSmallLin.setVisibility(View.GONE)
        } else {
            loadAd()
        }

        listDays = ArrayList()
        prefSettings =
            getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE)

        // If the "days" key is absent, the default is joinDays of AppUtils.getWeekDays(). The !!
        // depends on that default being non-null.
        val daysString = prefSettings.getString("days", ScheduleUtils.joinDays(AppUtils.getWeekDays()))!!
        // A stored empty string leaves every day button in its layout state and listDays empty, so
        // updateDaysLabel later disables Save.
        if (daysString.isNotEmpty()) {
            // The trim means "MONDAY, FRIDAY" and "MONDAY,FRIDAY" both match. Matching is exact
            // and case-sensitive, so "monday" selects nothing.
            val storedDays = daysString.split(",").map { it.trim() }

            // The days are checked in a fixed order, so the list is Monday-first whatever the
            // stored order: "FRIDAY,MONDAY" restores as [MONDAY, FRIDAY].
            if (storedDays.contains("MONDAY")) {
                listDays.add("MONDAY")
                binding.btnMonday.setBackgroundResource(R.drawable.bg_btn_round_primary)
                binding.btnMonday.setTextColor(resources.getColor(R.color.white))
            }
            if (storedDays.contains("TUESDAY")) {
                listDays.add("TUESDAY")
                binding.btnTuesday.setBackgroundResource(R.drawable.bg_btn_round_primary)
                binding.btnTuesday.setTextColor(resources.getColor(R.color.white))
            }
            if (storedDays.contains("WEDNESDAY")) {
                listDays.add("WEDNESDAY")
                binding.btnWednesday.setBackgroundResource(R.drawable.bg_btn_round_primary)
                binding.btnWednesday.setTextColor(resources.getColor(R.color.white))
            }
            if (storedDays.contains("THURSDAY")) {
                listDays.add("THURSDAY")
                binding.btnThursday.setBackgroundResource(R.drawable.bg_btn_round_primary)
                binding.btnThursday.setTextColor(resources.getColor(R.color.white))
            }
            if (storedDays.contains("FRIDAY")) {
                listDays.add("FRIDAY")
                binding.btnFriday.setBackgroundResource(R.drawable.bg_btn_round_primary)
                binding.btnFriday.setTextColor(resources.getColor(R.color.white))
            }
            if (storedDays.contains("SATURDAY")) {
                listDays.add("SATURDAY")
                binding.btnSaturday.setBackgroundResource(R.drawable.bg_btn_round_primary)
                binding.btnSaturday.setTextColor(resources.getColor(R.color.white))
            }
            if (storedDays.contains("SUNDAY")) {
                listDays.add("SUNDAY")
                binding.btnSunday.setBackgroundResource(R.drawable.bg_btn_round_primary)
                binding.btnSunday.setTextColor(resources.getColor(R.color.white))
            }
        }

        binding.imgBack.setOnClickListener {
            finish()
        }

        // Defaults to 1 when absent. A value outside 1–4 matches no branch, so no checkmark is
        // shown, layoutCustom keeps its inflated visibility and scheduleType stays 0.
        val schedule = prefSettings.getInt("scheduleType", 1)

        // Each branch calls applySchedule, which writes the same value back to "scheduleType"
        // while it sets the checkmark and the field.
        when (schedule) {
            1 -> {
                applySchedule(1)
                binding.layoutCustom.setVisibility(View.GONE)
            }

            2 -> {
                applySchedule(2)
                binding.layoutCustom.setVisibility(View.GONE)
            }

            3 -> {
                applySchedule(3)
                binding.layoutCustom.setVisibility(View.GONE)
            }

            4 -> {
                applySchedule(4)
                binding.layoutCustom.setVisibility(View.VISIBLE)
            }
        }

        // The stored string becomes both the button label and the working value. For presets 2 and
        // 3 this is the last saved pair, not the preset's hard-coded times.
        if (prefSettings.getString("startBlockTime", "12:00 AM") != null) {
            startTimeText = prefSettings.getString("startBlockTime", "12:00 AM")!!
            startBlockTime = prefSettings.getString("startBlockTime", "12:00 AM")!!
        } else {
            startTimeText = "12:00 AM"
            startBlockTime = "12:00 AM"
        }

        if (prefSettings.getString("stopBlockTime", "11:59 PM") != null) {
            stopTimeText = prefSettings.getString("stopBlockTime", "11:59 PM")!!
            stopBlockTime = prefSettings.getString("stopBlockTime", "11:59 PM")!!
        } else {
            stopTimeText = "11:59 PM"
            stopBlockTime = "11:59 PM"
        }

        // The buttons show the stored times even under a preset. Only btnCustom and the pickers
        // change these labels later.
        binding.btnStartBlocking.setText(startTimeText)
        binding.btnStopBlocking.setText(stopTimeText)

        // Unlike the other presets, None writes the full-day window to preferences at once,
        // without Save or the isTimeBefore check.
        binding.btnNone.setOnClickListener {
            prefSettings.edit()
                .putString("startBlockTime", "12:00 AM")
                .apply()
            prefSettings.edit()
                .putString("stopBlockTime", "11:59 PM")
                .apply()

            startBlockTime = "12:00 AM"
            stopBlockTime = "11:59 PM"
            applySchedule(1)
            binding.layoutCustom.setVisibility(View.GONE)
        }

        // Office time only changes the fields in memory. The labels keep their old text, and
        // nothing is stored until Save succeeds with 09:00 AM and 05:59 PM.
        binding.btnOfficeTime.setOnClickListener {
            applySchedule(2)
            binding.layoutCustom.setVisibility(View.GONE)
            startBlockTime = "09:00 AM"
            stopBlockTime = "05:59 PM"
        }

        // Like Office time, this only changes fields in memory; the 07:00 AM to 06:59 PM pair is
        // stored only through Save.
        binding.btnSunset.setOnClickListener {
            applySchedule(3)
            binding.layoutCustom.setVisibility(View.GONE)
            startBlockTime = "07:00 AM"
            stopBlockTime = "06:59 PM"
        }

        // Choosing Custom resets the fields and labels to the full day, even though the
        // preferences may still hold the last picked custom times.
        binding.btnCustom.setOnClickListener {
            applySchedule(4)
            binding.layoutCustom.setVisibility(View.VISIBLE)
            startBlockTime = "12:00 AM"
            stopBlockTime = "11:59 PM"

            binding.btnStartBlocking.setText("12:00 AM")
            binding.btnStopBlocking.setText("11:59 PM")
        }

        // Only hour, minute and AM/PM are shown, and the picked time is stored as soon as it is
        // chosen, before Save and without the isTimeBefore check.
        binding.btnStartBlocking.setOnClickListener {
            // configure and show the time picker dialog
            val pickerBuilder = SingleDateAndTimePickerDialog.Builder(this)
            pickerBuilder.bottomSheet()
            pickerBuilder.curved()
            pickerBuilder
                .displayAmPm(true)
                .displayDays(false)
                .displayDaysOfMonth(false)
                .displayMonth(false)
                .displayMonthNumbers(false)
                .displayYears(false)
                .mainColor(resources.getColor(R.color.primaryColorDark))
                .titleTextColor(resources.getColor(R.color.primaryColor))
                .displayListener((StartPickerListener()))
                .title("Start Monitoring")
                .listener { date ->
                    Log.d("dateTesting", "original date : ${date.getTime()}")
                    // "hh:mm aa" gives a 12-hour clock with an AM/PM marker, so 21:05 becomes
                    // "09:05 PM". This is the same shape as the preset strings that Save hands to
                    // ScheduleUtils.isTimeBefore. Locale.US keeps the marker "AM"/"PM" and the
                    // digits Latin under any device language, as the readers parse them.
                    val sdf = SimpleDateFormat("hh:mm aa", Locale.US)
                    val dateTime = sdf.format(date)
                    Log.d("dateTesting", "date : $dateTime")

                    binding.btnStartBlocking.setText(dateTime)

                    prefSettings.edit().putString("startBlockTime", dateTime).apply()

                    startBlockTime = dateTime
                }
                .display()
        }

        // Mirrors the start picker but fills the stop label, the "stopBlockTime" key and
        // stopBlockTime, again storing the value on selection.
        binding.btnStopBlocking.setOnClickListener {
            // configure and show the time picker dialog
            val pickerBuilder = SingleDateAndTimePickerDialog.Builder(this)
            pickerBuilder.bottomSheet()
            pickerBuilder.curved()
            pickerBuilder
                .displayAmPm(true)
                .displayDays(false)
                .displayDaysOfMonth(false)
                .displayMonth(false)
                .displayMonthNumbers(false)
                .displayYears(false)
                .mainColor(resources.getColor(R.color.primaryColorDark))
                .titleTextColor(resources.getColor(R.color.primaryColor))
                .displayListener((StopPickerListener()))
                .title("Stop Monitoring")
                .listener { date ->
                    Log.d("dateTesting", "original date : ${date.getTime()}")
                    val sdf = SimpleDateFormat("hh:mm aa", Locale.US)
                    val dateTime = sdf.format(date)
                    Log.d("dateTesting", "date : $dateTime")

                    binding.btnStopBlocking.setText(dateTime)

                    prefSettings.edit().putString("stopBlockTime", dateTime).apply()

                    stopBlockTime = dateTime
                }
                .display()
        }

        // The joined days are written only here. Each key goes in its own apply() call, so the
        // three writes are separate asynchronous commits.
        binding.btnSave.setOnClickListener {
            val daysString = ScheduleUtils.joinDays(listDays)

            // Nothing is written unless isTimeBefore returns true for start then stop, such as
            // "09:00 AM" then "05:59 PM". If it refuses, only the toast below appears, and times
            // already stored by the pickers or None stay as they are.
            if (ScheduleUtils.isTimeBefore(startBlockTime, stopBlockTime)) {
                prefSettings.edit()
                    .putString("startBlockTime", startBlockTime)
                    .apply()
                prefSettings.edit()
                    .putString("stopBlockTime", stopBlockTime)
                    .apply()
                prefSettings.edit().putString("days", daysString).apply()

                // scheduleType only selects the message here; the type itself was already stored
                // by applySchedule.
                when (scheduleType) {
                    1 -> {
                        Toast.makeText(this, "Saved successfully", Toast.LENGTH_SHORT).show()
                    }

                    2 -> {
                        Toast.makeText(this, "Office time schedule selected", Toast.LENGTH_SHORT)
                            .show()
                    }

                    3 -> {
                        Toast.makeText(this, "Sunset to sunrise schedule selected", Toast.LENGTH_SHORT)
                            .show()
                    }

                    4 -> {
                        Toast.makeText(this, "Custom schedule selected", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            } else {
                Toast.makeText(
                    this,
                    "Start time must be greater than end time...",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Runs once after the restore so the label and Save's state match the restored days before
        // any tap.
        updateDaysLabel()

        // Each day button is a toggle. Removing and re-adding moves a day to the end, so [MONDAY,
        // FRIDAY] after two Monday taps becomes [FRIDAY, MONDAY], and the label follows that
        // order.
        binding.btnMonday.setOnClickListener {
            if (listDays.contains("MONDAY")) {
                listDays.remove("MONDAY")
                binding.btnMonday.setBackgroundResource(R.drawable.bg_btn_round_white)
                binding.btnMonday.setTextColor(resources.getColor(R.color.primaryColor))
            } else {
                listDays.add("MONDAY")
                binding.btnMonday.setBackgroundResource(R.drawable.bg_btn_round_primary)
                binding.btnMonday.setTextColor(resources.getColor(R.color.white))
            }

            updateDaysLabel()
        }

        binding.btnTuesday.setOnClickListener {
            if (listDays.contains("TUESDAY")) {
                listDays.remove("TUESDAY")
                binding.btnTuesday.setBackgroundResource(R.drawable.bg_btn_round_white)
                binding.btnTuesday.setTextColor(resources.getColor(R.color.primaryColor))
            } else {
                listDays.add("TUESDAY")
                binding.btnTuesday.setBackgroundResource(R.drawable.bg_btn_round_primary)
                binding.btnTuesday.setTextColor(resources.getColor(R.color.white))
            }

            updateDaysLabel()
        }

        binding.btnWednesday.setOnClickListener {
            if (listDays.contains("WEDNESDAY")) {
                listDays.remove("WEDNESDAY")
                binding.btnWednesday.setBackgroundResource(R.drawable.bg_btn_round_white)
                binding.btnWednesday.setTextColor(resources.getColor(R.color.primaryColor))
            } else {
                listDays.add("WEDNESDAY")
                binding.btnWednesday.setBackgroundResource(R.drawable.bg_btn_round_primary)
                binding.btnWednesday.setTextColor(resources.getColor(R.color.white))
            }

            updateDaysLabel()
        }

        binding.btnThursday.setOnClickListener {
            if (listDays.contains("THURSDAY")) {
                listDays.remove("THURSDAY")
                binding.btnThursday.setBackgroundResource(R.drawable.bg_btn_round_white)
                binding.btnThursday.setTextColor(resources.getColor(R.color.primaryColor))
            } else {
                listDays.add("THURSDAY")
                binding.btnThursday.setBackgroundResource(R.drawable.bg_btn_round_primary)
                binding.btnThursday.setTextColor(resources.getColor(R.color.white))
            }

            updateDaysLabel()
        }

        binding.btnFriday.setOnClickListener {
            if (listDays.contains("FRIDAY")) {
                listDays.remove("FRIDAY")
                binding.btnFriday.setBackgroundResource(R.drawable.bg_btn_round_white)
                binding.btnFriday.setTextColor(resources.getColor(R.color.primaryColor))
            } else {
                listDays.add("FRIDAY")
                binding.btnFriday.setBackgroundResource(R.drawable.bg_btn_round_primary)
                binding.btnFriday.setTextColor(resources.getColor(R.color.white))
            }

            updateDaysLabel()
        }

        binding.btnSaturday.setOnClickListener {
            if (listDays.contains("SATURDAY")) {
                listDays.remove("SATURDAY")
                binding.btnSaturday.setBackgroundResource(R.drawable.bg_btn_round_white)
                binding.btnSaturday.setTextColor(resources.getColor(R.color.primaryColor))
            } else {
                listDays.add("SATURDAY")
                binding.btnSaturday.setBackgroundResource(R.drawable.bg_btn_round_primary)
                binding.btnSaturday.setTextColor(resources.getColor(R.color.white))
            }

            updateDaysLabel()
        }

        binding.btnSunday.setOnClickListener {
            if (listDays.contains("SUNDAY")) {
                listDays.remove("SUNDAY")
                binding.btnSunday.setBackgroundResource(R.drawable.bg_btn_round_white)
                binding.btnSunday.setTextColor(resources.getColor(R.color.primaryColor))
            } else {
                listDays.add("SUNDAY")
                binding.btnSunday.setBackgroundResource(R.drawable.bg_btn_round_primary)
                binding.btnSunday.setTextColor(resources.getColor(R.color.white))
            }

            updateDaysLabel()
        }
    }

    /**
     * Builds a loader for the ad unit in R.string.native_advance_id. The per-ad callback binds the
     * content to the template, and the listener switches between the template and the placeholder
     * text.
     */
    private fun loadAd() {
        val builder =
            AdLoader.Builder(this@ActivitySchedule_dice, getString(R.string.native_advance_id))
        builder.forNativeAd { unifiedNativeAd ->
            if (nativeAd != null) nativeAd!!.destroy()

            val adBackground = ColorDrawable(Color.WHITE)
            nativeAd = unifiedNativeAd

            templateView = findViewById(R.id.my_template)
            adPlaceText = findViewById(R.id.adPlaceText)

            // template style with a white main background
            val styles = NativeTemplateStyle.Builder().withMainBackgroundColor(adBackground).build()
            templateView?.setStyles(styles)
            templateView?.setNativeAd(nativeAd)
        }.build()

        val adListener: AdListener = object : AdListener() {
            override fun onAdClicked() {
            }

            // The failure path uses safe calls, so it does nothing visible if no ad has been
            // delivered and the views are still unset.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d("adTest", "failed : " + adError.message)

                templateView?.setVisibility(View.GONE)
                adPlaceText?.setVisibility(View.VISIBLE)
            }

            // Shows the template and hides the placeholder text.
            override fun onAdLoaded() {
                Log.d("adTest", "loaded")

                templateView?.setVisibility(View.VISIBLE)
                adPlaceText!!.setVisibility(View.GONE)
            }
        }

        val adLoader: AdLoader = builder.withAdListener(adListener).build()
        // Sends one request per onCreate; nothing retries after a failure.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Leaves without the default back handling and without saving. Whatever applySchedule, None or
     * the pickers already wrote stays stored.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * The ad is released before the superclass teardown; any exception during release is swallowed
     * so that super.onDestroy still runs.
     */
    public override fun onDestroy() {
        try {
            if (nativeAd != null) {
                nativeAd?.destroy()
            }
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    /**
     * Passed to the start picker as its display listener; both methods have empty bodies.
     */
    class StartPickerListener : SingleDateAndTimePickerDialog.DisplayListener {
        override fun onDisplayed(picker: SingleDateAndTimePicker) {
        }

        fun onPickerClosed(picker: SingleDateAndTimePicker?) {
        }
    }

    /**
     * Passed to the stop picker as its display listener; both methods have empty bodies, like
     * StartPickerListener.
     */
    class StopPickerListener : SingleDateAndTimePickerDialog.DisplayListener {
        override fun onDisplayed(picker: SingleDateAndTimePicker) {
        }

        fun onPickerClosed(picker: SingleDateAndTimePicker?) {
        }
    }

    /**
     * Stores the type first, then shows only the matching checkmark and sets scheduleType.
     * applySchedule(3), for example, leaves img3 visible and the rest gone. A value outside 1–4 is
     * still stored but changes no view and no field.
     */
    private fun applySchedule(schedule: Int) {
        prefSettings.edit().putInt("scheduleType", schedule).apply()
        when (schedule) {
            1 -> {
                binding.img1.setVisibility(View.VISIBLE)
                binding.img2.setVisibility(View.GONE)
                binding.img3.setVisibility(View.GONE)
                binding.img4.setVisibility(View.GONE)
                scheduleType = 1
            }

            2 -> {
                binding.img1.setVisibility(View.GONE)
                binding.img2.setVisibility(View.VISIBLE)
                binding.img3.setVisibility(View.GONE)
                binding.img4.setVisibility(View.GONE)
                scheduleType = 2
            }

            3 -> {
                binding.img1.setVisibility(View.GONE)
                binding.img2.setVisibility(View.GONE)
                binding.img3.setVisibility(View.VISIBLE)
                binding.img4.setVisibility(View.GONE)
                scheduleType = 3
            }

            4 -> {
                binding.img1.setVisibility(View.GONE)
                binding.img2.setVisibility(View.GONE)
                binding.img3.setVisibility(View.GONE)
                binding.img4.setVisibility(View.VISIBLE)
                scheduleType = 4
            }
        }
    }

    /**
     * Seven or more days show "Everyday", and that branch leaves Save's look and enabled state as
     * they were. One to six days show ScheduleUtils.getFirstTwoChars of the list and enable Save.
     * No days blank the label and disable Save.
     */
    private fun updateDaysLabel() {
        if (listDays.size >= 7) {
            binding.txtDays.setText("Everyday")
        } else if (listDays.size > 0) {
            val daysString = ScheduleUtils.getFirstTwoChars(listDays)
            binding.txtDays.setText(daysString)

            binding.btnSave.setBackgroundResource(R.drawable.bg_btn_round_primary)
            binding.btnSave.setTextColor(resources.getColor(R.color.white))
            binding.btnSave.setClickable(true)
            binding.btnSave.setEnabled(true)
        } else {
            binding.txtDays.setText("")

            binding.btnSave.setBackgroundResource(R.drawable.bg_btn_round_white)
            binding.btnSave.setTextColor(resources.getColor(R.color.primaryColor))
            // Turning off both clickable and enabled stops the Save listener from firing while no
            // day is selected.
            binding.btnSave.setClickable(false)
            binding.btnSave.setEnabled(false)
        }
    }
}
