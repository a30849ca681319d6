/*
 * Sets up fingerprint locking as a step of the lock setup screen. It fills a spinner with five
 * recovery questions, shows the fingerprint switch only on API 23 and above, and stores the lock
 * state in the "prefWTMPSettings" shared preferences. Turning the switch on checks the device
 * status through AppUtils; if that reports "Verified", the screen swaps to the security-question
 * layout, and any other result turns the switch back off and clears the lock flags. The finish
 * button saves the question, the answer and the fingerprint flags, then opens MainActivity. Back
 * presses reach onBack, which returns from the question layout to the switch or closes the
 * activity.
 */
package app.lock.setup

import android.content.Intent
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.Toast
import androidx.fragment.app.Fragment
import adapter.PatternSpinnerAdapter
import app.core.AppUtils
import model.QuestionItem
import app.ui.binding.FingerprintBinding
import com.cyvador.wtmp.snap.intruder.lockwatch.MainActivity
import com.cyvador.wtmp.snap.intruder.lockwatch.R
import com.cyvador.wtmp.snap.intruder.lockwatch.applock.ActivityAppLock_dice

class FingerprintFragment : Fragment(), ActivityAppLock_dice.OnBackListener {

    lateinit var binding: FingerprintBinding
    /**
     * Set in onViewCreated. The save and toggle methods use safe calls on it, while the switch
     * setup and onBack dereference it with !!.
     */
    var preferences: SharedPreferences? = null
    /**
     * Mirrors the stored "isFingerprintEnabled" flag; it is read when the view is set up and again
     * when onBack returns to the switch layout.
     */
    var fingerprintEnabled = false
    var spinnerAdapter: PatternSpinnerAdapter? = null
    /**
     * Starts false so that RecoveryQuestionListener ignores the spinner's first selection
     * callback; every later selection updates recoveryQuestion.
     */
    var questionSelected = false
    /**
     * Holds the question saved by onSaveClick. It defaults to the first question in onViewCreated,
     * matching the spinner's starting position, and afterwards only RecoveryQuestionListener
     * changes it.
     */
    var recoveryQuestion=""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach to container; the
        // binding is kept so the other methods can switch its layouts.
        binding = FingerprintBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        preferences = requireActivity().getSharedPreferences(
            "prefWTMPSettings",
            Context.MODE_PRIVATE
        )
        // Registers this fragment as the static back handler on ActivityAppLock_dice, so the
        // activity's back presses reach onBack.
        ActivityAppLock_dice.onBackListener = this

        //load recovery questions data
        val questionList = arrayListOf<QuestionItem>()

        val questionOne= requireActivity().getString(R.string.txt_nameoffirstparent)
        recoveryQuestion=questionOne

        questionList.add(QuestionItem(requireActivity().getString(R.string.txt_nameoffirstparent)))
        questionList.add(QuestionItem(requireActivity().getString(R.string.txt_nickname)))
        questionList.add(QuestionItem(requireActivity().getString(R.string.txt_schoolname)))
        questionList.add(QuestionItem(requireActivity().getString(R.string.txt_bornlocation)))
        questionList.add(QuestionItem(requireActivity().getString(R.string.txt_childname)))


        if (questionList.size > 0) {
            spinnerAdapter =
                PatternSpinnerAdapter(requireActivity(), R.layout.item_spinner, questionList, resources)
            binding.spinner.adapter = spinnerAdapter
        }

