/*
 * Splash screen that decides whether to load ads, gathers ad consent, and then routes the user to
 * a lock verification screen or the main screen. When the device is online and ads are not
 * disabled, onCreate starts an ad timeout. When that timeout fires, onAdTimeout either goes
 * straight to ad loading or first asks for consent through the User Messaging Platform.
 * proceedToNext shows the loading animation, starts interstitial and app-open loading once, and
 * posts a fallback that reveals the start button. Tapping the button shows the interstitial, and
 * when it finishes launchNextScreen starts the next activity and closes this one; a parallel
 * billing connection records an owned in-app purchase in BillingPrefs.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import app.ads.InterstitialManager
import app.ui.binding.SplashBinding

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.cyvador.wtmp.snap.intruder.lockwatch.verification.ActivityFingerprintVerification
import com.cyvador.wtmp.snap.intruder.lockwatch.verification.ActivityPatternVerification
import com.cyvador.wtmp.snap.intruder.lockwatch.verification.ActivityPinVerification

import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

import core.AppHelper
import app.core.AppUtils
import app.core.BillingPrefs

import java.util.concurrent.atomic.AtomicBoolean

class ActivitySplash_dice : AppCompatActivity() {
    private val CONSENT_TAG = "consentTest"
    lateinit var consentInformation : ConsentInformation
    private val PREF_KEY_SHOWING_ADS = "isFirstTime"

    var splashHandler : Handler? = null
    // Never assigned, so the click reset is never scheduled
    private var clickResetHandler : Handler? = null
    /**
     * Guards onStartClicked against repeated taps: the first tap sets it to true, and later taps
     * return early.
     */
    var isClicked = false
    /**
     * Delay in milliseconds used by scheduleAdTimeout; onCreate lowers it to 1000 when there is no
     * network.
     */
    var adTimeoutDelay = 2000
    /**
     * Set by the first online call to proceedToNext, so interstitial initialization and app-open
     * loading run at most once per activity instance.
     */
    var adShownFlag = AtomicBoolean(false)
    var adTimeoutHandler : Handler? = null
    lateinit var prefSettings : SharedPreferences
    var myApplication : MyApplication? = null
    lateinit var prefs : BillingPrefs
    lateinit var binding : SplashBinding

    var billingClient: BillingClient? = null
    var prefWtmp : SharedPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.applyLanguage(this)
        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        splashHandler = Handler(Looper.getMainLooper())
        adTimeoutHandler = Handler(Looper.getMainLooper())

        consentInformation = UserMessagingPlatform.getConsentInformation(this)

        prefSettings = getSharedPreferences("prefWTMPSettings", MODE_PRIVATE)
        prefWtmp = getSharedPreferences("prefWTMP", MODE_PRIVATE)
        // The key defaults to true, so a missing key counts as the first run; "isEnabled" is
        // switched on in the other preference file and the flag is cleared, so this block runs
        // only once per install.
        if (prefSettings.getBoolean("isFirstTimeAppSetup", true)){
            prefWtmp?.edit()?.putBoolean("isEnabled", true)?.apply()
            prefSettings.edit()?.putBoolean("isFirstTimeAppSetup", false)?.apply()
        }

        prefs =  BillingPrefs(this)
        myApplication = MyApplication.getInstance()

        // A billing connection is opened only when a network is available.
        if (!AppUtils.isNetworkConnected(this)) {
            adTimeoutDelay = 1000
        }else{
            initBilling()
        }
        binding.btnNext.setOnClickListener{
            onStartClicked(it)
        }


        /* for ads*/
        if(AppUtils.isNetworkConnected(this) && BillingPrefs.getInstance(this).getNoAds()!=1){
            scheduleAdTimeout()
        }else{
            splashHandler?.postDelayed(timeoutRunnable, 2000)
        }

    }

    private fun initBilling() {
        val builder = BillingClient.newBuilder(this)
            .enablePendingPurchases()
        // purchase updates are ignored here
        builder.setListener(PurchasesUpdatedListener { _, _ -> })
        billingClient = builder.build()
        // The listener holds the client and this activity so it can query purchases once the
        // connection is ready.
        val listener = BillingSetupListener(billingClient!!,this@ActivitySplash_dice)
        billingClient!!.startConnection(listener)
    }

    override fun onResume() {
        super.onResume()
    }

    /* for ads*/
    private fun proceedToNext() {
        // Removes any pending fallback before a new one is posted, so at most one timeoutRunnable
        // is queued.
        splashHandler?.removeCallbacks(timeoutRunnable)

        binding.lottieAnimationView.visibility = View.VISIBLE
        binding.btnNext.visibility = View.GONE

        if (!AppUtils.isNetworkConnected(this)) {
            // No internet — skip ads
            splashHandler?.postDelayed(timeoutRunnable, 1000)
        } else{
            // Fallback in case the ad callback never arrives: showContent reveals the start button
            // after 8000 ms. It is reposted on every call, even when the flag check below returns
            // early.
            splashHandler?.postDelayed(timeoutRunnable, 8000)
            // getAndSet returns the previous value, so a second call (for example from both
            // requestConsent and onConsentUpdated) stops here without starting another ad load.
            if (adShownFlag.getAndSet(true)) return
            prefs.setUserActionCounter(1)

            // The callback receives whether an ad was shown; in both cases the fallback is
            // cancelled and the start button is revealed.
            InterstitialManager.getInstance().initialize(this,) { shown -> onAdDismissed(shown) }
            myApplication?.appOpenAdManager?.loadAd(this)
        }
    }


    private fun onAdDismissed(shown: Boolean) {
        if (shown) {
            showContent()
        }
        splashHandler?.removeCallbacks(timeoutRunnable)
        showContent()
    }

    private fun onStartClicked(view: View) {
        if (isClicked) return
        isClicked = true
        scheduleClickReset()

        // Navigation happens only in the showAd callback, so the screen is left through
        // onAdFlowFinished.
        InterstitialManager.getInstance().showAd(this) { shown -> onAdFlowFinished(shown) }

    }

    private fun onAdFlowFinished(shown: Boolean) {
        if (shown) {
            // The counter changes only when an ad was shown. With "isFirstTime" missing, the first
            // shown ad sets the counter to 1 and stores false; every later shown ad sets it to 0.
            if (prefSettings.getBoolean(PREF_KEY_SHOWING_ADS, true)) {
                prefs.setUserActionCounter(1)
                prefSettings.edit().putBoolean(PREF_KEY_SHOWING_ADS, false).apply()
            } else {
                prefs.setUserActionCounter(0)
            }
        }
        launchNextScreen()
    }

    private fun requestConsent() {
        /*resetting ad*/
        if (myApplication != null && myApplication!!.appOpenAdManager != null) {
            // Clears the app-open ad state before consent is requested; proceedToNext loads it
            // again afterwards.
            myApplication!!.appOpenAdManager!!.resetAd()
        }
        //testing
        val debugSettings = ConsentDebugSettings.Builder(this)
        debugSettings.setDebugGeography(1)
        val androidId = AppHelper.deviceId(this)
        debugSettings.addTestDeviceHashedId(androidId) // ad mob test ids
        debugSettings.build()

        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()

        // On success, the consent form is loaded only if one is required. On failure the error is
        // only logged, so the 8000 ms fallback posted by onAdTimeout is what reveals the start
        // button.
        consentInformation.requestConsentInfoUpdate(this, params, {
            loadConsentForm()
        }) { formError -> logConsentError(formError) }

        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            // Consent stored from a previous session already permits ads, so loading starts
            // without waiting for the form.
            runOnUiThread {
                showMainView()
            }

            proceedToNext()
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        splashHandler?.removeCallbacks(timeoutRunnable)
        clickResetHandler?.removeCallbacks(resetClickRunnable)
        // The connection is ended only when the client reports ready; the reference is then
        // cleared.
        if(billingClient!=null && billingClient!!.isReady){
            billingClient?.endConnection()
            billingClient = null
        }
        cancelAdTimeout()
        super.onDestroy()
    }
    /**
     * The runnables are kept as fields so removeCallbacks can match the same instances that were
     * posted.
     */
    private val resetClickRunnable = Runnable { enableClicks() }
    private val timeoutRunnable = Runnable { onTimeout() }
    private val adTimeoutRunnable = Runnable { onAdTimeout() }
    private fun loadConsentForm() {
        // The form is shown only when the consent status requires it; in either case the callback
        // runs, with a null error on success.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            this
        ) { loadAndShowError: FormError? -> onConsentUpdated(loadAndShowError) }
    }

    private fun onConsentUpdated(loadAndShowError: FormError?) {
        // Consent has been gathered.
        Log.d(CONSENT_TAG, String.format("%s: %s", loadAndShowError?.errorCode, loadAndShowError?.message))
        if (consentInformation.canRequestAds()) {
            runOnUiThread {
                showSplashContent()
            }

            proceedToNext()
        }
    }

    private fun showSplashContent() {
        /**
         * Show the start button and hide the loading animation.
         */
        binding.btnNext.visibility = View.VISIBLE
        binding.lottieAnimationView.visibility = View.GONE
    }

    private fun logConsentError(formError: FormError) {
        Log.w(CONSENT_TAG, String.format("%s: %s", formError.errorCode, formError.message))
    }

    private fun showMainView() {
        binding.btnNext.visibility = View.VISIBLE
        binding.lottieAnimationView.visibility = View.GONE
    }



    /**
     fallback in case ad is un fetched.
     */
    private fun onTimeout() {
        Log.d("runnableTest", "called")
        showContent()
    }
    private fun scheduleClickReset() {
        clickResetHandler?.postDelayed(resetClickRunnable, 1000)
    }

    private fun enableClicks() {
        isClicked = false
    }

    /** Called when ad fetch timed out.  */
    private fun onAdTimeout() {
        // Resets the interstitial state before retrying. If ads can already be requested, loading
        // starts now; otherwise an 8000 ms fallback is queued and consent is requested first.
        InterstitialManager.getInstance().reset()
        if(consentInformation.canRequestAds()){

            proceedToNext()
        }else{
            splashHandler?.postDelayed(timeoutRunnable, 8000)
            requestConsent()
        }


    }

    /** Show main UI content and hide splash indicators.  */
    private fun showContent() {
        binding.lottieAnimationView.visibility = View.GONE
        binding.btnNext.visibility = View.VISIBLE
    }

    private fun scheduleAdTimeout() {
        adTimeoutHandler?.postDelayed(adTimeoutRunnable, adTimeoutDelay.toLong())
    }

    /** Navigates to the main destination.  */
    private fun launchNextScreen() {
        val intent: Intent
        // Lock screens are checked in the order PIN, pattern, fingerprint. For example,
        // passwordEnabled true, isPinEnabled false and isPatternEnabled true opens pattern
        // verification; if no lock type is enabled, MainActivity opens.
        if (prefSettings.getBoolean("passwordEnabled", false)){
            // show locks view
            intent = if (prefSettings.getBoolean("isPinEnabled", false)){
                Intent(this@ActivitySplash_dice, ActivityPinVerification::class.java)
                    .putExtra("isLogin",true)
            }else if (prefSettings.getBoolean("isPatternEnabled", false)) {
                Intent(this@ActivitySplash_dice, ActivityPatternVerification::class.java)
                    .putExtra("isLogin",true)
            }else if (prefSettings.getBoolean("isFingerprintEnabled", false)) {
                Intent(this@ActivitySplash_dice, ActivityFingerprintVerification::class.java)
                    .putExtra("isLogin",true)
            }else{
                Intent(this@ActivitySplash_dice, MainActivity::class.java)
            }
        }else{
            //normal mode
            intent=Intent(this@ActivitySplash_dice, MainActivity::class.java)
        }
        startActivity(intent)
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish()
    }
    private fun cancelAdTimeout() {
        adTimeoutHandler?.removeCallbacks(adTimeoutRunnable)
    }
    /**
     * Queries in-app purchases once billing is set up and marks the user as ad-free when one is found
     */
    internal class BillingSetupListener(private val billingClient: BillingClient, private val activity: ActivitySplash_dice) :
        BillingClientStateListener {


        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // 0 is BillingResponseCode.OK; any other setup result skips the purchase query.
            if (billingResult.responseCode == 0) {
                // Only one-time in-app products are queried; subscriptions are not checked.
                val queryActiveSubParams = QueryPurchasesParams.newBuilder()
                    .setProductType("inapp")
                    .build()
                billingClient.queryPurchasesAsync(queryActiveSubParams) { result, purchaseList ->
                    onPurchasesQueried(
                            activity, result, purchaseList)
                }
            }
        }

        /**
         * There is no reconnect; a disconnection leaves the stored NoAds value unchanged.
         */
        override fun onBillingServiceDisconnected() {
        }

        protected fun onPurchasesQueried(activity: ActivitySplash_dice, billingResult: BillingResult, purchases: List<*>) {
            // Any returned purchase, whatever its product or state, sets NoAds to 1; nothing here
            // sets it back to 0.
            if ((billingResult.responseCode == 0) && !purchases.isEmpty()) {
                // User owns an in-app purchase
                BillingPrefs.getInstance(activity).setNoAds(1)
            }
        }
    }

}
