/*
 * Lets the user choose among PIN, pattern and fingerprint lock setup screens. Each button tap
 * restyles the three buttons so that only the tapped one has the selected background, swaps the
 * matching setup fragment into the container, and records the choice in the companion field
 * lockType. The screen opens in the PIN state. Because lockType and the back listener live in the
 * companion object, they are shared across instances and outlive this activity, and onBackPressed
 * reads both.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch.applock

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.cyvador.wtmp.snap.intruder.lockwatch.R
import app.ui.binding.AppLockBinding
import app.lock.setup.FingerprintFragment
import app.lock.setup.PatternSetupFragment
import app.lock.setup.PinSetupFragment

class ActivityAppLock_dice : AppCompatActivity() {
    lateinit var binding: AppLockBinding

    companion object {
        /**
         * Current lockType. 1 is pin number, 2 is pattern and 3 is fingerprint
         */
        var lockType = 0

        private var backListener: OnBackListener? = null

        /**
         * Reads and writes the same backing field as setOnEventListener, so whichever call runs
         * last sets the listener.
         */
        var onBackListener: OnBackListener?
            get() = backListener
            set(newValue) {
                backListener = newValue
            }

        /**
         * Registers the listener that handles the back button while the fingerprint type is shown
         */
        @JvmName("setOnEventListener1")
        fun setOnEventListener(listener: OnBackListener) {
            backListener = listener
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppLockBinding.inflate(layoutInflater)
        setContentView(
            binding.root
        )
        binding.imgBack.setOnClickListener {
            finish()
        }
        // Mirrors the PIN button's click handler, so a fresh screen starts exactly as if PIN had
        // been tapped.
        binding.btnPinCode.setBackgroundResource(R.drawable.bg_locktype_selected)
        binding.btnPattern.setBackgroundResource(R.drawable.bg_locktype_unselected)
        binding.btnFingerprint.setBackgroundResource(R.drawable.bg_locktype_unselected)
        lockType = 1
        replaceFragment(PinSetupFragment())

        // Each handler sets all three backgrounds instead of only the tapped one, which clears the
        // highlight left by any earlier choice.
        binding.btnPinCode.setOnClickListener {
            binding.btnPinCode.setBackgroundResource(R.drawable.bg_locktype_selected)
            binding.btnPattern.setBackgroundResource(R.drawable.bg_locktype_unselected)
            binding.btnFingerprint.setBackgroundResource(R.drawable.bg_locktype_unselected)
            replaceFragment(PinSetupFragment())
            lockType = 1
        }
        binding.btnPattern.setOnClickListener {
            binding.btnPinCode.setBackgroundResource(R.drawable.bg_locktype_unselected)
            binding.btnPattern.setBackgroundResource(R.drawable.bg_locktype_selected)
            binding.btnFingerprint.setBackgroundResource(R.drawable.bg_locktype_unselected)
            replaceFragment(PatternSetupFragment())
            lockType = 2
        }
        binding.btnFingerprint.setOnClickListener {
            binding.btnPinCode.setBackgroundResource(R.drawable.bg_locktype_unselected)
            binding.btnPattern.setBackgroundResource(R.drawable.bg_locktype_unselected)
            binding.btnFingerprint.setBackgroundResource(R.drawable.bg_locktype_selected)
            replaceFragment(FingerprintFragment())
            lockType = 3
        }
    }

    /**
     * When the backButton is pressed, it is behaved differently depending on the lockType.
     * 3 is handed to the registered listener, otherwise the activity is closed
     */
    override fun onBackPressed() {
        // With lockType 3 and no listener registered, the safe call does nothing, so back neither
        // finishes the activity nor pops the fragment stack.
        if (lockType == 3) backListener?.onBack()
        else finish()
    }

    /**
     * The argument must be non-null, or the !! throws NullPointerException. Each call pushes an
     * unnamed back stack entry.
     */
    fun replaceFragment(fragment: Fragment?) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.containerLockType, fragment!!)
        // The overridden back handler never calls super, so these entries are not popped by the
        // back button here.
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    interface OnBackListener {
        fun onBack()
    }
}
