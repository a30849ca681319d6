/*
 * Runs a two-step pattern-lock setup. The user draws a pattern on one lock view and redraws it on
 * a second view to confirm it, then picks a recovery question from a spinner and types an answer.
 * The first-pattern listener swaps to the confirm view once a long enough pattern is drawn, and
 * the confirm listener enables the confirm button only when both strings match. The confirm button
 * shows the question layout, and the finish button writes the pattern, question and answer to the
 * "prefWTMPSettings" preferences and closes the activity. All callbacks share the pattern fields
 * and the binding, so the binding must be inflated in onCreateView before any of them runs.
 */
package app.lock.setup

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.ui.binding.FragmentPatternLockBinding
import com.andrognito.patternlockview.utils.PatternLockUtils
import com.andrognito.patternlockview.PatternLockView
import com.cyvador.wtmp.snap.intruder.lockwatch.R
import model.QuestionItem
import com.andrognito.patternlockview.listener.PatternLockViewListener
import adapter.PatternSpinnerAdapter

class PatternSetupFragment : Fragment() {

    // Patterns drawn in the two steps
    var firstPattern: String? = null
    /**
     * confirmPattern is only compared against firstPattern and is never persisted.
     */
    var confirmPattern: String? = null

    // Spinner + recovery
    lateinit var binding: FragmentPatternLockBinding
    var spinnerAdapter: PatternSpinnerAdapter? = null

    // The first selection callback comes from the spinner itself and is skipped
    var spinnerInitialized = false
    var prefs: SharedPreferences? = null
    /**
     * This starts as the first list entry, so finishing without touching the spinner saves that
     * default question.
     */
    var recoveryQuestion: String = ""


    private val firstPatternListener = object : PatternLockViewListener {
        override fun onComplete(pattern: List<PatternLockView.Dot>) {
            // onStarted turns scrolling off while a finger drags over the dots, and completion
            // turns it back on.
            binding.scrollView.setEnableScrolling(true)

            Log.d("patternTesting", "Pattern complete")

            firstPattern = PatternLockUtils.patternToString(binding.patternLockView, pattern)

            // For example, a two-character pattern string stays on this view with the invalid
            // message, and the drawn pattern is not cleared.
            if (firstPattern!!.length < 3) {
                // Too short
                binding.txtPatternTitle.text = requireActivity().getString(R.string.txt_invalidpattern)
            } else {
                // A valid first pattern clears this view and hides it. It then shows the confirm
                // view together with layoutButtons, which holds the clear and confirm buttons.
                binding.patternLockView.clearPattern()
                binding.txtSetPattern.text = requireActivity().getString(R.string.txt_confirmpattern)
                binding.txtPatternTitle.text = requireActivity().getString(R.string.txt_drawpatternagain)
                binding.layoutButtons.visibility = View.VISIBLE
                binding.patternLockView.visibility = View.GONE
                binding.patternLockViewConfirm.visibility = View.VISIBLE
            }
        }

        override fun onProgress(progressPattern: List<PatternLockView.Dot>) {
            Log.d("patternTesting", "Pattern progress")
        }

        override fun onCleared() {
            binding.scrollView.setEnableScrolling(true)
            Log.d("patternTesting", "Pattern has been cleared")
        }

        override fun onStarted() {
            Log.d("patternTesting", "Pattern drawing started")
            binding.scrollView.setEnableScrolling(false)
        }
    }

