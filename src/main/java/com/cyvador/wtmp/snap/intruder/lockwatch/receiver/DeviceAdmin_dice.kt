/*
 * Device-admin receiver that reacts to failed screen-unlock attempts and records whether admin
 * rights are active. On each failure it sets PhoneUnlockedReceiver_dice.intruderCheckPending. When
 * "isEnabled" in "prefWTMP" is true and ScheduleUtils.isWithinBlockTime agrees, it also sends a
 * local "cameraEvents" broadcast asking for a picture tagged "Unlocked Failed". It then starts
 * SoundAlarm_dice with START_ALARM if PremiumPrefs reports the sound alarm on, the service is not
 * running and AppUtils.isBiometricEnabled returns false. Preference handles are cached in fields
 * and filled by whichever callback needs them first.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch.receiver

import android.app.admin.DeviceAdminReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.UserHandle
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cyvador.wtmp.snap.intruder.lockwatch.service.SoundAlarm_dice
import app.core.AppUtils
import app.core.PremiumPrefs
import app.core.ScheduleUtils

class DeviceAdmin_dice : DeviceAdminReceiver() {

    /**
     * Holds "prefWTMPSettings", where onEnabled and onDisabled store "isAdminEnabled".
     */
    var settingsPrefs: SharedPreferences? = null
    /**
     * Holds "prefWTMP", whose "isEnabled" flag gates the camera broadcast.
     */
    var statusPrefs: SharedPreferences? = null
    /**
     * Answers whether the sound alarm is switched on.
     */
    var alarmGate: PremiumPrefs? = null
    val logTag: String = "WTMPApp"


    /**
     * This two-argument overload runs the same steps as the user-aware overload below.
     */
    override fun onPasswordFailed(context: Context, intent: Intent) {
        super.onPasswordFailed(context, intent)
        if (settingsPrefs == null) {
            settingsPrefs = context.getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE)
        }

        if (statusPrefs == null) {
            statusPrefs = context.getSharedPreferences("prefWTMP", Context.MODE_PRIVATE)
        }

        if (alarmGate == null) {
            alarmGate = PremiumPrefs(context)
        }

        // The flag is set before any check, so it is raised even when monitoring is off or outside
        // the scheduled window.
        PhoneUnlockedReceiver_dice.intruderCheckPending = true;

        val status = statusPrefs!!

        Log.d("failedTest","isEnabled : ${status.getBoolean("isEnabled", false)}")

        // Both conditions must hold. The broadcast reaches only receivers registered with
        // LocalBroadcastManager in this app's process.
        if (status.getBoolean("isEnabled", false) && ScheduleUtils.isWithinBlockTime(context)) {
            val i = Intent("cameraEvents").putExtra("clickImage", true).putExtra("historyType","Unlocked Failed")
            LocalBroadcastManager.getInstance(context).sendBroadcast(i)
        }

        val gate = alarmGate!!

        // The alarm starts only when all three conditions pass: the alarm is enabled, the service
        // is not already running, and AppUtils.isBiometricEnabled returns false.
        if (gate.isSoundAlarmEnabled()) {
            if (!AppUtils.isServiceRunning(SoundAlarm_dice::class.java, context)) {
                    if (!AppUtils.isBiometricEnabled()) {
                        val service = Intent(context, SoundAlarm_dice::class.java).putExtra("START_ALARM",true)

                        // From Android 8, a service started from the background must use
                        // startForegroundService, and it must then call startForeground promptly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            context.startForegroundService(service)
                        } else {
                            context.startService(service)
                        }
                    }

            }
        }

    }

    /**
     * Same steps as the two-argument overload, used when the system passes the user (Android 8
     * on). It does not call super, whose default runs the two-argument overload, so one failure
     * runs the steps once.
     */
    override fun onPasswordFailed(context: Context, intent: Intent, user: UserHandle) {
        Log.d("failedTest","password failed")
        PhoneUnlockedReceiver_dice.intruderCheckPending = true
        if (settingsPrefs == null) {
            settingsPrefs = context.getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE)
        }

        if (statusPrefs == null) {
            statusPrefs = context.getSharedPreferences("prefWTMP", Context.MODE_PRIVATE)
        }

        if (alarmGate == null) {
            alarmGate = PremiumPrefs(context)
        }

        val status = statusPrefs!!

        Log.d("failedTest","isEnabled : ${status.getBoolean("isEnabled", false)}")

        if (status.getBoolean("isEnabled", false) && ScheduleUtils.isWithinBlockTime(context)) {
            val i = Intent("cameraEvents").putExtra("clickImage", true).putExtra("historyType","Unlocked Failed")
            LocalBroadcastManager.getInstance(context).sendBroadcast(i)
        }

        val gate = alarmGate!!

        // This uses the same three-part gate as the other overload, so an alarm that is already
        // running is not started a second time.
        if (gate.isSoundAlarmEnabled()) {
            if (!AppUtils.isServiceRunning(SoundAlarm_dice::class.java, context)) {
                if (!AppUtils.isBiometricEnabled()) {
                    val service = Intent(context, SoundAlarm_dice::class.java).putExtra("START_ALARM",true)

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(service)
                    } else {
                        context.startService(service)
                    }

                }
            }

        }

    }

    /**
     * The system shows this text in its confirmation dialog before it removes admin rights.
     */
    override fun onDisableRequested(context: Context, intent: Intent): CharSequence {
        return "You are disabling this app as Device Admin App. Are you sure you want to disable?."
    }

    /**
     * Only the settings handle is opened here, because this callback writes nothing else.
     */
    override fun onDisabled(context: Context, intent: Intent) {
        super.onDisabled(context, intent)
        if (settingsPrefs == null) {
            settingsPrefs = context.getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE)
        }

        settingsPrefs?.edit()?.putBoolean("isAdminEnabled",false)?.apply()
        Log.d(logTag, "onDisabled")
    }

    /**
     * All three handles are replaced here without checking whether they are null, and the flag is
     * then set to true.
     */
    override fun onEnabled(context: Context, intent: Intent) {
        super.onEnabled(context, intent)

        settingsPrefs = context.getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE)
        statusPrefs = context.getSharedPreferences("prefWTMP", Context.MODE_PRIVATE)
        alarmGate = PremiumPrefs(context)
        settingsPrefs?.edit()?.putBoolean("isAdminEnabled",true)?.apply()

        Log.d(logTag, "onEnabled")
    }

}
