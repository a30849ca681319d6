/*
 * Settings screen for premium intruder-capture features: emailing alerts to a recipient address,
 * taking multiple photos, recording a sound clip and playing a sound alarm. In onCreate each
 * switch is first set from PremiumPrefs, and only then is its change listener attached. Each
 * listener writes the feature flag back. Every path that turns on a paid switch first checks
 * BillingPrefs.getNoAds() == 1 and otherwise opens ActivityPurchase; the alarm switch instead
 * opens the sound picker. The recipient address lives in the "prefWTMPSettings" store under
 * "recipientEmail" and comes either from the account chooser (onActivityResult) or from the email
 * dialog. Recording passes through an explanation dialog, then the system request, then
 * onRequestPermissionsResult, and onResume re-syncs labels and switches whenever the user returns
 * from another screen.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch

import android.Manifest
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.core.AppUtils
import app.core.BillingPrefs
import app.core.PremiumPrefs
import app.ui.binding.ActivityPremiumBinding

/**
 * Dialog references are kept as fields so onDestroy can dismiss any still on screen; the lateinit
 * preference wrappers and binding are assigned in onCreate before any listener can fire.
 */
class ActivityPremium : AppCompatActivity() {
    /**
     * Rebuilt on every showRecordPermissionDialog call, so it refers only to the most recent
     * explanation dialog.
     */
    var recordDialog: AlertDialog? = null

    /**
     * Both the record button and the rationale Retry button request with this code, so the single
     * branch in onRequestPermissionsResult handles both.
     */
    private val recordPermissionRequestCode = 41
    var permissionDialog: AlertDialog? = null
    /**
     * Matched in onActivityResult to recognise the result of the account chooser started by
     * chooseGoogleAccount.
     */
    private val chooserRequestCode = 10

    /**
     * Holds the dialog built by AppUtils.createPermissionDialog when recording permission is
     * denied and no rationale is due.
     */
    var purchaseDialog: AlertDialog? = null
    var alertDialog: android.app.AlertDialog? = null
    var emailDialog: AlertDialog? = null
    /**
     * Read with !!, so it must not be touched before onCreate assigns it; holds recipientEmail,
     * isEmailChooserShown and soundNo.
     */
    var prefs: SharedPreferences? = null
    private lateinit var binding: ActivityPremiumBinding
    lateinit var prefPremium: PremiumPrefs
    /**
     * A getNoAds() value of exactly 1 is what every check in this class treats as premium; any
     * other value counts as not purchased.
     */
    private lateinit var prefPurchase: BillingPrefs
    var profilePrefs: SharedPreferences? = null



