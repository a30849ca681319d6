/*
 * Groups app-wide helpers in one companion object: choosing the language from saved settings,
 * checking schedules for blocked days and time windows, reporting permission and biometric status,
 * building dialogs, and holding a few flags. The companion keeps process-wide state that every
 * caller shares. This includes one SharedPreferences reference that applyLanguage loads lazily and
 * setPreferences can replace, and one Dialog used by showRecoveryDialog, hideDialog and its getter
 * and setter. It also holds the lock and blocking flags. pauseAppLock and resumeAppLock share one
 * saved value, so pause has to run before resume. Several checks catch their exceptions and fall
 * back to false or a fixed message, while daysBetween declares ParseException instead.
 */
package app.core

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.Dialog
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.fingerprint.FingerprintManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.cyvador.wtmp.snap.intruder.lockwatch.R
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

class AppUtils {

    companion object {
        /**
         * The single dialog shared across calls. showRecoveryDialog replaces it, and hideDialog
         * dismisses it without clearing the reference.
         */
        private var dialog: Dialog? = null
        /**
         * The settings store read by applyLanguage. It is loaded on first use from the file
         * prefWTMPSettings unless setPreferences has already set it.
         */
        private var preferences: SharedPreferences? = null
        /**
         * These flags live only in memory, so they return to these defaults whenever the process
         * restarts.
         */
        private var enabled: Boolean = true
        private var biometricEnabled: Boolean = false
        private var blockingActive = false
        private var appLocked = false
        /**
         * Holds the value of appLocked saved by pauseAppLock, which resumeAppLock copies back.
         */
        private var appLockedBeforePause = false

        /**
         * The upper-case names match DayOfWeek.toString(), which isTodayBlocked compares against.
         * The joined list is also the default for the saved "days" value.
         */
        private val weekDays = listOf<String>(
            "SUNDAY",
            "MONDAY",
            "TUESDAY",
            "WEDNESDAY",
            "THURSDAY",
            "FRIDAY",
            "SATURDAY"
        )

        /**
         * Maps the saved language name to a locale code, ignoring case. A missing key reads as
         * "english", and any name not listed also falls back to "en". For example, a stored
         * "French" selects "fr".
         */
        fun applyLanguage(mContext: Context) {
            if (preferences == null) preferences =
                mContext.getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE)

            var lang = preferences?.getString("selectedLang", "english")
            Log.d("languageTesting", "lang : " + lang)

            if (lang.equals("english", true)) {
                setLocale(mContext, "en")
            } else if (lang.equals("urdu", true)) {
                setLocale(mContext, "ur")
            } else if (lang.equals("hindi", true)) {
                setLocale(mContext, "hi")
            } else if (lang.equals("russian", true)) {
                setLocale(mContext, "ru")
            } else if (lang.equals("french", true)) {
                setLocale(mContext, "fr")
            } else if (lang.equals("portuguese", true)) {
                setLocale(mContext, "pt")
            } else if (lang.equals("arabic", true)) {
                setLocale(mContext, "ar")
            } else if (lang.equals("spanish", true)) {
                setLocale(mContext, "es")
            } else if (lang.equals("persian", true)) {
                setLocale(mContext, "fa")
            } else if (lang.equals("indonesian", true)) {
                setLocale(mContext, "in")
            } else if (lang.equals("german", true)) {
                setLocale(mContext, "de")
            } else {
                setLocale(mContext, "en")
            }
        }

        /**
         * Sets the locale on the configuration owned by this context's Resources and applies it in
         * place. Strings looked up through these resources afterwards use the new locale, but
         * views inflated earlier keep their text.
         */
        fun setLocale(
            context: Context,
            languageCode: String
        ) {
            val resources = context.resources
            val metrics = resources.displayMetrics
            val configuration = resources.configuration
            // Lowercasing with Locale.ROOT keeps the code independent of the device's own language
            // rules.
            configuration.setLocale(Locale(languageCode.lowercase(Locale.ROOT)))

            resources.updateConfiguration(configuration, metrics)

        }

