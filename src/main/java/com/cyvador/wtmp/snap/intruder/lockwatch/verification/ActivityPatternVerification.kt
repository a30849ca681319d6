/*
 * Checks a pattern drawn on a PatternLockView against the patternCode string stored in the
 * prefWTMPSettings preferences. On a match, it routes by the isLogin and isManageSpace intent
 * extras in the same order as the fingerprint screen. onCreate loads the stored code and flags and
 * then registers patternListener. Its onComplete callback turns the dots into a string, compares
 * that string and then either finishes or shows an error and clears the view; the other callbacks
 * only log.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch.verification

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.core.AppUtils
import app.ui.binding.PatternVerificationBinding
import com.andrognito.patternlockview.PatternLockView
import com.andrognito.patternlockview.listener.PatternLockViewListener
import com.andrognito.patternlockview.utils.PatternLockUtils
import com.cyvador.wtmp.snap.intruder.lockwatch.MainActivity
import com.cyvador.wtmp.snap.intruder.lockwatch.R
import com.cyvador.wtmp.snap.intruder.lockwatch.applock.ActivityAppLock_dice
import com.cyvador.wtmp.snap.intruder.lockwatch.applock.ActivityQuestionVerification

/*
 * Activity Pattern Verification Screen.
 */
class ActivityPatternVerification : AppCompatActivity() {

    private lateinit var binding: PatternVerificationBinding

    var preferences: SharedPreferences? = null
    /**
     * Read once in onCreate, with an empty default when nothing is saved; a pattern saved later is
     * not seen until the activity is created again.
     */
    var patternCode: String? = null
    /**
     * Overwritten with the string form of each completed drawing.
     */
    var currentPattern: String? = null
    var isLogin: Boolean = false
    var isManageSpace: Boolean = false

    // Lifecycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Language apply
        AppUtils.applyLanguage(this)

        binding = PatternVerificationBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        // Receive patternCode from SharedPreferences
        preferences = getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE)
        patternCode = preferences?.getString("patternCode", "") // Get preference string

        //back button
        binding.imgBack.setOnClickListener { finish() }

        //get data from pre-screen
        this.isLogin = intent.getBooleanExtra("isLogin", false)
        this.isManageSpace = intent.getBooleanExtra("isManageSpace", false)

        // Forgot Security Question
        binding.txtForgotPassword.setOnClickListener {
            // Unlike the fingerprint screen, this one finishes after opening the question screen,
            // so going back does not return to the pattern.
            startActivity(
                Intent(this, ActivityQuestionVerification::class.java)
                    .putExtra(
                        "changeQuestion",
                        false
                    )
            )
            finish()
        }


        // The listener property is initialised at construction, before onCreate, and it reads
        // binding only inside its callbacks, after inflation.
        binding.patternLockView.addPatternLockListener(patternListener)
    } // Close onCreate()

    // Pattern listener: checks the drawn pattern against the stored one
    private val patternListener: PatternLockViewListener = object : PatternLockViewListener {
        override fun onStarted() {
            Log.d("patternTesting", "Pattern drawing started")
        }

        override fun onProgress(progressPattern: List<PatternLockView.Dot>) {
            // Only the dot count is logged, never the pattern itself
            Log.d(
                "patternTesting",
                "Pattern progress: " + progressPattern.size + " dots"
            )
        }

        override fun onComplete(pattern: List<PatternLockView.Dot>) {
            // Check if current pattern is equal to main pattern
            currentPattern = PatternLockUtils.patternToString(binding.patternLockView, pattern)
            if (currentPattern != patternCode)
                binding.patternTitleText.setText(getString(R.string.txt_incorrectpattern))
            else {
                //check pattern size
                if (currentPattern!!.length >= 3) {  //if pattern is valid than proceed further as per data from pre-screen
                    var intent: Intent
                    // Same precedence as the fingerprint screen: isLogin first, then
                    // isManageSpace, otherwise the app-lock screen.
                    if (isLogin) {
                        intent = Intent(
                            this@ActivityPatternVerification,
                            MainActivity::class.java
                        )
                        startActivity(intent)
                    } else if (isManageSpace) {
                        preferences!!.edit().putBoolean("isVerifiedforClearing", true)
                            .apply()
                    } else {
                        intent = Intent(
                            this@ActivityPatternVerification,
                            ActivityAppLock_dice::class.java
                        )
                        startActivity(intent)
                    }
                    finish()
                    // Returns so that the clearPattern call below is skipped once the activity is
                    // finishing.
                    return
                } else { //not valid pattern
                    binding.patternTitleText.setText(getString(R.string.txt_invalidpattern))
                }

            }
            // Reached after a mismatch or a too-short match; the dots are cleared so the user can
            // draw again while the error text stays visible.
            binding.patternLockView.clearPattern()
        }

        override fun onCleared() {
            Log.d("patternTesting", "Pattern has been cleared")
        }
    }
} // Close ActivityPatternVerification class