    /**
     * Shows a dialog explaining the recording permission before the system prompt. Cancel turns
     * recording off. The record button triggers the real request, whose answer arrives in
     * onRequestPermissionsResult. Any exception is swallowed, and the screen then just stays
     * without the dialog.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun showRecordPermissionDialog(context: Context) {
        try{
            val builder = AlertDialog.Builder(context)

            val dialogView =
                layoutInflater.inflate(R.layout.layout_record_permission, null)
            builder.setView(dialogView)
            val cancel = dialogView.findViewById<ImageView>(R.id.permission_exit)
            val record = dialogView.findViewById<Button>(R.id.btnRecord)

            try {
                recordDialog = builder.create()
                if (recordDialog?.window != null) {
                    // The 20-pixel inset around a transparent background leaves a margin between
                    // the dialog layout and the window edge.
                    recordDialog!!.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (recordDialog?.isShowing == true) {
                recordDialog?.dismiss()
            } else {
                recordDialog?.show()
            }


            cancel.setOnClickListener {
                recordDialog?.dismiss()
                prefPremium.setRecordingEnabled(false)
                // Unchecking fires the switch's change listener with false, which again writes the
                // recording flag off and keeps switch and pref in step.
                binding.switchSoundClip.setChecked(false)
            }

            record.setOnClickListener {
                if(recordDialog?.isShowing == true) {
                    recordDialog?.dismiss()
                }
                // The permission may already be granted by the time the button is pressed; in that
                // case the dialog is only dismissed and no request is made.
                if (ContextCompat.checkSelfPermission(
                        this, Manifest.permission.RECORD_AUDIO
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(
                        arrayOf(Manifest.permission.RECORD_AUDIO), recordPermissionRequestCode
                    )
                }
            }

        }catch (_:Exception){}
    }

    @SuppressLint("SetTextI18n")

    private fun showPermissionRationale(type: String) {
        try {
            val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater?
            if (inflater != null) {
                val dialogView = inflater.inflate(R.layout.layout_permission_request, null)
                val builder = AlertDialog.Builder(this)
                builder.setCancelable(false)
                if (dialogView != null) {
                    try {
                        builder.setView(dialogView)
                        permissionDialog = builder.create()
                        if (permissionDialog!!.window != null) {
                            val drawable = ColorDrawable(Color.TRANSPARENT)
                            permissionDialog!!.window?.setBackgroundDrawable(drawable)
                        }
                        val txtRationaleMessage =
                            dialogView.findViewById<TextView>(R.id.txtContent)
                        val noThanks = dialogView.findViewById<ImageView>(R.id.noThanks)
                        val btnRetry = dialogView.findViewById<Button>(R.id.btnRetry)
                        txtRationaleMessage.text = "Please allow $type permission for this app to work properly."
                        btnRetry.setOnClickListener {
                            if (type == "record") {
                                if (ContextCompat.checkSelfPermission(
                                        this, Manifest.permission.RECORD_AUDIO
                                    )
                                    != PackageManager.PERMISSION_GRANTED
                                ) {
                                    ActivityCompat.requestPermissions(
                                        this,
                                        arrayOf(Manifest.permission.RECORD_AUDIO),
                                        recordPermissionRequestCode
                                    )
                                }
                            }
                            permissionDialog?.dismiss()
                        }
                        noThanks.setOnClickListener {
                            permissionDialog?.dismiss()
                        }
                        permissionDialog?.show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }catch (_:Exception){}
    }

    /**
     * Order matters here. The binding must exist before setContentView, and the preference objects
     * must exist before any read. Each switch gets its stored state before its listener is
     * attached, so loading the screen does not start purchase, chooser or permission flows.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)




        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        prefPurchase = BillingPrefs(this)
        prefPremium = PremiumPrefs(this)
        prefs = getSharedPreferences("prefWTMPSettings", MODE_PRIVATE)
        profilePrefs = getSharedPreferences("prefProfile", MODE_PRIVATE)


        // For non-premium users all four switches are cleared, but the per-feature loads below can
        // turn them back on from stored flags; onResume later unchecks the three paid ones again.
        if (prefPurchase.getNoAds() != 1) {
            binding.btnUnlockPremium.visibility = View.VISIBLE
            binding.bottomView.visibility = View.VISIBLE
            resetToggles()
        } else {
            binding.btnUnlockPremium.visibility = View.GONE
            binding.bottomView.visibility = View.GONE
        }
        binding.btnUnlockPremium.setOnClickListener { _: View? ->
            startActivity(
                Intent(
                    this,
                    ActivityPurchase::class.java
                )
            )
        }
        binding.imgBack.setOnClickListener { _: View? -> onBackPressed() }
        // Initialize UI based on SharedPreferences values
        if (prefPremium.isSendEmailEnabled()) {
            binding.switchSendMail.isChecked = true
            binding.layoutEmailSettings.visibility = View.VISIBLE
        } else {
            binding.switchSendMail.isChecked = false
            binding.layoutEmailSettings.visibility = View.GONE
        }
        // Premium users with no stored recipient go to the account chooser the first time and to
        // the manual email dialog after that. For example, with an empty email and
        // isEmailChooserShown false, chooseGoogleAccount runs and sets the flag, so the next
        // enable opens showEmailDialog. The send flag is saved even if no address is chosen.
        binding.switchSendMail.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                if (prefPurchase.getNoAds() != 1) {
                    openPurchase()
                } else {
                    if (prefs!!.getString("recipientEmail", "")
                            .equals("")
                    ) {
                        if (prefs!!.getBoolean("isEmailChooserShown", false)) {
                            showEmailDialog(this)
                        } else {
                            chooseGoogleAccount()
                        }
                    }
                    prefPremium.setSendEmail(true)
                    binding.layoutEmailSettings.visibility = View.VISIBLE
                }
            } else {
                prefPremium.setSendEmail(false)
                binding.layoutEmailSettings.visibility = View.GONE
            }
        }
        binding.btnEditEmail.setOnClickListener { _: View? ->
            showEmailDialog(this)
        }
        binding.switchMultiplePhotos.isChecked = prefPremium.isMultiplePhotosEnabled()
        binding.switchMultiplePhotos.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                if (prefPurchase.getNoAds() != 1) {
                    openPurchase() //If not Premium
                } else {
                    prefPremium.setMultiplePhotos(true)
                }
            } else {
                prefPremium.setMultiplePhotos(false)
            }
        }
        binding.switchSoundClip.isChecked = prefPremium.isRecordingEnabled()
        // On Android M and later, a premium user without RECORD_AUDIO gets the explanation dialog.
        // The flag is then not saved here but only after a grant in onRequestPermissionsResult.
        // Below M there are no runtime permissions, so the feature is turned on at once.
        binding.switchSoundClip.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (prefPurchase.getNoAds() != 1) {
                        openPurchase()
                    } else {
                        if (ContextCompat.checkSelfPermission(
                                this@ActivityPremium,
                                Manifest.permission.RECORD_AUDIO
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            showRecordPermissionDialog(this@ActivityPremium)
                        } else {
                            prefPremium.setRecordingEnabled(true)
                            binding.switchSoundClip.isChecked = true
                        }
                    }
                } else {
                    if (prefPurchase.getNoAds() != 1) {
                        openPurchase()
                    } else {
                        prefPremium.setRecordingEnabled(true)
                        binding.switchSoundClip.isChecked = true
                    }
                }
            } else {
                prefPremium.setRecordingEnabled(false)
                binding.switchSoundClip.isChecked = false
            }
        }
        // The alarm settings row appears only when the alarm is on and soundNo is positive. Values
        // 1 to 3 pick a sound name; for example, soundNo 2 shows txt_sound2. Other positive values
        // show the row but leave txtSound unchanged.
        if (prefPremium.isSoundAlarmEnabled()) {
            binding.switchSoundAlarm.isChecked = true

            if (prefs!!.getInt("soundNo",0) > 0) {
                binding.layoutAlarmSettings.visibility = View.VISIBLE
                // Show the name of the selected sound
                when (prefs!!.getInt("soundNo",0)) {
                    1 -> binding.txtSound.text = getString(R.string.txt_sound1)
                    2 -> binding.txtSound.text = getString(R.string.txt_sound2)
                    3 -> binding.txtSound.text = getString(R.string.txt_sound3)
                    else -> {}
                }
            } else {
                binding.layoutAlarmSettings.visibility = View.GONE
            }
        } else {
            binding.switchSoundAlarm.isChecked = false
            binding.layoutAlarmSettings.visibility = View.GONE
        }
        // Checking writes no flag here: the picker screen is opened and onResume re-reads
        // isSoundAlarmEnabled on return. Unchecking clears the flag directly.
        binding.switchSoundAlarm.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                startActivity(Intent(this, ActivityAlarmSoundsDice::class.java))
            } else {
                prefPremium.setSoundAlarm(false)
                prefPremium.setSoundAlarm(false)
            }
        }
        binding.btnEditAlarm.setOnClickListener { _: View? ->
            startActivity(Intent(this, ActivityAlarmSoundsDice::class.java))

        }
        binding.btnUnlockPremium.setOnClickListener { _: View? ->
            startActivity(
                Intent(
                    this,
                    ActivityPurchase::class.java
                )
            )
        }
    }





    /**
     * Manual entry of the recipient address. The current stored address is used as the hint. Save
     * rejects empty text and text that fails Patterns.EMAIL_ADDRESS, such as a domain with no
     * dot-separated part. Valid text is stored with apply(), which writes asynchronously, and the
     * label is updated at once.
     */
    @SuppressLint("SetTextI18n")
    private fun showEmailDialog(context: Context) {
        try {
            val builder = AlertDialog.Builder(context)

            val dialogView =
                layoutInflater.inflate(R.layout.layout_email, null)
            builder.setView(dialogView)
            val cancel = dialogView.findViewById<ImageView>(R.id.permission_exit)
            val emailEt = dialogView.findViewById<EditText>(R.id.et_email)
            val btnSave = dialogView.findViewById<Button>(R.id.btnSave)

            emailEt.hint = prefs!!.getString("recipientEmail", "abc@gmail.com")

            try {
                emailDialog = builder.create()
                if (emailDialog?.window != null) {
                    emailDialog!!.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (emailDialog?.isShowing == true) {
                emailDialog?.dismiss()
            } else {
                emailDialog?.show()
            }


            cancel.setOnClickListener {
                emailDialog?.dismiss()
            }

            btnSave.setOnClickListener {
                val email = emailEt.text.toString()
                // The empty case is handled first below, so emailValid only decides between the
                // invalid and saved branches for non-empty text.
                val emailValid: Boolean = if (TextUtils.isEmpty(email)) false else Patterns.EMAIL_ADDRESS.matcher(email).matches()

                if (email.isEmpty()) {
                    Toast.makeText(context, "Enter Email", Toast.LENGTH_SHORT).show()
                } else if (!emailValid) {
                    Toast.makeText(context, "Invalid Email", Toast.LENGTH_SHORT).show()
                } else {
                    // Save the email to SharedPreferences
                    prefs!!.edit().putString("recipientEmail", email).apply()
                    Toast.makeText(context, "Email Set Successfully" , Toast.LENGTH_SHORT).show()
                    binding.txtRecipient.text = email
                    binding.btnEditEmail.text = getString(R.string.edit)
                    if(emailDialog?.isShowing == true) {
                        emailDialog?.dismiss()
                    }
                }
            }

        }catch (_:Exception){}
    }

    /**
     * There are three outcomes. With a stored address, the address is shown with an Edit button.
     * With no address after the chooser was already offered, "N.A" is shown with a Setup button.
     * With no address and the chooser never offered, the labels keep their layout text. Runs on
     * every onResume.
     */
    private fun updateEmailLabel() {
        // Update the label based on the chosen email
        try{
            if (prefs != null) {
                if (prefs!!.getString("recipientEmail", "").equals("")) {
                    if (prefs!!.getBoolean("isEmailChooserShown", false)) {
                        binding.txtRecipient.text = "N.A"
                        binding.btnEditEmail.text = getString(R.string.setup)
                        return
                    }
                } else {
                    binding.txtRecipient.text = prefs!!.getString("recipientEmail", "N.A")
                    binding.btnEditEmail.text = getString(R.string.edit)
                }
            }
        }catch (_:Exception){}


    }

    /**
     * The shown-flag is written before launching, so even if the user cancels the chooser, the
     * next enable goes to the manual dialog. The chooser lists only accounts of type com.google
     * and always prompts; its result returns to onActivityResult under chooserRequestCode.
     */
    private fun chooseGoogleAccount() {
        // Add flag in SharedPreferences
        try {
            prefs!!.edit().putBoolean("isEmailChooserShown", true).apply()
            startActivityForResult(
                AccountManager.newChooseAccountIntent(
                    null,
                    null,
                    arrayOf("com.google"),
                    true,
                    null,
                    null,
                    null,
                    null
                ), chooserRequestCode
            )
        }catch (_:Exception){}
    }

    /**
     * Called in onCreate before the listeners are attached, so clearing the switches here writes
     * no preferences.
     */
    private fun resetToggles() {
        binding.switchSendMail.isChecked = false
        binding.switchMultiplePhotos.isChecked = false
        binding.switchSoundClip.isChecked = false
        binding.switchSoundAlarm.isChecked = false

    }

    /**
     * Opened whenever a non-premium user tries to enable a paid feature; the switch is put back in
     * step in onResume when the user returns.
     */
    private fun openPurchase() {
        startActivity(Intent(this, ActivityPurchase::class.java))
    }

    /**
     * "authAccount" is the extra key AccountManager uses for the chosen account name, and that
     * name is stored as the recipient. If the extra is absent, the text "NONE" is stored instead.
     * A cancelled chooser leaves the recipient unchanged.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == chooserRequestCode) {
            if (resultCode == RESULT_OK) {
                val account = data?.extras?.get("authAccount") ?: "NONE"
                Log.d("mailTest", "Selected account: $account")
                // Save the chosen account as recipient email
                if (prefs != null) {
                    prefs?.edit()?.putString("recipientEmail", account.toString())?.apply()
                }
                binding.txtRecipient.text = account.toString()
            } else {
                Log.d("mailTest", "Result No Ok")
            }
        }
    }

    /**
     * Showing dialogs are dismissed before super.onDestroy so that no dialog window outlives the
     * activity.
     */
    override fun onDestroy() {
        if (recordDialog?.isShowing == true) {
            recordDialog?.dismiss()
        }
        if (permissionDialog?.isShowing == true) {
            permissionDialog?.dismiss()
        }
        if (purchaseDialog?.isShowing == true) {
            purchaseDialog?.dismiss()
        }
        if (alertDialog?.isShowing == true) {
            alertDialog?.dismiss()
        }
        if (emailDialog?.isShowing == true) {
            emailDialog?.dismiss()
        }

        super.onDestroy()
    }



    /**
     * Handles answers to both recording requests. After a grant, premium is checked again before
     * recording is enabled. A denial, including an empty grantResults from an interrupted request,
     * turns recording off. The shown dialog depends on shouldShowRequestPermissionRationale: true
     * gives the in-screen rationale with Retry; false gives the shared dialog from AppUtils.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == recordPermissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (prefPurchase.getNoAds() != 1) {
                        openPurchase()
                    } else {
                        prefPremium.setRecordingEnabled(true)
                        binding.switchSoundClip.isChecked = true
                    }
                }
            } else {
                prefPremium.setRecordingEnabled(false)
                binding.switchSoundClip.isChecked = false
                // Permission denied
                val isRationaleRequired = ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.RECORD_AUDIO
                )
                if (isRationaleRequired) {
                    showPermissionRationale("record")
                } else {
                    purchaseDialog = AppUtils.createPermissionDialog(this, "record")
                    if (purchaseDialog != null) {
                        purchaseDialog!!.show()
                    }
                }
            }
        }
    }

    /**
     * Runs after onCreate and after every return, for example from ActivityPurchase or the alarm
     * sound picker. For non-premium users, unchecking a paid switch that was on fires its listener
     * with false, which also clears that feature's stored flag. The alarm block repeats the
     * onCreate logic so a sound chosen in the picker is shown at once.
     */
    override fun onResume() {
        super.onResume()
        updateEmailLabel()
        if (prefPurchase.getNoAds() != 1) {
            binding.switchSendMail.isChecked = false
            binding.switchMultiplePhotos.isChecked = false
            binding.switchSoundClip.isChecked = false
        }
        if (prefPremium.isSoundAlarmEnabled()) {
            binding.switchSoundAlarm.isChecked = true

            if (prefs!!.getInt("soundNo",0)> 0) {
                binding.layoutAlarmSettings.visibility = View.VISIBLE
                // Show the name of the selected sound
                when (prefs!!.getInt("soundNo",0)) {
                    1 -> binding.txtSound.text = getString(R.string.txt_sound1)
                    2 -> binding.txtSound.text = getString(R.string.txt_sound2)
                    3 -> binding.txtSound.text = getString(R.string.txt_sound3)
                    else -> {}
                }
            } else {
                binding.layoutAlarmSettings.visibility = View.GONE
            }
        } else {
            binding.switchSoundAlarm.isChecked = false
            binding.layoutAlarmSettings.visibility = View.GONE
        }

    }


}