        /**
         * Returns true only when today's weekday name appears in the saved comma-separated "days"
         * list after each entry is trimmed, and the match is exact and case-sensitive. For
         * example, "MONDAY, FRIDAY" becomes [MONDAY, FRIDAY], so the result is true on a Friday
         * and false on a Sunday. An empty saved string returns false.
         */
        fun isTodayBlocked(prefBlocker: SharedPreferences): Boolean {
            // Uses the device's default time zone to decide which day it is.
            var currentDay = LocalDate.now().dayOfWeek.toString()
            var dayValue =
                prefBlocker.getString("days", ScheduleUtils.joinStrings(weekDays))
            Log.d("daysTest", "current day : " + currentDay)
            if (dayValue!!.isNotEmpty()) {
                var daySplitted = dayValue.split(",")
                var lstValues = ArrayList<String>()

                for (x in daySplitted) lstValues.add(x.trim())

                Log.d("daysTest", "lstValues : " + lstValues)

                if (lstValues.contains(currentDay)) return true
            }
            return false
        }

        fun playSoundClip(mContext: Context, soundClipPath: String) {
            Log.d("playTest", "soundClipPath : " + soundClipPath)
            try {
                var soundFile = File(soundClipPath)
                if (soundFile.exists()) {
                    // The authority packageName + ".provider" must match a FileProvider declared
                    // for this app whose paths cover the file, or getUriForFile throws.
                    var fileURI = FileProvider.getUriForFile(
                        mContext,
                        mContext.packageName + ".provider",
                        soundFile
                    )
                    val i = Intent(Intent.ACTION_VIEW, fileURI)
                    i.setDataAndType(
                        fileURI,
                        "audio/*"
                    )
                    // Gives the receiving app temporary read access to the content URI; without it
                    // the player cannot open the file.
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    mContext.startActivity(i)
                }
            } catch (e: Exception) {
                Log.d("playTest", "error : " + e.message)
                e.printStackTrace()
            }
        }

