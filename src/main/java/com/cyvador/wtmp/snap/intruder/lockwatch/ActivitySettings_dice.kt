/*
 * Shows and edits this app's protection settings, keeping each choice as a flag in the
 * prefWTMPSettings SharedPreferences. onCreate opens the prefs and reads the lock flags through
 * refreshPasswordState. It then gives each switch its stored value before attaching that switch's
 * listener, and fills the language spinner. Listeners write their flag at once, and some hand off
 * to system screens (device admin, usage access, notification settings, uninstall) or to the
 * verification activities. Because those screens change state outside this activity, onResume
 * re-syncs the switches from prefs and system state. Setting isChecked in code re-enters the
 * listeners, so the notification, app-list and admin handlers check the current state before
 * acting.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat

import app.core.AppUtils
import app.core.BillingPrefs
import ui.LanguageAdapter
import app.ui.binding.SettingsBinding

import com.cyvador.wtmp.snap.intruder.lockwatch.applock.ActivityAppLock_dice
import com.cyvador.wtmp.snap.intruder.lockwatch.applock.ActivityQuestionVerification
import com.cyvador.wtmp.snap.intruder.lockwatch.receiver.DeviceAdmin_dice
import com.cyvador.wtmp.snap.intruder.lockwatch.verification.ActivityFingerprintVerification
import com.cyvador.wtmp.snap.intruder.lockwatch.verification.ActivityPatternVerification
import com.cyvador.wtmp.snap.intruder.lockwatch.verification.ActivityPinVerification
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

import model.QuestionItem

class ActivitySettings_dice : AppCompatActivity() {
    /**
     * Assigned in onCreate, so every method that reaches the views must run after onCreate.
     */
    lateinit var binding: SettingsBinding
    /**
     * Cached copies of the passwordEnabled, isPinEnabled, isPatternEnabled and
     * isFingerprintEnabled prefs, reloaded by each refreshPasswordState call.
     */
    var passwordEnabled = false
    var pinEnabled = false
    var patternEnabled = false
    var fingerprintEnabled = false
    /**
     * Stays false until onResume reads isAdminEnabled, so onCreate always starts the admin switch
     * unchecked.
     */
    var adminEnabled = false

    var prefs: SharedPreferences? = null

    var devicePolicyManager: DevicePolicyManager? = null
    var adminComponent: ComponentName? = null
    var adminDialog: AlertDialog? = null
    var languageAdapter: LanguageAdapter? = null
    var usageDialog: AlertDialog? = null

    /**
     * Order matters: selectLanguageSpinner maps stored language codes to these indices, so index 7
     * must stay "German".
     */
    var languageList: ArrayList<QuestionItem>? = null
    /**
     * Kept so a newer ad can destroy the older one, and so onDestroy can release the last one.
     */
    var nativeAd: NativeAd? = null
    var adPlaceText: TextView? = null
    var templateView: TemplateView? = null
    var billingPrefs: BillingPrefs? = null
    /**
     * Set just before opening usage-access settings so the next onResume knows to re-check the
     * permission.
     */
    var usageAccessRequested = false

    private fun onBackClicked() {
        finish()
    }

    /**
     * Native-ad callback from loadAd. It releases any ad already held before it keeps the new one.
     */
    private fun onAdLoaded(unifiedNativeAd: NativeAd) {

        if (nativeAd != null) {
            nativeAd!!.destroy()
        }
        val colorDrawable = ColorDrawable(Color.WHITE)

        nativeAd = unifiedNativeAd

        // These views are looked up here rather than in onCreate, so the AdListener below reaches
        // them only through these fields.
        templateView = findViewById(R.id.my_template)
        adPlaceText = findViewById(R.id.adPlaceText)
        val style = NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawable).build()
        templateView?.setStyles(style)
        templateView?.setNativeAd(nativeAd)
    }

    private fun loadAd() {
        // The ad unit id comes from the native_advance_id string resource.
        val builder = AdLoader.Builder(this, getString(R.string.native_advance_id))
        // forNativeAd registers the callback on this same builder, so the second build below still
        // delivers loaded ads to onAdLoaded.
        builder.forNativeAd { onAdLoaded(it) }.build()
        val adLoader = builder.withAdListener(object : AdListener() {
            // On failure the template is hidden and the placeholder text is shown in its place.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d("adTest", "failed : " + loadAdError.message)
                templateView?.visibility = View.GONE
                adPlaceText?.visibility = View.VISIBLE
            }

            override fun onAdLoaded() {
                Log.d("adTest", "loaded")
                templateView?.visibility = View.VISIBLE
                adPlaceText!!.visibility = View.GONE
            }
        }).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before inflation so the layout is built with the stored language applied.
        AppUtils.applyLanguage(this)
        binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A noAds value of 1 hides the whole ad container; any other value, including an unset
        // default, loads an ad.
        val billingNoAd = BillingPrefs(this).also { billingPrefs = it }.noAds
        if (billingNoAd != 1) {
            loadAd()
        } else {
            findViewById<LinearLayout>(R.id.nativeSmallLin).visibility = View.GONE
        }

        binding.imgBack.setOnClickListener { onBackClicked() }

        languageList = ArrayList<QuestionItem>()
        devicePolicyManager = getSystemService(DEVICE_POLICY_SERVICE) as DevicePolicyManager
        adminComponent = ComponentName(this, DeviceAdmin_dice::class.java)
        binding.btnChangeQuestion.setOnClickListener { onChangeQuestionClicked() }
        // prefs must be set before refreshPasswordState and the switch setup below, which use
        // prefs!!.
        prefs = getSharedPreferences("prefWTMPSettings", MODE_PRIVATE)

        // Fills the four lock flags and the status text that the switch setup below relies on.
        refreshPasswordState()

        binding.switchApplock.isChecked = passwordEnabled
        binding.switchApplock.setOnCheckedChangeListener { _, isChecked ->
            onPasswordToggled(
                isChecked
            )
        }
        binding.btnChangeLock.setOnClickListener { onPasswordClicked() }

        // The notification row is only shown on Android O and later, which matches the version
        // check in onNotificationToggled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            binding.layoutShowNotification.visibility = View.VISIBLE
            binding.switchNotification.isChecked =
                prefs!!.getBoolean("isNotificationEnabled", true)
            binding.switchNotification.setOnCheckedChangeListener { _, isChecked ->
                onNotificationToggled(
                    isChecked
                )
            }
        } else {
            binding.layoutShowNotification.visibility = View.GONE
        }
        binding.switchDeleteRecords.isChecked = prefs!!.getBoolean("DeleteAfterDays", true)
        binding.switchDeleteRecords.setOnCheckedChangeListener { _, isChecked ->
            onDeleteRecordsToggled(
                isChecked
            )
        }

        // Without usage-stats permission the switch shows off whatever the stored isAppListEnabled
        // says, so it cannot look on while access is missing.
        binding.switchApplist.isChecked = if (AppUtils.hasUsageStatsPermission(this)) {
            prefs!!.getBoolean("isAppListEnabled", false)
        } else {
            false
        }
        binding.switchApplist.setOnCheckedChangeListener { _, isChecked ->
            onApplistToggled(
                isChecked
            )
        }

        binding.switchUnlockAttempt.isChecked = prefs!!.getBoolean("isUnlockAttemptsEnabled", true)
        binding.switchUnlockAttempt.setOnCheckedChangeListener { _, isChecked ->
            onUnlockAttemptToggled(
                isChecked
            )
        }
        binding.switchUnlockSuccessful.isChecked =
            prefs!!.getBoolean("isSuccessfulUnlockEnabled", true)
        binding.switchUnlockSuccessful.setOnCheckedChangeListener { _, isChecked ->
            onSuccessfulUnlockToggled(
                isChecked
            )
        }
        // adminEnabled is still false here; onResume checks the switch against the stored flag
        // right after.
        binding.switchUnlockFailed.isChecked = adminEnabled
        binding.switchUnlockFailed.setOnCheckedChangeListener { _, isChecked -> onAdminToggled(isChecked) }

        // The list was just created empty, so it is filled once with eleven entries whose
        // positions match selectLanguageSpinner.
        if (languageList != null) {
            if (languageList!!.isEmpty()) {
                languageList?.add(QuestionItem("English"))
                languageList?.add(QuestionItem("français"))
                languageList?.add(QuestionItem("عربي"))
                languageList?.add(QuestionItem("فارسی"))
                languageList?.add(QuestionItem("Indonesian"))
                languageList?.add(QuestionItem("português"))
                languageList?.add(QuestionItem("Español"))
                languageList?.add(QuestionItem("German"))
                languageList?.add(QuestionItem("русский"))
                languageList?.add(QuestionItem("हिंदी"))
                languageList?.add(QuestionItem("اردو"))
            }
        }


        // Only attaches an adapter when entries exist; with the fixed list above this always
        // holds.
        if (languageList!!.size > 0) {
            languageAdapter = LanguageAdapter(this, R.layout.item_spinner, languageList, resources)
            binding.spinner.adapter = languageAdapter
        }
        // Called before the listener is attached. The spinner still reports its selection after
        // layout, and setSelectedLang ignores an unchanged language.
        selectLanguageSpinner()

        // Maps the shown title back to a stored language code. Example: stored "german" makes
        // selectLanguageSpinner pick index 7. The spinner then reports position 7, "German", and
        // setSelectedLang("german") finds it unchanged and does nothing.
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                if (position >= 0) {
                    if (languageList!!.size > 0) {
                        val text = languageList!![position].title.toString()
                        when (text) {
                            "English" -> {
                                setSelectedLang("english")
                            }

                            "français" -> setSelectedLang("french")
                            "عربي" -> setSelectedLang("arabic")
                            "فارسی" -> setSelectedLang("persian")
                            "Indonesian" -> setSelectedLang("indonesian")
                            "português" -> setSelectedLang("portuguese")
                            "Español" -> setSelectedLang("spanish")
                            "German" -> setSelectedLang("german")
                            "русский" -> setSelectedLang("russian")
                            "हिंदी" -> setSelectedLang("hindi")
                            "اردو" -> setSelectedLang("urdu")
                            else -> {
                                // Any title not listed above falls back to "english".
                                setSelectedLang("english")
                            }

                        }
                    }
                }
            }


            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        binding.btnUninstall.setOnClickListener { onUninstallClicked() }

    }

    /**
     * Stores the selected language and restarts this screen when it changed.
     *
     * @param language : Language selected by user
     */
    private fun setSelectedLang(language: String) {
        // An unset selectedLang counts as "english", so picking English on a fresh install does
        // not restart the screen.
        if (prefs?.getString("selectedLang", "english") == language) {
        } else {
            prefs!!.edit().putString("selectedLang", language).apply()
            // Relaunching runs onCreate again, which calls AppUtils.applyLanguage with the new
            // code; zero transitions make the restart look in place.
            startActivity(Intent(this, ActivitySettings_dice::class.java))
            overridePendingTransition(0, 0)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Every read below goes through prefs, which onCreate sets.
        if (prefs == null) return

        Log.d("notiTest", "isNotiEnabled : " + NotificationManagerCompat.from(this).areNotificationsEnabled())
        // The system's notification state takes priority over the stored toggle, and the pref is
        // rewritten so both agree.
        val notificationEnable = NotificationManagerCompat.from(this).areNotificationsEnabled()
        binding.switchNotification.isChecked = notificationEnable
        prefs?.edit()?.putBoolean("isNotificationEnabled", notificationEnable)?.apply()

        // Re-read because verification or setup screens opened from here may have changed the lock
        // flags.
        passwordEnabled = prefs!!.getBoolean("passwordEnabled", false)
        binding.switchApplock.isChecked = passwordEnabled
        refreshPasswordState()

        adminEnabled = prefs!!.getBoolean("isAdminEnabled", false)
        // Setting the switch fires onAdminToggled, which acts only when the switch and the stored
        // flag differ, so this sync changes nothing else.
        binding.switchUnlockFailed.isChecked = adminEnabled

        // The flag is cleared first so later resumes skip this check. The switch and pref then
        // follow whether the user granted access in settings.
        if (usageAccessRequested) {
            usageAccessRequested = false
            val hasPermission: Boolean = AppUtils.hasUsageStatsPermission(this)
            binding.switchApplist.setChecked(hasPermission)
            prefs?.edit()?.putBoolean("isAppListEnabled", hasPermission)?.apply()
        }
    }

    /**
     * Unchecking the switch re-enters onAdminToggled(false), which removes admin only when
     * isAdminEnabled is stored true.
     */
    private fun onAdminDismissClicked() {
        if (adminDialog != null && adminDialog!!.isShowing) {
            adminDialog!!.dismiss()
        }
        binding.switchUnlockFailed.setChecked(false)
    }

    //enable device admin
    private fun onAdminActivateClicked() {
        if (adminDialog != null && adminDialog!!.isShowing) {
            adminDialog!!.dismiss()
        }
        // These strings are the values of DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN,
        // EXTRA_DEVICE_ADMIN and EXTRA_ADD_EXPLANATION. They ask the system to activate
        // DeviceAdmin_dice and show the given explanation.
        val intent = Intent("android.app.action.ADD_DEVICE_ADMIN")
        intent.putExtra("android.app.extra.DEVICE_ADMIN", adminComponent)
        intent.putExtra("android.app.extra.ADD_EXPLANATION", getString(R.string.unins_dialog_text))
        // This class does not write isAdminEnabled; after the system screen closes, onResume reads
        // that flag and sets the switch from it.
        startActivityForResult(intent, 123)
    }

    /**
     * Used when the user declines usage access: the switch and the stored flag both go back to
     * off.
     */
    private fun onUsageDismissClicked() {
        if (usageDialog != null && usageDialog!!.isShowing) {
            usageDialog!!.dismiss()
        }

        //switch button dependent
        binding.switchApplist.setChecked(false)
        prefs?.edit()?.putBoolean("isAppListEnabled", false)?.apply()
    }

    private fun onUsageOpenClicked() {
        if (usageDialog != null && usageDialog!!.isShowing) {
            usageDialog!!.dismiss()
        }
        try {
            // Set before startActivity, so the check in onResume runs even if starting the
            // settings screen throws.
            usageAccessRequested = true
            val usageAccessSettingsIntent =
                Intent("android.settings.USAGE_ACCESS_SETTINGS")
            startActivity(usageAccessSettingsIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //change pin question
    private fun onChangeQuestionClicked() {
        val intent = Intent(this, ActivityQuestionVerification::class.java)
        // Opens ActivityQuestionVerification with changeQuestion=true; what that extra does is
        // decided by that activity.
        intent.putExtra("changeQuestion", true)
        startActivity(intent)
    }

    private fun onUninstallClicked() {
        try {
            // ACTION_DELETE with a package: URI for this app asks the system to uninstall it. Any
            // failure to start it is only logged.
            val packageURI = Uri.parse("package:${this.packageName}")
            val uninstallIntent = Intent(Intent.ACTION_DELETE, packageURI)
            startActivity(uninstallIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turning the switch on with no lock method configured opens ActivityAppLock_dice without
     * storing anything. passwordEnabled then stays false until a method exists. Example: pin,
     * pattern and fingerprint all false means the setup screen opens and the status stays
     * unprotected.
     */
    private fun onPasswordToggled(checked: Boolean) {
        if (checked) { //check enabled or not
            if (!pinEnabled && !patternEnabled && !fingerprintEnabled) {
                startActivity(Intent(this, ActivityAppLock_dice::class.java))
            } else {
                prefs?.edit()?.putBoolean("passwordEnabled", true)?.apply()
                Toast.makeText(this, "Password Enabled", Toast.LENGTH_SHORT).show()
            }
        } else { //password disable
            prefs?.edit()?.putBoolean("passwordEnabled", false)?.apply()
        }
        // Reloads the flags so the status text and the password-settings section match what was
        // just stored.
        refreshPasswordState()
    }

    /**
     * Uses the same priority as refreshPasswordState: PIN first, then pattern, then fingerprint.
     * isLogin=false goes to the chosen screen. Nothing opens while passwordEnabled is false or no
     * method is set.
     */
    private fun onPasswordClicked() {
        if (passwordEnabled) {
            if (pinEnabled) {
                startActivity(
                    Intent(
                        this,
                        ActivityPinVerification::class.java
                    ).putExtra("isLogin", false)
                )
            } else if (patternEnabled) {
                startActivity(
                    Intent(
                        this,
                        ActivityPatternVerification::class.java
                    ).putExtra("isLogin", false)
                )
            } else if (fingerprintEnabled) {
                startActivity(
                    Intent(
                        this,
                        ActivityFingerprintVerification::class.java
                    ).putExtra("isLogin", false)
                )
            }
        }
    }

    /**
     * Stores the toggle, then opens the system notification settings when the switch differs from
     * the system state, so onResume setting the switch to that state opens nothing. onResume
     * overwrites the flag with the real system state when the user comes back.
     */
    private fun onNotificationToggled(isChecked: Boolean) {
        prefs?.edit()?.putBoolean("isNotificationEnabled", isChecked)?.apply()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            isChecked != NotificationManagerCompat.from(this).areNotificationsEnabled()
        ) {
            // This action and these extras are the values of
            // Settings.ACTION_APP_NOTIFICATION_SETTINGS, EXTRA_APP_PACKAGE and EXTRA_CHANNEL_ID.
            // NEW_TASK starts the settings screen in its own task.
            val appNotificationSettingsIntent: Intent =
                Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(
                        "android.provider.extra.APP_PACKAGE",
                        this.packageName
                    ).putExtra("android.provider.extra.CHANNEL_ID", 1)
            this.startActivity(appNotificationSettingsIntent)
        }
    }

    /**
     * The flag is only stored here; this class does not read it back except to set the switch.
     */
    private fun onDeleteRecordsToggled(isChecked: Boolean) {
        prefs?.edit()?.putBoolean("DeleteAfterDays", isChecked)?.apply()
    }

    /**
     * When usage-stats permission is missing, nothing is stored yet. The dialog's dismiss path
     * stores false, and its open path leaves the result to onResume.
     */
    private fun onApplistToggled(isChecked: Boolean) {
        if (isChecked) {
            if (!AppUtils.hasUsageStatsPermission(this)) {
                showUsageDialog()
            } else {
                prefs?.edit()?.putBoolean("isAppListEnabled", true)?.apply()
            }
        } else {
            prefs?.edit()?.putBoolean("isAppListEnabled", false)?.apply()
        }
    }

    private fun onUnlockAttemptToggled(isChecked: Boolean) {
        prefs?.edit()?.putBoolean("isUnlockAttemptsEnabled", isChecked)?.apply()
    }

    private fun onSuccessfulUnlockToggled(isChecked: Boolean) {
        prefs?.edit()?.putBoolean("isSuccessfulUnlockEnabled", isChecked)?.apply()
    }

    /**
     * Decides by the stored isAdminEnabled flag, not by asking DevicePolicyManager. Checking with
     * the flag already true, or unchecking with it already false, does nothing, which keeps the
     * onResume sync quiet.
     */
    private fun onAdminToggled(isChecked: Boolean) {
        if (isChecked) {
            if (!prefs!!.getBoolean("isAdminEnabled", false)) {
                showAdminDialog()
            }
        } else {
            if (prefs!!.getBoolean("isAdminEnabled", false)) {
                Toast.makeText(this, getString(R.string.txt_deviceadmindisabled), Toast.LENGTH_SHORT)
                    .show()
                // removeActiveAdmin deactivates DeviceAdmin_dice; the stored isAdminEnabled flag
                // is not changed here.
                val deviceAdmin = ComponentName(this, DeviceAdmin_dice::class.java)
                if (devicePolicyManager != null) {
                    devicePolicyManager!!.removeActiveAdmin(deviceAdmin)
                }
            }
        }
    }

    /**
     * Each call builds a new dialog and replaces adminDialog. The window gets a transparent
     * background inset by 20 pixels on every side.
     */
    private fun showAdminDialog() {
        val builder = AlertDialog.Builder(this)
        val dialogView: View = layoutInflater.inflate(R.layout.layout_adminlock, null)
        builder.setView(dialogView)
        val viewBtnDismiss = dialogView.findViewById<ImageView>(R.id.dialog_exit)
        val viewBtnActivate = dialogView.findViewById<Button>(R.id.btnActivate)
        try {
            adminDialog = builder.create()
            if (adminDialog!!.window != null) {
                adminDialog!!.window!!.setBackgroundDrawable(
                    InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A freshly created dialog is not showing, so this branch shows it.
        if (adminDialog != null) {
            if (adminDialog!!.isShowing) {
                adminDialog!!.dismiss()
            } else {
                adminDialog!!.show()
            }
        }

        // Button listeners are attached after show; that is fine because they only matter once the
        // user taps.
        viewBtnDismiss.setOnClickListener { onAdminDismissClicked() }
        viewBtnActivate.setOnClickListener { onAdminActivateClicked() }
    }

    /**
     * Indices must match the order of languageList built in onCreate. An unknown stored code
     * leaves the spinner where it is.
     */
    private fun selectLanguageSpinner() {
        prefs?.getString("selectedLang", "english")?.let {
            when (it) {
                "english" -> {
                    binding.spinner.setSelection(0)
                }

                "french" -> binding.spinner.setSelection(1)
                "arabic" -> binding.spinner.setSelection(2)
                "persian" -> binding.spinner.setSelection(3)
                "indonesian" -> binding.spinner.setSelection(4)
                "portuguese" -> binding.spinner.setSelection(5)
                "spanish" -> binding.spinner.setSelection(6)
                "german" -> binding.spinner.setSelection(7)
                "russian" -> binding.spinner.setSelection(8)
                "hindi" -> binding.spinner.setSelection(9)
                "urdu" -> binding.spinner.setSelection(10)
            }
        }

    }

    /**
     * Example: with passwordEnabled and isPatternEnabled true and isPinEnabled false, the status
     * reads protectedbypattern. If passwordEnabled is false, the status is unprotected whatever
     * the method flags say.
     */
    private fun refreshPasswordState() {
        passwordEnabled = prefs!!.getBoolean("passwordEnabled", false)
        pinEnabled = prefs!!.getBoolean("isPinEnabled", false)
        patternEnabled = prefs!!.getBoolean("isPatternEnabled", false)
        fingerprintEnabled = prefs!!.getBoolean("isFingerprintEnabled", false)

        Log.d("testingSettings", "isPassEnabled : $passwordEnabled")
        var status: Int = R.string.unprotected
        if (passwordEnabled && pinEnabled) {
            status = R.string.protectedbypin
        } else if (passwordEnabled && patternEnabled) {
            status = R.string.protectedbypattern
        } else if (passwordEnabled && fingerprintEnabled) {
            status = R.string.protectedbyfingerprint
        }
        binding.txtStatus.text = getString(status)

        // btnChangeQuestion is only made visible here; the unprotected branch hides the settings
        // layout but leaves that button as it was.
        if (status != R.string.unprotected) {
            binding.layoutPassSettings.visibility = View.VISIBLE
            binding.btnChangeQuestion.visibility = View.VISIBLE
        } else {
            binding.layoutPassSettings.visibility = View.GONE
        }
    }

    /**
     * Builds the usage-permission dialog the same way as showAdminDialog, with its own layout,
     * field and button handlers.
     */
    private fun showUsageDialog() {
        val builder = AlertDialog.Builder(this)
        val dialogView: View = layoutInflater.inflate(R.layout.layout_permission, null)
        builder.setView(dialogView)
        val viewBtnDismiss: ImageView = dialogView.findViewById(R.id.dialog_exit)
        val viewBtnActivate: Button = dialogView.findViewById(R.id.btnRestart)
        try {
            usageDialog = builder.create()
            if (usageDialog!!.window != null) {
                usageDialog!!.window!!
                    .setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (usageDialog != null) {
            if (usageDialog!!.isShowing) {
                usageDialog!!.dismiss()
            } else {
                usageDialog!!.show()
            }
        }
        viewBtnDismiss.setOnClickListener { onUsageDismissClicked() }
        viewBtnActivate.setOnClickListener { onUsageOpenClicked() }
    }

    /**
     * Closes the screen just as the back arrow in the toolbar does.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Dismisses any dialog still showing so it is not left attached to a destroyed activity. The
     * held native ad is then released, and any error from destroy is ignored.
     */
    override fun onDestroy() {
        if (adminDialog != null) {
            if (adminDialog!!.isShowing) {
                adminDialog!!.dismiss()
            }
        }

        if (usageDialog != null) {
            if (usageDialog!!.isShowing) {
                usageDialog!!.dismiss()
            }
        }
        try {
            if (nativeAd != null) {
                nativeAd!!.destroy()
            }
        } catch (e: Exception) {
        }

        super.onDestroy()
    }
}
