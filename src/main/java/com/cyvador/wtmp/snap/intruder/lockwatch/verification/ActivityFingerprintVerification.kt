/*
 * Gates entry to MainActivity, the app-lock screen or a clear-data preference behind a fingerprint
 * check. On API 28 and up, it asks AppUtils for the biometric status; when that equals the
 * localized verified string, it shows a system BiometricPrompt, whose callback routes by the
 * isLogin and isManageSpace extras. On API 23 to 27, it instead generates an AES key in the
 * Android keystore, binds a cipher to it and passes a CryptoObject to FingerprintCallback together
 * with the binding and the same two flags. Any other status is shown as text, and the Verify Again
 * button reruns the same checks. createKey must run before initCipher, because initCipher reads
 * the keyStore field that createKey sets.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch.verification

import android.annotation.TargetApi
import android.app.KeyguardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.hardware.biometrics.BiometricPrompt
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.view.View
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import app.core.AppUtils
import app.core.FingerprintCallback
import app.ui.binding.ActivityFingerprintVerificationBinding
import com.cyvador.wtmp.snap.intruder.lockwatch.MainActivity
import com.cyvador.wtmp.snap.intruder.lockwatch.R
import com.cyvador.wtmp.snap.intruder.lockwatch.applock.ActivityAppLock_dice
import com.cyvador.wtmp.snap.intruder.lockwatch.applock.ActivityQuestionVerification
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey

class ActivityFingerprintVerification : AppCompatActivity() {

    private lateinit var binding: ActivityFingerprintVerificationBinding
    /**
     * Read from the launching intent; when true, a successful check opens MainActivity, and this
     * flag is tested before isManageSpace.
     */
    var isLogin: Boolean = false
    /**
     * When true and isLogin is false, success only stores the isVerifiedforClearing preference and
     * closes this screen, starting no other screen.
     */
    var isManageSpace: Boolean = false

    /**
     * Opened in onCreate and later dereferenced with !! on the success paths, so those paths rely
     * on onCreate having run first.
     */
    var preferences: SharedPreferences? = null

    // Instances of Cipher and KeyStore Classes
    private var cipher: Cipher? = null
    /**
     * Set by createKey, then loaded and queried by initCipher; it stays null if getting the
     * AndroidKeyStore instance throws.
     */
    private var keyStore: KeyStore? = null
    /**
     * Alias under which createKey generates the key and initCipher looks it up; both methods must
     * use this same value.
     */
    private val KEY_NAME: String = "WTMPAppDice"
    /**
     * Holds the signal passed to the latest BiometricPrompt.authenticate call; each new prompt
     * replaces it.
     */
    private var cancellationSignal: CancellationSignal? = null

    // Lifecycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Language apply
        AppUtils.applyLanguage(this)

        binding = ActivityFingerprintVerificationBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        // Initialize components
        //initialize SharedPreferences
        preferences = getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE)

        //get data from pre-screen
        this.isLogin = intent.getBooleanExtra("isLogin", false)
        this.isManageSpace = intent.getBooleanExtra("isManageSpace", false)

        // Declared outside the branches as a var because the Verify Again listener captures it and
        // reassigns it.
        var authStatus: String = ""
        // Check Biometric/Fingerprint hardware, Permission and availability
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The status is compared with the localized verified text, so AppUtils must return
            // exactly that resource string for the prompt to appear.
            authStatus = AppUtils.getBiometricStatus(this)

            if (authStatus == getString(R.string.txt_verified)) {
                // Use biometric prompt
                showBiometricPrompt()
            } else {
                // Any other status text is shown as it is, and the retry button is made visible so
                // the user can rerun the check.
                showStatus(authStatus)
                binding.btnVerifyAgain.visibility = View.VISIBLE
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Fallback to FingerprintManager for API < 28
            val keyguardManager: KeyguardManager =
                getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            // Null on a device without fingerprint hardware; the status check then shows that.
            val fingerprintManager: FingerprintManager? =
                getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager?

            authStatus = AppUtils.getFingerprintStatus(this)

            if (authStatus == getString(R.string.txt_verified)) {
                // A key that requires user authentication can only be created when a secure lock
                // screen is set, so without one only a message is shown.
                if (!keyguardManager.isKeyguardSecure) {
                    binding.txtFingerprint.setText(getString(R.string.txt_securitynotenabled))
                } else {
                    // A key is generated under the same alias on every attempt, and the cipher is
                    // then bound to that key.
                    createKey()
                    // If initCipher returns false because the key was permanently invalidated, no
                    // fingerprint scan is started.
                    if (initCipher()) {
                        val cryptoObject = FingerprintManager.CryptoObject(cipher!!)
                        val callback = FingerprintCallback(
                            this,
                            binding,
                            isLogin,
                            isManageSpace
                        )
                        // From here, FingerprintCallback receives the scan result; the !! relies
                        // on the fingerprint service being present whenever the status says
                        // verified.
                        callback.startAuthentication(fingerprintManager!!, cryptoObject)
                    }
                }
            } else {
                showStatus(authStatus)
                binding.btnVerifyAgain.visibility = View.VISIBLE
            }
        }

        // Forgot Security Question (Listener for Forgot Password button)
        binding.txtForgotPassword.setOnClickListener {
            // Opens the security-question screen with changeQuestion false; this activity is not
            // finished, so it stays underneath.
            startActivity(
                Intent(this, ActivityQuestionVerification::class.java)
                    .putExtra(
                        "changeQuestion",
                        false
                    )
            )
        }

        // Verify Again by Fingerprint (Listener for Verify Again button)
        binding.btnVerifyAgain.setOnClickListener { // When verify again button is clicked
            // Repeats the onCreate checks with a freshly read status, so an enrolment or
            // lock-screen change made since launch is picked up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                authStatus = AppUtils.getBiometricStatus(this)

                if (authStatus == getString(R.string.txt_verified)) {
                    // Use biometric prompt
                    showBiometricPrompt()
                } else {
                    showStatus(authStatus)
                    binding.btnVerifyAgain.visibility = View.VISIBLE
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Fallback to FingerprintManager for API < 28
                val keyguardManager: KeyguardManager =
                    getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                val fingerprintManager: FingerprintManager? =
                    getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager?

                authStatus = AppUtils.getFingerprintStatus(this)

                if (authStatus == getString(R.string.txt_verified)) {
                    if (!keyguardManager.isKeyguardSecure) {
                        binding.txtFingerprint.setText(getString(R.string.txt_securitynotenabled))
                        // Leaves the listener early; this has the same effect as the onCreate
                        // branch, where the else simply falls through.
                        return@setOnClickListener
                    } else {
                        createKey()
                        if (initCipher()) {
                            val cryptoObject = FingerprintManager.CryptoObject(cipher!!)
                            val callback = FingerprintCallback(
                                this,
                                binding,
                                isLogin,
                                isManageSpace
                            )
                            callback.startAuthentication(fingerprintManager!!, cryptoObject)
                        }
                    }
                } else {
                    showStatus(authStatus)
                    binding.btnVerifyAgain.visibility = View.VISIBLE
                }
            }

        } //close listener for verify again button
    } // close onCreate()

    /**
     * Redirect to the appropriate screen
     */
    private fun proceedAfterVerify() {
        // Routes by the two flags in the same order as
        // FingerprintAuthCallback.onAuthenticationSucceeded: isLogin first, then isManageSpace,
        // otherwise the app-lock screen; every branch ends in finish.
        var intent: Intent? = null
        if (this.isLogin) {
            intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
        } else if (this.isManageSpace) {
            // The manage-space case starts no screen and only records the flag before finish
            // closes this one.
            preferences!!.edit().putBoolean("isVerifiedforClearing", true).apply()
        } else {
            intent = Intent(this, ActivityAppLock_dice::class.java)
            startActivity(intent)
        }
        finish()
    }


    // Update Status
    private fun showStatus(status: String?) {
        // Writes the text into txtFingerprint; it is used for cancel, error and success messages
        // alike.
        binding.txtFingerprint.setText(status)
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    private fun showBiometricPrompt() {
        // The negative button's listener runs on mainExecutor, so it can update views directly.
        val builder = BiometricPrompt.Builder(this)
            .setTitle(getString(R.string.txt_fingerprint_verification))
            .setSubtitle(getString(R.string.txt_auth_required))
            .setDescription(getString(R.string.txt_finger_auth))
            .setNegativeButton(getString(R.string.txt_cancel), mainExecutor,
                DialogInterface.OnClickListener { dialog, which ->
                    showStatus(getString(R.string.txt_auth_cancel))
                    binding.btnVerifyAgain.visibility = View.VISIBLE
                })
        val biometricPrompt = builder.build()
        // Each call creates a new cancellation signal, and results are delivered to
        // FingerprintAuthCallback on the main thread.
        biometricPrompt.authenticate(
            createCancellationSignal(),
            mainExecutor,
            FingerprintAuthCallback(this)
        )
    }

    /**
     * As a nested, non-inner class, it has no implicit activity reference, so it works through the
     * activity passed in; that is how it reaches the private showStatus and binding.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    private class FingerprintAuthCallback(private val activity: ActivityFingerprintVerification) :
        BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
            super.onAuthenticationError(errorCode, errString)
            // Shows the platform's error text, which covers cancellations raised by the system,
            // and offers the retry button again.
            activity.showStatus("Authentication error: $errString")
            activity.binding.btnVerifyAgain.visibility = View.VISIBLE
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) {
            super.onAuthenticationSucceeded(result)
            activity.showStatus(activity.getString(R.string.txt_auth_sucess))

            var intent: Intent
            // When both extras are true, isLogin wins; when neither is set, success opens
            // ActivityAppLock_dice.
            if (activity.isLogin) {
                intent = Intent(activity, MainActivity::class.java)
                activity.startActivity(intent)
            } else if (activity.isManageSpace) {
                activity.preferences!!.edit().putBoolean("isVerifiedforClearing", true)
                    .apply()
            } else {
                intent = Intent(activity, ActivityAppLock_dice::class.java)
                activity.startActivity(intent)
            }

            // Finishes in every branch, so the verification screen is removed from the back stack.
            activity.finish()
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    protected fun initCipher(): Boolean {
        try {
            // AES/CBC/PKCS7Padding must match the block mode and padding that createKey allows on
            // the key, or the keystore rejects the key at init.
            cipher = Cipher.getInstance(
                KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_CBC + "/"
                        + KeyProperties.ENCRYPTION_PADDING_PKCS7
            )
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to get Cipher", e)
        } catch (e: NoSuchPaddingException) {
            throw RuntimeException("Failed to get Cipher", e)
        }

        try {
            // load(null) initialises the Android keystore, which needs no input stream, before
            // getKey can be called.
            keyStore?.load(null)
            val key = keyStore?.getKey(KEY_NAME, null) as SecretKey
            // ENCRYPT_MODE without an IV lets the cipher generate one; this init is the step that
            // fails once the key has been invalidated.
            cipher!!.init(Cipher.ENCRYPT_MODE, key)
            return true
        } catch (e: KeyPermanentlyInvalidatedException) {
            // This clause must come before the InvalidKeyException clause because it is a subclass
            // of that exception; it returns false so the caller skips the scan instead of
            // throwing.
            return false
        } catch (e: KeyStoreException) {
            // Every other failure is rethrown unchecked and propagates out of onCreate or the
            // click listener.
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: CertificateException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: UnrecoverableKeyException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: IOException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: InvalidKeyException) {
            throw RuntimeException("Failed to init Cipher", e)
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun createKey() {
        try {
            // A failure here is only printed, which leaves keyStore null.
            keyStore = KeyStore.getInstance("AndroidKeyStore")
        } catch (e: Exception) {
            e.printStackTrace()
        }


        var keyGenerator: KeyGenerator? = null
        try {
            keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                "AndroidKeyStore"
            )
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to get KeyGenerator instance", e)
        } catch (e: NoSuchProviderException) {
            throw RuntimeException("Failed to get KeyGenerator instance", e)
        }

        try {
            // Generating a key under an alias that already exists replaces the earlier key with
            // that alias.
            keyStore?.load(null)

            // The key is limited to CBC with PKCS7 padding and requires user authentication, so
            // the cipher works only after a fingerprint authenticates the CryptoObject.
            keyGenerator!!.init(
                KeyGenParameterSpec.Builder(
                    KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                        KeyProperties.ENCRYPTION_PADDING_PKCS7
                    )
                    .build()
            )

            keyGenerator.generateKey()
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidAlgorithmParameterException) {
            throw RuntimeException(e)
        } catch (e: CertificateException) {
            throw RuntimeException(e)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    private fun createAuthCallback(): BiometricPrompt.AuthenticationCallback {
        return FingerprintAuthCallback(this)
    }

    private fun createCancellationSignal(): CancellationSignal {
        // Replaces the stored signal; when cancel is called on it, the listener shows the
        // cancelled text and reveals the retry button.
        cancellationSignal = CancellationSignal()
        cancellationSignal!!.setOnCancelListener(
            CancellationSignal.OnCancelListener {
                showStatus(getString(R.string.txt_auth_cancel))
                binding.btnVerifyAgain.visibility = View.VISIBLE
            })

        return cancellationSignal as CancellationSignal
    }

} // Close ActivityFingerprintVerification class
