package com.cyvador.wtmp.snap.intruder.lockwatch

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import app.core.AppUtils
import app.core.BillingPrefs
import app.ui.binding.AppBarBinding
import app.ui.binding.MainBinding
import app.ui.binding.NavHeaderMainBinding
import com.cyvador.wtmp.snap.intruder.lockwatch.guide.ActivityGuide_dice
import com.cyvador.wtmp.snap.intruder.lockwatch.service.CameraService_dice
import com.cyvador.wtmp.snap.intruder.lockwatch.service.SoundAlarm_dice
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Home screen: starts and stops monitoring ("isEnabled" in "prefWTMP" plus CameraService_dice),
 * stops a ringing alarm and leads to the other screens. The drawer's header repeats the
 * monitoring state.
 */
class MainActivity : AppCompatActivity() {
    lateinit var binding: MainBinding
    lateinit var appBar: AppBarBinding
    lateinit var navHeader: NavHeaderMainBinding
    lateinit var prefWtmp: SharedPreferences
    var nativeAd: NativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.applyLanguage(this)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The drawer's first child is its content, the included app bar.
        appBar = AppBarBinding.bind(binding.drawerLayout.getChildAt(0))
        navHeader = NavHeaderMainBinding.bind(binding.navigationView.getHeaderView(0))
        prefWtmp = getSharedPreferences("prefWTMP", MODE_PRIVATE)

        if (BillingPrefs(this).noAds != 1) {
            loadAd()
        } else {
            appBar.nativeSmallLin.visibility = View.GONE
            appBar.imgNoAds.visibility = View.GONE
        }

        appBar.layoutStart.setOnClickListener {
            prefWtmp.edit().putBoolean("isEnabled", !prefWtmp.getBoolean("isEnabled", false)).apply()
            refreshMonitoring()
        }
        appBar.imgMenu.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        appBar.imgNoAds.setOnClickListener { open(ActivityPurchase::class.java) }
        appBar.btnRecords.setOnClickListener { open(ActivityHistory_dice::class.java) }
        appBar.btnSchedule.setOnClickListener { open(ActivitySchedule_dice::class.java) }
        appBar.btnSettings.setOnClickListener { open(ActivitySettings_dice::class.java) }
        appBar.btnPremium.setOnClickListener { open(ActivityPremium::class.java) }
        appBar.btnSoundAlarm.setOnClickListener { open(ActivityAlarmSoundsDice::class.java) }
        appBar.btnHowToUse.setOnClickListener {
            startActivity(Intent(this, ActivityGuide_dice::class.java).putExtra("fromMainActivity", true))
        }
        // A start without START_ALARM makes SoundAlarm_dice restore the volume and stop.
        appBar.btnStopAlarm.setOnClickListener {
            startService(Intent(this, SoundAlarm_dice::class.java))
            appBar.layoutAlarm.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        refreshMonitoring()
        appBar.layoutAlarm.visibility =
            if (AppUtils.isServiceRunning(SoundAlarm_dice::class.java, this)) View.VISIBLE else View.GONE
    }

    private fun open(screen: Class<*>) {
        startActivity(Intent(this, screen))
    }

    /**
     * Shows the stored monitoring state and brings CameraService_dice in line with it.
     */
    private fun refreshMonitoring() {
        val enabled = prefWtmp.getBoolean("isEnabled", false)
        val service = Intent(this, CameraService_dice::class.java)
        if (enabled) {
            if (!AppUtils.isServiceRunning(CameraService_dice::class.java, this)) {
                ContextCompat.startForegroundService(this, service)
            }
        } else {
            stopService(service)
        }
        appBar.animStart.visibility = if (enabled) View.VISIBLE else View.GONE
        appBar.animStop.visibility = if (enabled) View.GONE else View.VISIBLE
        val state = getString(if (enabled) R.string.txt_monitoring_on else R.string.txt_monitoring_off)
        appBar.txtEnable.text = state
        navHeader.txtEnable.text = state
        appBar.txtTap.text = getString(if (enabled) R.string.txt_tap_to_stop else R.string.txt_tap_to_start)
    }

    private fun loadAd() {
        val builder = AdLoader.Builder(this, getString(R.string.native_advance_id))
        builder.forNativeAd { ad ->
            nativeAd?.destroy()
            nativeAd = ad
            appBar.myTemplate.setStyles(
                NativeTemplateStyle.Builder().withMainBackgroundColor(ColorDrawable(Color.WHITE)).build()
            )
            appBar.myTemplate.setNativeAd(ad)
        }
        builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d("adTest", "failed : " + loadAdError.message)
                appBar.myTemplate.visibility = View.GONE
                appBar.adPlaceText.visibility = View.VISIBLE
            }

            override fun onAdLoaded() {
                appBar.myTemplate.visibility = View.VISIBLE
                appBar.adPlaceText.visibility = View.GONE
            }
        }).build().loadAd(AdRequest.Builder().build())
    }

    override fun onDestroy() {
        nativeAd?.destroy()
        super.onDestroy()
    }
}
