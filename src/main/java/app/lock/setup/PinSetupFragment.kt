/*
 * Runs a three-step setup in one layout: first pin entry, its confirmation, then the recovery
 * question. Each step advances by swapping which buttons and layouts are visible. firstPin carries
 * the first entry to the confirm and save steps. Every setting is written to "prefWTMPSettings" in
 * one batch at the end, so leaving early stores nothing.
 */
package app.lock.setup

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import adapter.PatternSpinnerAdapter
import app.ui.binding.FragmentPinLockBinding
import com.cyvador.wtmp.snap.intruder.lockwatch.R
import model.QuestionItem

/**
 * Pin setup: the pin is typed twice, then a recovery question is picked and answered. Saving turns
 * the pin lock on and the pattern and fingerprint locks off, and closes the activity.
 */
class PinSetupFragment : Fragment() {

    lateinit var binding: FragmentPinLockBinding
    var preferences: SharedPreferences? = null
    /**
     * Null until btnContinue accepts a pin of PIN_LENGTH characters; btnOK and btnFinish both read
     * it.
     */
    var firstPin: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is not passed, so the root is not attached here; the fragment manager adds
        // the returned view.
        binding = FragmentPinLockBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is the settings file that FingerprintCallback and ScheduleUtils also use, so the
        // keys written here sit beside theirs.
        preferences = requireActivity().getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE)

        // At save time the spinner's selected position indexes this list, so the order here
        // decides which question text is stored.
        val questionList = arrayListOf<QuestionItem>()
        questionList.add(QuestionItem(requireActivity().getString(R.string.txt_nameoffirstparent)))
        questionList.add(QuestionItem(requireActivity().getString(R.string.txt_nickname)))
        questionList.add(QuestionItem(requireActivity().getString(R.string.txt_schoolname)))
        questionList.add(QuestionItem(requireActivity().getString(R.string.txt_bornlocation)))
        questionList.add(QuestionItem(requireActivity().getString(R.string.txt_childname)))
        binding.spinner.adapter =
            PatternSpinnerAdapter(requireActivity(), R.layout.item_spinner, questionList, resources)

        // First entry: the pin must have as many digits as the pin verification screen asks for.
        binding.btnContinue.setOnClickListener {
            val pin = binding.etPassword.text.toString()
            // Only the length is checked. For example, "123" and "12345" are refused and "1234" is
            // accepted.
            if (pin.length != PIN_LENGTH) {
                Toast.makeText(context, "PIN must have $PIN_LENGTH digits", Toast.LENGTH_SHORT).show()
            } else {
                firstPin = pin
                // The field is cleared for the confirmation, and btnContinue is hidden so the
                // first pin cannot be replaced during confirmation.
                binding.etPassword.setText("")
                binding.txtPinTitle.text = requireActivity().getString(R.string.txt_confirmpin)
                binding.btnContinue.visibility = View.GONE
                binding.btnOK.visibility = View.VISIBLE
            }
        }

        // Second entry: a mismatch clears the field and asks again.
        binding.btnOK.setOnClickListener {
            // Compared with firstPin exactly. For example, a first entry "1234" confirmed as
            // "1243" fails and clears the field.
            if (binding.etPassword.text.toString() != firstPin) {
                Toast.makeText(context, "PIN does not match", Toast.LENGTH_SHORT).show()
                binding.etPassword.setText("")
            } else {
                binding.layoutPin.visibility = View.GONE
                binding.layoutSecurityQuestion.visibility = View.VISIBLE
            }
        }

        binding.btnFinish.setOnClickListener {
            val answer = binding.etAnswer.text.toString()
            if (answer.isEmpty()) {
                Toast.makeText(context, "Answer must not be empty", Toast.LENGTH_SHORT).show()
            } else {
                // The pattern and fingerprint flags are turned off and patternCode is set to
                // "n.a", so the pin is the one lock left enabled.
                preferences?.edit()?.putBoolean("passwordEnabled", true)
                    ?.putBoolean("isPinEnabled", true)
                    ?.putBoolean("isPatternEnabled", false)
                    ?.putBoolean("isFingerprintEnabled", false)
                    ?.putString("pinCode", firstPin)
                    ?.putString("patternCode", "n.a")
                    ?.putString("recoveryQuestion", questionList[binding.spinner.selectedItemPosition].text)
                    ?.putString("recoveryAnswer", answer)
                    ?.apply()
                Toast.makeText(context, "PIN Lock Created", Toast.LENGTH_SHORT).show()
                requireActivity().finish()
            }
        }
    }

    companion object {
        /**
         * The length btnContinue demands; its error message shows the same number.
         */
        const val PIN_LENGTH = 4
    }
}
