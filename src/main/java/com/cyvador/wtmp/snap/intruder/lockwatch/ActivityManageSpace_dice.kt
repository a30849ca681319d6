/*
 * Handles the app's manage-space screen, where the user can wipe all app data. A clear request
 * first checks the stored "passwordEnabled" flag; if set and "isVerifiedforClearing" is false, one
 * of the verification activities is launched, otherwise the data is cleared. Clearing first
 * deactivates the device admin component when "isAdminEnabled" is set, then calls
 * ActivityManager.clearApplicationUserData. Every creation of this screen resets the verification
 * flag to false.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch

import android.app.ActivityManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.core.AppUtils
import app.ui.binding.ManageSpaceBinding
import com.cyvador.wtmp.snap.intruder.lockwatch.receiver.DeviceAdmin_dice
import com.cyvador.wtmp.snap.intruder.lockwatch.verification.ActivityFingerprintVerification
import com.cyvador.wtmp.snap.intruder.lockwatch.verification.ActivityPatternVerification
import com.cyvador.wtmp.snap.intruder.lockwatch.verification.ActivityPinVerification

class ActivityManageSpace_dice : AppCompatActivity() {

    var preferences: SharedPreferences? = null
    var devicePolicyManager: DevicePolicyManager? = null

    private lateinit var binding: ManageSpaceBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        AppUtils.applyLanguage(this)

        binding = ManageSpaceBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        preferences = getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE)
        // Each new instance starts unverified, so clear clicks go to verification until the stored
        // flag reads true.
        preferences!!.edit().putBoolean("isVerifiedforClearing", false).apply()

        devicePolicyManager = getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager

        // The verification hint is only shown when a lock method is enabled.
        binding.layoutVerify?.visibility =
            if (preferences!!.getBoolean("passwordEnabled", false)) View.VISIBLE else View.GONE

        binding.btnClear?.setOnClickListener { view: View? -> onClearDataClick(
            this@ActivityManageSpace_dice, view
        ) }
        binding.btnDismiss?.setOnClickListener { view: View? ->
            finishOnClick(
                this@ActivityManageSpace_dice, view
            )
        }
    }

    /**
     * Without a password it clears at once; with a password it clears only once the stored
     * verified flag is true.
     */
    private fun onClearDataClick(activity: ActivityManageSpace_dice, v: View?) {
        if (activity.preferences!!.getBoolean("passwordEnabled", false)) {
            if (!activity.preferences!!.getBoolean("isVerifiedforClearing", false)) {
                activity.startVerification()
                return
            }
        }
        activity.clearAppData()
    }

    private fun finishOnClick(activity: ActivityManageSpace_dice, v: View?) {

        activity.finish()
    }

    fun clearAppData() {

        // Done first because clearing user data ends the app's process, leaving no chance to
        // remove the admin afterwards.
        removeDeviceAdmin()

        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        am.clearApplicationUserData()

    }

    /**
     * Checks pin, then pattern, then fingerprint, so with pin and fingerprint both enabled the pin
     * screen opens; if none is enabled it clears data directly, and with passwordEnabled false it
     * does nothing.
     */
    fun startVerification() {

        if (preferences!!.getBoolean("passwordEnabled", false)) {

            val i: Intent
            if (preferences!!.getBoolean("isPinEnabled", false)) {
                i = Intent(this, ActivityPinVerification::class.java)
            } else if (preferences!!.getBoolean("isPatternEnabled", false)) {
                i = Intent(this, ActivityPatternVerification::class.java)
            } else if (preferences!!.getBoolean("isFingerprintEnabled", false)) {
                i = Intent(this, ActivityFingerprintVerification::class.java)
            } else {
                clearAppData()
                return
            }

            // The extras tell the verification screen it is opened from manage-space rather than
            // from login.
            startActivity(i.putExtra("isLogin", false)
                .putExtra("isManageSpace", true)
            )
        }

    }

    fun removeDeviceAdmin() {
        // Only removes the admin when the preference says it was enabled; devicePolicyManager is
        // set in onCreate.
        if (preferences!!.getBoolean("isAdminEnabled", false)) {
            val compName = ComponentName(this, DeviceAdmin_dice::class.java)
            devicePolicyManager?.removeActiveAdmin(compName)
        }
    }

}