        // The listener holds the same list the adapter shows, so a spinner position indexes
        // straight into it.
        binding.spinner.onItemSelectedListener = RecoveryQuestionListener(questionList,this)
        // The switch gets its state and listener only on API 23 (M) and above; below that only the
        // unsupported layout is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.layoutData.visibility = View.VISIBLE
            binding.layoutUnsupported.visibility = View.GONE
            fingerprintEnabled = preferences!!.getBoolean("isFingerprintEnabled", false)
            binding.switchFingerprint.isChecked = fingerprintEnabled
            binding.switchFingerprint.setOnCheckedChangeListener { buttonView, isChecked ->
                onFingerprintToggled(buttonView, isChecked)
            }
        } else {
            binding.layoutData.visibility = View.GONE
            binding.layoutUnsupported.visibility = View.VISIBLE
        }

        binding.btnFinish.setOnClickListener { onSaveClick(it) }
    }

    /**
     * Saves only when an answer was typed. It writes the lock flags, sets the pin and pattern
     * codes to "n.a", and stores recoveryQuestion and the answer, then opens MainActivity and
     * finishes the host activity. Each value goes through its own editor and apply, so each is a
     * separate asynchronous write.
     */
    fun onSaveClick(view:View)
    {
        val answerText=binding.etAnswer.text.toString()
        if(answerText.isEmpty())
        {
            Toast.makeText(context,"Answer must not be empty",Toast.LENGTH_SHORT).show()
        }
        else
        {
            preferences?.edit()?.putBoolean("passwordEnabled",true)?.apply()


            preferences?.edit()?.putBoolean("isPinEnabled",false)?.apply()
            preferences?.edit()?.putBoolean("isPatternEnabled",false)?.apply()
            preferences?.edit()?.putBoolean("isFingerprintEnabled",true)?.apply()
            preferences?.edit()?.putString("patternCode","n.a")?.apply()
            preferences?.edit()?.putString("pinCode","n.a")?.apply()
            preferences?.edit()?.putString("recoveryQuestion",recoveryQuestion.toString())?.apply()
            preferences?.edit()?.putString("recoveryAnswer",answerText)?.apply()

            Toast.makeText(context,"Fingerprint Enabled",Toast.LENGTH_SHORT).show()
            startActivity(Intent(requireActivity(), MainActivity::class.java), null)
            requireActivity().finish()



        }

    }

    /**
     * Picks the status check by API level: getBiometricStatus on API 28 (P) and above,
     * getFingerprintStatus below. Only the exact string "Verified" moves on to the question
     * layout, and the early return skips clearing the flags. Any other result is shown as a toast
     * and the switch is unchecked, which fires this listener again with isChecked false. Both that
     * path and a user turning the switch off end in disableAllLocks.
     */
    fun onFingerprintToggled(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            val check =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    AppUtils.getBiometricStatus(requireActivity())
                } else {
                    AppUtils.getFingerprintStatus(requireActivity())
                }
            Log.d("fingerTesting", "check : $check")
            if (check == "Verified") {
                showFingerprintView()
                return
            } else {
                showToast(check)
                binding.switchFingerprint.isChecked = false
            }
        }
        disableAllLocks()
    }

    /**
     * Sets the four lock flags to false but leaves the stored codes and the recovery question and
     * answer as they were.
     */
    fun disableAllLocks() {
        preferences?.edit()?.putBoolean("passwordEnabled",false)?.apply()
        preferences?.edit()?.putBoolean("isPinEnabled",false)?.apply()
        preferences?.edit()?.putBoolean("isPatternEnabled",false)?.apply()
        preferences?.edit()?.putBoolean("isFingerprintEnabled",false)?.apply()

    }

    /**
     * Writes the same flags and codes as onSaveClick, but stores "N.A" in place of the recovery
     * question and answer.
     */
    fun enableFingerprintLock() {
        preferences?.edit()?.putBoolean("passwordEnabled",true)?.apply()
        preferences?.edit()?.putBoolean("isPinEnabled",false)?.apply()
        preferences?.edit()?.putBoolean("isPatternEnabled",false)?.apply()
        preferences?.edit()?.putBoolean("isFingerprintEnabled",true)?.apply()
        preferences?.edit()?.putString("patternCode","n.a")?.apply()
        preferences?.edit()?.putString("pinCode","n.a")?.apply()
        preferences?.edit()?.putString("recoveryQuestion","N.A")?.apply()
        preferences?.edit()?.putString("recoveryAnswer","N.A")?.apply()
        Toast.makeText(context, "Fingerprint Enabled", Toast.LENGTH_SHORT).show()
    }

    fun showToast(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Hides the switch layout and shows the security-question layout; onBack reverses this.
     */
    fun showFingerprintView() {
        binding.layoutFingerprint.visibility = View.GONE
        binding.layoutSecurityQuestion.visibility = View.VISIBLE
    }

    /**
     * Acts only when ActivityAppLock_dice.lockType is 3. From the question layout it rereads the
     * stored fingerprint flag into the switch and shows the switch layout again; otherwise it
     * finishes the host activity. Any exception, for example from requireActivity after the
     * fragment is detached, is logged and swallowed.
     */
    override fun onBack() {
        try {
            when (ActivityAppLock_dice.lockType) {
                3 -> if (binding.layoutSecurityQuestion.visibility == View.VISIBLE) {
                    fingerprintEnabled = preferences!!.getBoolean("isFingerprintEnabled", false)
                    binding.switchFingerprint.isChecked = fingerprintEnabled
                    binding.layoutFingerprint.visibility = View.VISIBLE
                    binding.layoutSecurityQuestion.visibility = View.GONE
                } else {
                    requireActivity().finish()
                }
            }
        } catch (e: Exception) {
            Log.d("fingerprintFrag", "Error : ${e.message}")
        }
    }

    /**
     * Maps a spinner position to its QuestionItem and stores the matching question string on the
     * fragment. Each branch assigns the same string it matched, so text that matches none of the
     * five resources leaves recoveryQuestion unchanged.
     */
    class RecoveryQuestionListener(private val questions:ArrayList<QuestionItem>, private val fragment:FingerprintFragment) :
        AdapterView.OnItemSelectedListener {

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
            if (pos >= 0) {
                val selectedCategory = questions[pos].text

                // The first selection comes from the spinner's initial setup and is skipped
                if(fragment.questionSelected)
                {
                    when (selectedCategory) {
                        fragment.requireActivity().getString(R.string.txt_nameoffirstparent) -> {
                            fragment.recoveryQuestion = fragment.requireActivity().getString(R.string.txt_nameoffirstparent)
                        }
                        fragment.requireActivity().getString(R.string.txt_nickname) -> {
                            fragment.recoveryQuestion = fragment.requireActivity().getString(R.string.txt_nickname)
                        }
                        fragment.requireActivity().getString(R.string.txt_schoolname) -> {
                            fragment.recoveryQuestion = fragment.requireActivity().getString(R.string.txt_schoolname)
                        }
                        fragment.requireActivity().getString(R.string.txt_bornlocation) -> {
                            fragment.recoveryQuestion = fragment.requireActivity().getString(R.string.txt_bornlocation)
                        }
                        fragment.requireActivity().getString(R.string.txt_childname) -> {
                            fragment.recoveryQuestion = fragment.requireActivity().getString(R.string.txt_childname)
                        }
                    }
                }
                else
                {
                    fragment.questionSelected=true
                }

            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }

    }
}
