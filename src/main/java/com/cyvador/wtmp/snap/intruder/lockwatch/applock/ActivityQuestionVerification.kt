/*
 * Asks the user to answer their stored recovery question and, on a match, either opens the
 * question-change screen or shows a success dialog that offers a reset. A "forgot" dialog mails
 * the stored question and answer to a recipient address. If none is saved yet, the Google account
 * chooser runs first, and onActivityResult stores the chosen address and triggers the mail.
 * Sending pauses the app lock, runs the mail on a new thread, and resumes the lock on both the
 * success and failure paths. Both dialogs are kept in fields so that click handlers and onDestroy
 * can dismiss them.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch.applock

import android.accounts.AccountManager
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.core.AppUtils
import app.core.TemplateUtils
import app.mail.GmailSender
import app.ui.binding.ActivityQuestionVerificationBinding
import com.cyvador.wtmp.snap.intruder.lockwatch.R
import java.nio.charset.Charset

class ActivityQuestionVerification : AppCompatActivity() {
    lateinit var binding: ActivityQuestionVerificationBinding

    var preferences: SharedPreferences? = null
    /**
     * Tags the account-chooser launch so onActivityResult can ignore results from other requests.
     */
    private val requestCode = 10
    var successDialog: AlertDialog? = null
    var forgotDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuestionVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When the caller passes true, a correct answer leads to ActivityChangeQuestion instead of
        // the success dialog; it defaults to false.
        val changeQuestion = intent.getBooleanExtra("changeQuestion", false)

        preferences = getSharedPreferences("prefWTMPSettings", MODE_PRIVATE)

        binding.imgBack.setOnClickListener { v: View -> this.onBackClicked(v) }

        // The question is shown exactly as stored, with no decoding, and is an empty string when
        // none was saved.
        val encodedQuestion = preferences!!.getString("recoveryQuestion", "")

        binding.txtForgotPassword.setOnClickListener { v: View -> this.onForgotAnswerClicked(v) }

        binding.txtQuestion.setText(encodedQuestion)

        binding.btnContinue.setOnClickListener { v: View ->
            this.onVerifyAnswerClicked(
                changeQuestion,
                v
            )
        }
    }

    private fun dismissForgotDialog(view: View) {
        if (forgotDialog != null && forgotDialog!!.isShowing) {
            forgotDialog!!.dismiss()
        }
    }

    private fun onForgotSendClicked(view: View) {
        // Closing the forgot dialog first lets the account chooser or the result toast appear over
        // the screen itself.
        if (forgotDialog != null && forgotDialog!!.isShowing) {
            forgotDialog!!.dismiss()
        }

        // No recipient saved yet: let the user pick a Google account first
        if (preferences?.getString("recipientEmail", "").equals("")) {
            chooseRecipientAccount()
        } else {
            // The address checked just above is non-empty here, and preferences has been set in
            // onCreate before any click can arrive.
            sendRecoveryMailTo(preferences?.getString("recipientEmail", "")!!)
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onForgotAnswerClicked(view: View) {
        showForgotAnswerDialog()

    }

    private fun onVerifyAnswerClicked(changeQuestion: Boolean, view: View) {
        val encodedAnswer = preferences!!.getString("recoveryAnswer", "")

        // The check is an exact string match, so case and spaces count: a stored "Blue" fails
        // against "blue ". If no answer is stored, empty input passes.
        if (binding.etAnswer.text.toString() != encodedAnswer) {
            Toast.makeText(this, "Incorrect Answer " + "Try Again !", Toast.LENGTH_SHORT).show()
        } else {
            if (changeQuestion) {
                startActivity(Intent(this, ActivityChangeQuestion::class.java))
                finish()
            } else {
                showSuccessDialog()
            }
        }
    }

    // Runs on a worker thread: mails the stored question and answer to the recipient
    private fun sendRecoveryMail(mRecipients: String) {
        // Any failure while reading preferences or sending lands in the catch, which still resumes
        // the lock paused in sendRecoveryMailTo.
        try {
            val question =
                preferences!!.getString("recoveryQuestion", "")
            val answer =
                preferences!!.getString("recoveryAnswer", "")
            val setupLink = "https://play.google.com/store/apps/details?id=com.cyvador.wtmp.snap.intruder.lockwatch"

            val sender = GmailSender("recovery@mailer.example", System.getProperty("app.mail.password", ""))

            sender.sendText(
                "Request For Password Recovery",
                TemplateUtils.buildSecurityQuestionEmail(
                    mRecipients, question,
                    answer, setupLink
                ),
                "recovery@mailer.example",
                mRecipients
            )

            // Toasts must run on the UI thread. showMailSentToast also resumes the app lock, which
            // balances the pause on success.
            runOnUiThread { showMailSentToast() }
        } catch (e: Exception) {
            Log.d("mailTest", "Error : " + e.message)
            runOnUiThread { Toast.makeText(this, "Mail could not be sent, try again later", Toast.LENGTH_LONG).show() }
            AppUtils.resumeAppLock()
        }
    }

    private fun showMailSentToast() {
        Toast.makeText(
            this,
            "Initiated Successfully, You will " + "soon receive mail",
            Toast.LENGTH_LONG
        ).show()
        AppUtils.resumeAppLock()
    }

    private fun dismissSuccessDialog(view: View) {
        if (successDialog != null && successDialog!!.isShowing) {
            successDialog!!.dismiss()
        }
        // Closing the success dialog also leaves this screen.
        finish()
    }

    private fun onSuccessResetClicked(view: View) {
        if (successDialog != null && successDialog!!.isShowing) {
            successDialog!!.dismiss()
        }
        // The reset button opens ActivityAppLock_dice and removes this screen from the back stack.
        startActivity(Intent(this, ActivityAppLock_dice::class.java))
        finish()
    }

    fun showForgotAnswerDialog() {
        val builder = AlertDialog.Builder(this@ActivityQuestionVerification)
        // The view is inflated with no parent, and the builder attaches it as the dialog content.
        val dialogView = layoutInflater.inflate(R.layout.layout_forgot_answer, null)
        builder.setView(dialogView)

        val imgClose = dialogView.findViewById<ImageView>(R.id.dialog_exit)
        val btnSend = dialogView.findViewById<Button>(R.id.btnSend)

        try {
            forgotDialog = builder.create()

            if (forgotDialog != null && forgotDialog!!.window != null) {
                // A transparent background inset by 20 pixels lets the layout's own shape show,
                // with a margin around it.
                forgotDialog!!.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (forgotDialog != null && forgotDialog!!.isShowing) {
            forgotDialog!!.dismiss()
        } else {
            // forgotDialog was just replaced by a freshly created dialog, so in practice this
            // branch is the one that shows it.
            forgotDialog?.show()
        }

        // The listeners are attached after show; both act on whatever dialog forgotDialog holds
        // when they are clicked.
        imgClose.setOnClickListener { v: View -> this.dismissForgotDialog(v) }

        btnSend.setOnClickListener { v: View -> this.onForgotSendClicked(v) }
    }

    fun chooseRecipientAccount() {
        try {
            // The flag is saved as true before the chooser launches, even if the launch then
            // fails.
            preferences!!.edit()
                .putBoolean("isEmailChooserShown", true).apply()
            // Limits the choice to "com.google" accounts and always prompts, even when there is
            // only one account. The selection returns to onActivityResult under requestCode.
            val intent = AccountManager.newChooseAccountIntent(
                null, null,
                arrayOf("com.google"), true, null, null, null, null
            )
            // If the launch throws, the exception is swallowed, and no mail is sent and no message
            // is shown.
            startActivityForResult(intent, requestCode)
        } catch (ignored: Exception) {
        }
    }

    fun sendRecoveryMailTo(recipient: String) {
        Log.d("mailTest", "Recipient: $recipient")
        // The lock is paused before the thread starts, so the mail send and the result toast are
        // not interrupted by the lock.
        AppUtils.pauseAppLock(this)
        Thread { this.sendRecoveryMail(recipient) }.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The parameter shadows the field, so this.requestCode refers to the value 10 used at
        // launch.
        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                val senderEmail =
                    data?.extras?.get("authAccount") ?: "NONE"
                Log.d("mailTest", "Selected account: $senderEmail")
                // Saving the address means later forgot requests skip the chooser and mail
                // straight to it.
                preferences?.edit()?.putString("recipientEmail", senderEmail.toString())
                    ?.apply()
                sendRecoveryMailTo(senderEmail.toString())
            } else {
                Log.d("mailTest", "Result No Ok")
            }
        }
    }

    override fun onDestroy() {
        // Dismissing any dialog that is still showing keeps it from outliving the activity's
        // window.
        if (successDialog != null && successDialog!!.isShowing) {
            successDialog!!.dismiss()
        }

        if (forgotDialog != null && forgotDialog!!.isShowing) {
            forgotDialog!!.dismiss()
        }
        super.onDestroy()
    }


    fun showSuccessDialog() {
        val builder = AlertDialog.Builder(this@ActivityQuestionVerification)
        val dialogView = layoutInflater.inflate(R.layout.layout_sucess, null)
        builder.setView(dialogView)

        val imgClose = dialogView.findViewById<ImageView>(R.id.dialog_exit)
        val btnReset = dialogView.findViewById<Button>(R.id.btnReset)

        try {
            successDialog = builder.create()

            if (successDialog != null && successDialog!!.window != null) {
                successDialog!!.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (successDialog != null && successDialog!!.isShowing) {
            successDialog!!.dismiss()
        } else {
            successDialog?.show()
        }

        imgClose.setOnClickListener { v: View -> this.dismissSuccessDialog(v) }

        btnReset.setOnClickListener { v: View -> this.onSuccessResetClicked(v) }
    }

    /**
     * Returns the stored answer as Base64 of its UTF-8 bytes. With the DEFAULT flag a line break
     * is appended, so "ab" becomes "YWI=\n".
     */
    fun getEncodedAnswer(): String {
        val answer = preferences!!.getString("recoveryAnswer", "")

        val data = answer!!.toByteArray(Charset.forName("UTF-8"))
        return Base64.encodeToString(data, Base64.DEFAULT)
    }

    fun getEncodedQuestion(): String {
        val question = preferences!!.getString("recoveryQuestion", "")

        val data = question!!.toByteArray(Charset.forName("UTF-8"))
        val encodedQuestion = Base64.encodeToString(data, Base64.DEFAULT)
        // Logs the Base64 form of the question under the encodeTest tag before returning it.
        Log.d("encodeTest", "tmp question: $encodedQuestion")

        return encodedQuestion
    }
}
