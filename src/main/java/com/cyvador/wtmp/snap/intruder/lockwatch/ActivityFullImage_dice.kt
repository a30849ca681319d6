/*
 * Shows intruder snapshots full screen: the comma-separated "imagePath" extra becomes one to three
 * ImageItem pages in a ViewPager with a dot indicator, and a non-empty "soundPath" extra enables a
 * button that plays that clip. Back navigation and the back button both finish the activity.
 * Native ad support runs separately: refreshAd2 builds an AdLoader whose loaded ad goes to
 * bindNativeAd, and its listener switches between the template view and a placeholder text. The
 * held NativeAd is destroyed when replaced and in onDestroy.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.core.AppUtils
import app.core.BillingPrefs
import model.ImageItem
import app.ui.ImagePagerAdapter
import app.ui.binding.ActivityFullImageDiceBinding
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

class ActivityFullImage_dice : AppCompatActivity() {

    /**
     * Kept so the current ad can be destroyed when a new one is bound or the activity ends.
     */
    var nativeAd: NativeAd? = null
    var adPlaceText // shown when the native ad fails to load
            : TextView? = null
    var templateView: TemplateView? = null
    var helper: BillingPrefs? = null

    private lateinit var binding: ActivityFullImageDiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = ActivityFullImageDiceBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        helper = BillingPrefs(this)


        val soundPath = intent.getStringExtra("soundPath")

        // Raised to the top of its parent's child order so the pager does not draw over it.
        binding.btnBack?.bringToFront()
        binding.btnBack?.setOnClickListener { view: View? ->
            finishOnClick(
                this@ActivityFullImage_dice,
                view
            )
        }

        // A null or empty path hides the button, so playSoundOnClick is only reached with a
        // non-empty path and the !! on it holds.
        if (soundPath == null || soundPath.isEmpty()) {
            binding.btnRecording?.visibility = View.GONE
        } else {

            binding.btnRecording?.visibility = View.VISIBLE
            binding.btnRecording?.bringToFront()
            binding.btnRecording?.setOnClickListener { view: View? ->
                playSoundOnClick(
                    soundPath, this@ActivityFullImage_dice,
                    view
                )
            }
        }


        // Single-element array used as a mutable holder that PageChangeListener writes into.
        val imgCount = intArrayOf(0)

        val imageList = ArrayList<ImageItem?>()



        val imagePath = intent.getStringExtra("imagePath")
        val imagesList = imagePath?.split(",")?.toTypedArray()

        Log.d("imgTest", "img : $imagePath")
        Log.d("imgTest", "imagesList : " + imagesList?.size)

        if (imagesList?.size!! > 0) {
            // With a comma present, up to the first three entries are added and any further ones
            // are ignored.
            if (imagePath?.contains(",") == true) {
                // There are multiple images in the list
                imageList.add(ImageItem(imagesList[0]))
                // A comma guarantees split returned at least two entries, so index 1 exists; for
                // example "a,b,c,d" adds a, b and c and drops d.
                imageList.add(ImageItem(imagesList[1]))
                if (imagesList.size > 2) imageList.add(ImageItem(imagesList[2]))
            } else {
                // There is only one image in the list
                imageList.add(ImageItem(imagesList[0]))
            }
        }

        val adapter = ImagePagerAdapter(this, imageList)
        binding.pager?.adapter = adapter

        // Receives the same imgCount array, so its index 0 follows the pager's scroll state.
        binding.pager?.addOnPageChangeListener(PageChangeListener(imgCount))

        binding.wormDotsIndicator?.setViewPager(binding.pager)
    }


    private fun refreshAd2() {
        val builder = AdLoader.Builder(this, getString(R.string.native_advance_id))
        // Registers the bind callback on the builder; the build result here is discarded, and the
        // loader actually used is built again below with the listener attached.
        builder.forNativeAd { unifiedNativeAd: NativeAd -> bindNativeAd(this, unifiedNativeAd) }.build()
        val adListener: AdListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d("adTest", "failed : " + loadAdError.message)
                // On failure the template is hidden and the placeholder text shown; onAdLoaded
                // does the reverse.
                templateView?.visibility = View.GONE
                adPlaceText!!.visibility = View.VISIBLE
            }

            override fun onAdLoaded() {
                Log.d("adTest", "loaded")
                templateView?.visibility = View.VISIBLE
                adPlaceText!!.visibility = View.GONE
            }

            override fun onAdClicked() {
                Log.d("adTest", "clicked")
            }
        }
        val adLoader = builder.withAdListener(adListener).build()
        val adRequest = AdRequest.Builder().build()
        adLoader.loadAd(adRequest)
    }


    override fun onBackPressed() {
        finish()
    }


    // Stores the value reported by the pager into the shared holder
    class PageChangeListener(private val data: IntArray) : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Holds the latest ViewPager scroll state, one of SCROLL_STATE_IDLE,
            // SCROLL_STATE_DRAGGING or SCROLL_STATE_SETTLING.
            data[0] = state
        }
    }


    private fun finishOnClick(activity: ActivityFullImage_dice, v: View?) {

        activity.finish()
    }

    private fun playSoundOnClick(soundPath: String?, activity: ActivityFullImage_dice, v: View?) {

        Log.d("playTest", "path : " + soundPath)
        // Safe to force because the button that calls this is only wired when soundPath is
        // non-empty.
        AppUtils.playSoundClip(activity, soundPath!!)

    }



    /**
     * Releases the held ad before the activity is torn down.
     */
    override fun onDestroy() {
        if (nativeAd != null) {
            nativeAd!!.destroy()
        }
        super.onDestroy()
    }

    private fun bindNativeAd(activity: ActivityFullImage_dice, unifiedNativeAd: NativeAd) {
        val builder = NativeTemplateStyle.Builder()


        val background = ColorDrawable(Color.WHITE)
        // Any earlier held value gets destroy() before it is replaced, the same call onDestroy makes.
        if (activity.nativeAd != null) {
            activity.nativeAd!!.destroy()
        }
        activity.nativeAd = unifiedNativeAd
        // Views are looked up on every bind, so templateView and adPlaceText stay null until the
        // first ad arrives.
        activity.templateView = activity.findViewById(R.id.my_template)
        activity.adPlaceText = activity.findViewById(R.id.adPlaceText)

        // The template is styled with a plain white main background before the ad is attached.
        activity.templateView?.setStyles(builder.withMainBackgroundColor(background).build())
        activity.templateView?.setNativeAd(activity.nativeAd)
    }

}