        /**
         * Asks AppOps whether this app's own uid may read usage statistics. Only MODE_ALLOWED
         * counts, so MODE_DEFAULT or MODE_IGNORED give false, and so does a failed package lookup.
         */
        fun hasUsageStatsPermission(context: Context): Boolean {
            var appOps: AppOpsManager
            try {
                val applicationInfo = context.packageManager
                    .getApplicationInfo(context.packageName, 0)
                appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val mode = appOps.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    applicationInfo.uid, applicationInfo.packageName
                )
                return mode == AppOpsManager.MODE_ALLOWED
            } catch (e: PackageManager.NameNotFoundException) {
            }
            return false
        }

        /**
         * Shows the recovery layout in the shared dialog, first dismissing and dropping any
         * earlier one so only one is held at a time. If the activity is finishing, the dialog is
         * still created and stored but stays hidden.
         */
        fun showRecoveryDialog(mActivity: Activity) {
            if (dialog != null) {
                dialog?.dismiss()
                dialog = null
            }
            dialog = Dialog(mActivity)
            var view = LayoutInflater.from(mActivity).inflate(R.layout.recovery_dialog, null)

            // Back presses and outside taps cannot close it; only hideDialog or a direct dismiss
            // on the held dialog can.
            dialog?.setCancelable(false)
            dialog?.setContentView(view)

            if (!dialog!!.isShowing && !mActivity.isFinishing) {
                dialog?.show()
            }
        }

        /**
         * Dismisses the shared dialog if it is showing but keeps the reference, so getDialog still
         * returns it afterwards.
         */
        fun hideDialog() {
            println("Hide")
            if (dialog != null) {
                if (dialog!!.isShowing) dialog?.dismiss()
            }
        }

        /**
         * Checks fingerprint readiness in a fixed order and returns the message for the first
         * check that fails: hardware, the USE_FINGERPRINT permission, enrolled fingerprints, then
         * a secure lock screen. It returns "Verified" only when all of them pass. Below API 23, or
         * on any exception such as a missing service, it returns the unsupported-device message.
         */
        fun getFingerprintStatus(mContext: Context): String {
            try {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val keyguardManager = mContext
                        .getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                    val fingerprintManager = mContext
                        .getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager
                    if (!fingerprintManager.isHardwareDetected) "Unable to detect fingerprint in your device .Try Again later !" else if (ContextCompat.checkSelfPermission(
                            mContext,
                            Manifest.permission.USE_FINGERPRINT
                        ) != PackageManager.PERMISSION_GRANTED
                    ) "Fingerprint authentication permission not enabled." else if (!fingerprintManager.hasEnrolledFingerprints()) "Register at least one fingerprint in Settings." else if (!keyguardManager.isKeyguardSecure) "Lock screen security not enabled in Settings." else "Verified"
                } else "Your Device does not support Fingerprint."
            } catch (e: Exception) {

            }
            return "Your Device does not support Fingerprint."
        }

        /**
         * Returns a localized status string for biometric login. It checks the secure lock screen
         * first and the USE_BIOMETRIC permission second, and both failures return the same
         * security-not-enabled text. The hardware-unavailable case returns a fixed English string,
         * and any canAuthenticate result not listed falls through to the literal "Verified".
         */
        fun getBiometricStatus(mContext: Context): String {
            var keyguardManager = mContext
                .getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

            if (!keyguardManager.isKeyguardSecure) {
                // Show a message that the user hasn't set up a lock screen.
                return mContext.getString(R.string.txt_securitynotenabled)
            }

            if (ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.USE_BIOMETRIC
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return mContext.getString(R.string.txt_securitynotenabled)
            }

            val biometricManager = BiometricManager.from(mContext)
            when (biometricManager.canAuthenticate()) {
                BiometricManager.BIOMETRIC_SUCCESS -> {
                    return mContext.getString(R.string.txt_verified)
                }
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                    return mContext.getString(R.string.txt_sensornofound)
                }
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                    return "Error occured please try again later."
                }
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    return mContext.getString(R.string.txt_registerfingerprint)
                }
            }

            return "Verified"
        }

        /**
         * Compares times of day written as "hh:mm aa", for example "09:30 PM", with all three
         * parsed onto the same base day. Both ends are exclusive: with 09:00 AM to 05:00 PM, a
         * current time of 09:00 AM gives false and 09:01 AM gives true. Any parse failure returns
         * false.
         */
        fun isTimeInRange(startTime: String, endTime: String, currentTime: String): Boolean {
            var isValid = false
            try {
                var sdf = SimpleDateFormat("hh:mm aa", Locale.US)
                var startDate: Date = sdf.parse(startTime)!!
                var endDate: Date = sdf.parse(endTime)!!
                var currentDate: Date = sdf.parse(currentTime)!!

                if (startDate.before(currentDate) && endDate.after(currentDate)) {
                    isValid = true
                    Log.d("scheduleTesting", "yes time found")
                } else Log.d("scheduleTesting", "nope")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return isValid
        }

        /**
         * Builds, but does not show, a non-cancelable dialog asking the user to enable the named
         * permission in system settings. The type is placed in the message, so "camera" gives "You
         * need to enable camera permission ...". It returns null if inflating fails before create,
         * but once the dialog exists it is returned even if wiring up its views later throws.
         */
        fun createPermissionDialog(mContext: Context, type: String): AlertDialog? {
            var builder: AlertDialog.Builder
            // This local shadows the companion's shared dialog field, so building a permission
            // dialog never replaces or dismisses the recovery dialog.
            var dialog: AlertDialog? = null
            try {
                val li =
                    mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = li.inflate(R.layout.layout_permission_settings, null)

                builder = AlertDialog.Builder(mContext)
                builder.setCancelable(false)
                if (view != null) {
                    try {
                        builder.setView(view)
                        dialog = builder.create()

                        // The transparent window background lets the inflated layout's own
                        // background show instead of the default dialog frame.
                        if (dialog.window != null) {
                            dialog.window
                                ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        }

                        var txtContent: TextView = view.findViewById(R.id.txtContent)

                        var btnOpen: Button =
                            view.findViewById(R.id.btnOpen)

                        var noThanks: ImageView =
                            view.findViewById(R.id.noThanks)

                        txtContent.text =
                            "You need to enable " + type + " permission from settings for this app to work properly."

                        // A non-null val is captured so the click lambdas can dismiss the dialog
                        // without null checks on the mutable local.
                        val finalDialog: AlertDialog = dialog
                        btnOpen.setOnClickListener {
                            // Open this app's system settings page
                            try {
                                val intent = Intent();
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                intent.data = Uri.fromParts("package", mContext.packageName, null)
                                mContext.startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // The dialog is dismissed whether or not the settings screen opened.
                            finalDialog.dismiss()
                        }
                        noThanks.setOnClickListener {
                            finalDialog.dismiss()
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return dialog
        }

        /**
         * Walks the running services reported by ActivityManager and compares each component's
         * class name with serviceClass.name, passing Int.MAX_VALUE so there is no limit on how
         * many come back. It returns false when nothing matches.
         */
        fun isServiceRunning(
            serviceClass: Class<*>,
            mContext: Context
        ): Boolean {
            val manager = mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (serviceClass.name == service.service.className) {
                    return true
                }
            }
            return false
        }

        /**
         * Returns the whole-day gap between two "MM/dd/yyyy" dates as a string, taken as an
         * absolute value so argument order does not matter. For example, dates nine days apart
         * differ by 9 × 86,400,000 ms, and dividing by 86,400,000 gives "9". Input that cannot be
         * parsed throws ParseException.
         */
        @Throws(ParseException::class)
        fun daysBetween(mDate1: String, mDate2: String): String {
            val format = SimpleDateFormat("MM/dd/yyyy")
            // Read as UTC midnights, so a daylight-saving change between them takes no hour off.
            format.timeZone = TimeZone.getTimeZone("UTC")
            val d1 = format.parse(mDate1)
            val d2 = format.parse(mDate2)

            val diff = abs(d1.time - d2.time)

            return ((diff) / (1000 * 60 * 60 * 24)).toString()
        }

        /**
         * Replaces the shared settings store; passing null makes the next applyLanguage reload
         * prefWTMPSettings.
         */
        fun setPreferences(prefSettings: SharedPreferences?) {
            preferences = prefSettings;
        }

        fun getPreferences(): SharedPreferences? {
            return preferences;
        }

        /**
         * Returns the shared list itself, in Sunday-first order, typed as read-only.
         */
        fun getWeekDays(): List<String> {
            return weekDays
        }

        fun setEnabled(enabled: Boolean) {
            this.enabled = enabled
        }

        fun setBiometricEnabled(enabled: Boolean) {
            biometricEnabled = enabled
        }

        fun isEnabled(): Boolean {
            return enabled
        }

        fun isBiometricEnabled(): Boolean {
            return biometricEnabled
        }

        fun setAppLocked(mLock: Boolean) {
            appLocked = mLock
        }

        fun isAppLocked(): Boolean {
            return appLocked
        }

        /** Holds the app lock off while a flow such as the recovery mail runs; resumeAppLock restores it. */
        fun pauseAppLock(mContext: Context) {
            // Calling pause twice before resume saves false the second time, so resume then leaves
            // the lock off. Calling resume without any pause restores the initial false.
            appLockedBeforePause = appLocked
            appLocked = false
        }

        fun resumeAppLock() {
            appLocked = appLockedBeforePause
        }

        fun setBlockingActive(mActive: Boolean) {
            blockingActive = mActive
        }

        fun isBlockingActive(): Boolean {
            return blockingActive
        }

        /**
         * Returns false when there is no connectivity service or no active network; otherwise it
         * reports whether that network is connected.
         */
        fun isNetworkConnected(context: Context): Boolean {
            var cm =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            var activeNetwork: NetworkInfo? = cm?.getActiveNetworkInfo()
            return activeNetwork != null && activeNetwork.isConnected
        }

        fun getDialog(): Dialog? {
            return dialog
        }

        /**
         * Replaces the shared dialog without dismissing the previous one.
         */
        fun setDialog(mDialog: Dialog?) {
            dialog = mDialog
        }
    }
}