    private val confirmPatternListener = object : PatternLockViewListener {
        override fun onComplete(pattern: List<PatternLockView.Dot>) {
            binding.scrollView.setEnableScrolling(true)

            Log.d("patternTesting", "Pattern complete")

            confirmPattern = PatternLockUtils.patternToString(binding.patternLockViewConfirm, pattern)

            // A null firstPattern compares unequal here. A mismatch clears only the confirm view,
            // so the user redraws the confirmation while the first pattern is kept.
            if (!firstPattern.equals(confirmPattern)) {
                binding.txtPatternTitle.text = requireActivity().getString(R.string.txt_patternnotmatched)
                binding.patternLockViewConfirm.clearPattern()
            } else {
                binding.txtSetPattern.text = requireActivity().getString(R.string.txt_patternregistered)
                binding.txtPatternTitle.text = requireActivity().getString(R.string.txt_newpattern)
                // These lines unlock the button that leads to the recovery step, and btnClear
                // reverts exactly these three settings.
                binding.btnConfirm.setBackgroundResource(R.drawable.bg_btn_round)
                binding.btnConfirm.isClickable = true
                binding.btnConfirm.isEnabled = true
            }
        }

        override fun onProgress(progressPattern: List<PatternLockView.Dot>) {
            Log.d("patternTesting", "Pattern progress")
        }

        override fun onCleared() {
            binding.scrollView.setEnableScrolling(true)
            Log.d("patternTesting", "Pattern has been cleared")
        }

        override fun onStarted() {
            Log.d("patternTesting", "Pattern drawing started")
            binding.scrollView.setEnableScrolling(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with the fragment's own layoutInflater and is not attached to
        // container. The binding must exist before onViewCreated and the listeners touch it.
        binding = FragmentPatternLockBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The finish handler uses safe calls on prefs, so nothing is written if it is still null.
        prefs = requireActivity().getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE)

        val list = ArrayList<QuestionItem>()
        // The default question must equal list[0], which the spinner shows first.
        recoveryQuestion = requireActivity().getString(R.string.txt_nameoffirstparent)
        list.add(QuestionItem(requireActivity().getString(R.string.txt_nameoffirstparent)))
        list.add(QuestionItem(requireActivity().getString(R.string.txt_nickname)))
        list.add(QuestionItem(requireActivity().getString(R.string.txt_schoolname)))
        list.add(QuestionItem(requireActivity().getString(R.string.txt_bornlocation)))
        list.add(QuestionItem(requireActivity().getString(R.string.txt_childname)))

        if (list.size > 0) {
            spinnerAdapter = PatternSpinnerAdapter(requireActivity(), R.layout.item_spinner, list, resources)
            binding.spinner.adapter = spinnerAdapter
        }

        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                if (pos >= 0) {
                    val text: String = list[pos].text
                    // The first callback only sets the flag and keeps the default. Later, picking
                    // index 2, for example, sets recoveryQuestion to the schoolname string.
                    if (spinnerInitialized) {
                        val question: String
                        // Each branch maps the text back to the same resource string. In effect,
                        // recoveryQuestion becomes the selected text when it is one of the five
                        // questions; any other text returns without changing it.
                        if (text == requireActivity().getString(R.string.txt_nameoffirstparent)) {
                            question = requireActivity().getString(R.string.txt_nameoffirstparent)
                        } else if (text == requireActivity().getString(R.string.txt_nickname)) {
                            question = requireActivity().getString(R.string.txt_nickname)
                        } else if (text == requireActivity().getString(R.string.txt_schoolname)) {
                            question = requireActivity().getString(R.string.txt_schoolname)
                        } else if (text == requireActivity().getString(R.string.txt_bornlocation)) {
                            question = requireActivity().getString(R.string.txt_bornlocation)
                        } else {
                            if (text != requireActivity().getString(R.string.txt_childname)) {
                                return
                            }
                            question = requireActivity().getString(R.string.txt_childname)
                        }
                        recoveryQuestion = question
                    } else {
                        spinnerInitialized = true
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Each lock view gets its own listener, which decides the step it drives.
        binding.patternLockView.addPatternLockListener(firstPatternListener)
        binding.patternLockViewConfirm.addPatternLockListener(confirmPatternListener)

        // btnClear returns the screen to the first-draw step: both views are cleared, the confirm
        // view is hidden and the confirm button is disabled again.
        binding.btnClear.setOnClickListener {
            binding.patternLockView.clearPattern()
            binding.patternLockViewConfirm.clearPattern()
            binding.txtSetPattern.text = requireActivity().getString(R.string.txt_setpattern)
            binding.txtPatternTitle.text = requireActivity().getString(R.string.txt_setpattern_desc)
            binding.btnConfirm.setBackgroundResource(R.drawable.bg_btn_round_unselected)
            binding.btnConfirm.isClickable = false
            binding.btnConfirm.isEnabled = false
            binding.layoutButtons.visibility = View.GONE
            binding.patternLockView.visibility = View.VISIBLE
            binding.patternLockViewConfirm.visibility = View.GONE
        }

        binding.btnFinish.setOnClickListener {
            // Only an empty answer is rejected; a whitespace-only answer passes.
            val answer = binding.etAnswer.text.toString()
            if (answer.isEmpty()) {
                Toast.makeText(context, "Answer must not be empty", Toast.LENGTH_SHORT).show()
            } else {
                // Each put opens its own editor and applies it asynchronously. Pattern mode is
                // switched on, PIN and fingerprint are switched off, and "pinCode" is set to
                // "n.a".
                prefs?.edit()?.putBoolean("passwordEnabled", true)?.apply()
                prefs?.edit()?.putBoolean("isPinEnabled", false)?.apply()
                prefs?.edit()?.putBoolean("isPatternEnabled", true)?.apply()
                prefs?.edit()?.putBoolean("isFingerprintEnabled", false)?.apply()
                prefs?.edit()?.putString("patternCode", firstPattern)?.apply()
                prefs?.edit()?.putString("recoveryQuestion", recoveryQuestion.toString())?.apply()
                prefs?.edit()?.putString("recoveryAnswer", answer)?.apply()
                prefs?.edit()?.putBoolean("isPinEnabled", false)?.apply()
                prefs?.edit()?.putString("pinCode", "n.a")?.apply()
                Toast.makeText(context, "Pattern Lock Created", Toast.LENGTH_SHORT).show()
                // Finishing the host activity ends the whole setup, with the prefs already queued
                // for writing.
                requireActivity().finish()
            }
        }

        // This button is enabled only after a matching confirm draw. Its handler hides the pattern
        // layout and shows the recovery question layout, where btnFinish is used.
        binding.btnConfirm.setOnClickListener {
            binding.layoutPattern.visibility = View.GONE
            binding.layoutSecurityQuestion.visibility = View.VISIBLE
        }
    }
}
