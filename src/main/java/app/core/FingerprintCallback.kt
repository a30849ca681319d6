/*
 * Drives one fingerprint scan and reports its progress in the verification screen's text view.
 * startAuthentication registers this callback with the manager, which then calls back with help,
 * failure, error or success. Help and failure only update the text. Success routes on the two
 * flags and then finishes the host when it is an Activity.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.CancellationSignal
import android.view.View
import app.ui.binding.ActivityFingerprintVerificationBinding
import com.cyvador.wtmp.snap.intruder.lockwatch.MainActivity
import com.cyvador.wtmp.snap.intruder.lockwatch.R
import com.cyvador.wtmp.snap.intruder.lockwatch.applock.ActivityAppLock_dice

/**
 * FingerprintManager callback of the fingerprint verification screen below API 28. A match routes
 * like its BiometricPrompt callback: isLogin opens MainActivity, otherwise isManageSpace only
 * stores isVerifiedforClearing, otherwise ActivityAppLock_dice opens; the screen then finishes.
 * An error shows its text and the "verify again" button.
 */
@Suppress("DEPRECATION")
class FingerprintCallback(
    private val mContext: Context,
    private val binding: ActivityFingerprintVerificationBinding,
    private val isLogin: Boolean,
    private val isManageSpace: Boolean
) : FingerprintManager.AuthenticationCallback() {

    fun startAuthentication(manager: FingerprintManager, cryptoObject: FingerprintManager.CryptoObject) {
        // Flags are 0. The CancellationSignal is made inline for this scan, and the null handler
        // leaves callback delivery to the manager's default.
        manager.authenticate(cryptoObject, CancellationSignal(), 0, this, null)
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
        // An error ends this scan, so the retry button is shown to let the user start a new one.
        binding.txtFingerprint.text = "Authentication error: $errString"
        binding.btnVerifyAgain.visibility = View.VISIBLE
    }

    override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?) {
        binding.txtFingerprint.text = helpString
    }

    override fun onAuthenticationFailed() {
        binding.txtFingerprint.text = "Authentication failed, try again."
    }

    override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
        binding.txtFingerprint.text = mContext.getString(R.string.txt_auth_sucess)
        // isLogin is checked first, so when both flags are true the login route wins and
        // isVerifiedforClearing is not written.
        if (isLogin) {
            mContext.startActivity(Intent(mContext, MainActivity::class.java))
        } else if (isManageSpace) {
            mContext.getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE).edit()
                .putBoolean("isVerifiedforClearing", true).apply()
        } else {
            mContext.startActivity(Intent(mContext, ActivityAppLock_dice::class.java))
        }
        (mContext as? Activity)?.finish()
    }
}
