package com.cyvador.wtmp.snap.intruder.lockwatch.verification

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.core.AppUtils
import app.ui.binding.PinVerificationBinding
import com.cyvador.wtmp.snap.intruder.lockwatch.MainActivity
import com.cyvador.wtmp.snap.intruder.lockwatch.applock.ActivityAppLock_dice
import com.cyvador.wtmp.snap.intruder.lockwatch.applock.ActivityQuestionVerification

/*
 * Activity PIN Verification Screen: the typed PIN is checked against the stored pinCode, then the
 * screen routes like the pattern and fingerprint screens.
 */
class ActivityPinVerification : AppCompatActivity() {

    private lateinit var binding: PinVerificationBinding

    var preferences: SharedPreferences? = null
    var pinCode: String? = null
    var isLogin: Boolean = false
    var isManageSpace: Boolean = false

    // Lifecycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Language apply
        AppUtils.applyLanguage(this)

        binding = PinVerificationBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        preferences = getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE)
        pinCode = preferences?.getString("pinCode", "")

        //back button
        binding.imgBack.setOnClickListener { finish() }

        //get data from pre-screen
        this.isLogin = intent.getBooleanExtra("isLogin", false)
        this.isManageSpace = intent.getBooleanExtra("isManageSpace", false)

        // Forgot Security Question
        binding.txtForgotPassword.setOnClickListener {
            startActivity(
                Intent(this, ActivityQuestionVerification::class.java)
                    .putExtra("changeQuestion", false)
            )
            finish()
        }

        binding.btnNext.setOnClickListener { verifyPin() }
    } // Close onCreate()

    // Checks the typed PIN against the stored one
    private fun verifyPin() {
        val currentPin = binding.pinView.text.toString()
        if (currentPin.isEmpty() || currentPin != pinCode) {
            Toast.makeText(this, "Incorrect PIN, Try Again !", Toast.LENGTH_SHORT).show()
            binding.pinView.setText("")
            return
        }
        if (isLogin) {
            startActivity(Intent(this, MainActivity::class.java))
        } else if (isManageSpace) {
            // Manage-space stores the flag and finishes without opening a new screen.
            preferences!!.edit().putBoolean("isVerifiedforClearing", true).apply()
        } else {
            startActivity(Intent(this, ActivityAppLock_dice::class.java))
        }
        finish()
    }
} // Close ActivityPinVerification class
