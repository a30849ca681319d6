/*
 * Lets the user pick a recovery question from a spinner, type an answer and save both to the
 * private "prefWTMPSettings" preferences under "recoveryQuestion" and "recoveryAnswer". The
 * selection listener writes the chosen text into the activity's question field, and the save
 * button reads that field. The spinner's first selection callback is treated as its initial layout
 * and only sets spinnerReady. As a result, the hard-coded default question is saved unless the
 * user picks an item afterward.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch.applock

import adapter.PatternSpinnerAdapter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cyvador.wtmp.snap.intruder.lockwatch.R
import app.ui.binding.ActivityChangeQuestionBinding
import model.QuestionItem

class ActivityChangeQuestion : AppCompatActivity() {
    var adapter: PatternSpinnerAdapter? = null
    lateinit var binding: ActivityChangeQuestionBinding
    /**
     * Stays false until the listener's first callback, and selections only change question once it
     * is true.
     */
    var spinnerReady = false
    /**
     * Saved as-is if no later selection reaches the listener.
     */
    var question = "Name of your first pet ?"
    var preferences: SharedPreferences? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeQuestionBinding.inflate(layoutInflater)
        setContentView(
            binding.rootLayout
        )

        preferences = getSharedPreferences("prefWTMPSettings", MODE_PRIVATE)
        val questions = ArrayList<QuestionItem>()
        questions.add(QuestionItem(this.getString(R.string.txt_nameoffirstparent)))
        questions.add(QuestionItem(this.getString(R.string.txt_nickname)))
        questions.add(QuestionItem(this.getString(R.string.txt_schoolname)))
        questions.add(QuestionItem(this.getString(R.string.txt_bornlocation)))
        questions.add(QuestionItem(this.getString(R.string.txt_childname)))
        if (questions.size > 0) {
            adapter = PatternSpinnerAdapter(this, R.layout.item_spinner, questions, resources)
            binding.spinner.setAdapter(adapter)
        }
        // Spinner item selection Listener
        binding.spinner.setOnItemSelectedListener(
            ActivityChangeQuestion.QuestionSelectedListener(
                questions,
                this,
            ),
        )

        /*
         * Save button: stores the chosen question and the answer
         */
        binding.btnFinish.setOnClickListener {
            val answer = binding.etAnswer.getText().toString()
            // Only a zero-length answer is rejected, because the text is not trimmed and an answer
            // of spaces passes.
            if (answer.length == 0) {
                Toast.makeText(
                    getApplicationContext(),
                    "Answer must not be empty",
                    Toast.LENGTH_SHORT,
                )
                    .show()
            } else {
                // The question and answer go through two separate edits, each applied
                // asynchronously.
                preferences?.edit()?.putString("recoveryQuestion", question.toString())
                    ?.apply()
                preferences?.edit()?.putString("recoveryAnswer", answer)?.apply()
                Toast.makeText(
                    getApplicationContext(),
                    "Security Question Changed Sucessfully",
                    Toast.LENGTH_SHORT,
                )
                    .show()
                // The screen closes only after a successful save, so after the empty-answer toast
                // the user stays on the form.
                finish()
            }
        }
    }

    /*
	 * Spinner selection listener. Stores the chosen question; the first callback only marks the spinner as ready
	 */
    class QuestionSelectedListener(
        private val list: ArrayList<QuestionItem>,
        private val activity: ActivityChangeQuestion,
    ) :
        AdapterView.OnItemSelectedListener {
        /**
         * Leaves question at its last value.
         */
        public override fun onNothingSelected(parent: AdapterView<*>?) {
        }

        public override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long,
        ) {
            if (position >= 0) {
                val question = list.get(position).getText()
                // Example: the spinner first reports position 0, which only sets spinnerReady.
                // When the user then picks position 2, question becomes the school name string.
                // Each branch stores the same resource string it matched, and text matching none
                // of the five leaves question unchanged.
                if (activity.spinnerReady) {
                    if (question == activity.getString(R.string.txt_nameoffirstparent)) {
                        activity.question = activity.getString(R.string.txt_nameoffirstparent)
                    } else if (question == activity.getString(R.string.txt_nickname)) {
                        activity.question = activity.getString(R.string.txt_nickname)
                    } else if (question == activity.getString(R.string.txt_schoolname) ||
                        question == activity.getString(R.string.txt_schoolname)
                    ) {
                        activity.question = activity.getString(R.string.txt_schoolname)
                    } else if (question == activity.getString(R.string.txt_bornlocation)) {
                        activity.question = activity.getString(R.string.txt_bornlocation)
                    } else if (question == activity.getString(R.string.txt_childname)) {
                        activity.question = activity.getString(R.string.txt_childname)
                    }
                } else {
                    activity.spinnerReady = true
                }
            }
        }
    }
}
