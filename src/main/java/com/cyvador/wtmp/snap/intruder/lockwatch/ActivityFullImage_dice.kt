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
import b9.b_2
import com.google.android.ads.nativetemplates.TemplateView
import k8.e_2
import k8.g_2
import k8.h_2
import k8.p_2

class ActivityFullImage_dice : AppCompatActivity() {

    var nativeAd: b_2? = null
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


        val intent = intent
        val soundPath = intent.getStringExtra("soundPath")

        // Raised in z-order so views drawn later in the same parent do not cover it.
        binding.btnBack?.bringToFront()
        binding.btnBack?.setOnClickListener { view: View? ->
            finishOnClick(
                this@ActivityFullImage_dice,
                view
            )
        }

        // A missing or empty soundPath hides the recording button, so playSoundOnClick never
        // receives an empty path.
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


        // One-element array so the page listener can write the current page into a holder this
        // method also sees.
        val imgCount = intArrayOf(0)

        val imageList = ArrayList<ImageItem?>()



        val imagePath = intent.getStringExtra("imagePath")
        // imagePath is a comma-separated list: "a.jpg" splits to one entry, "a.jpg,b.jpg,c.jpg" to
        // three.
        val imagesList = imagePath?.split(",")?.toTypedArray()

        Log.d("imgTest", "img : $imagePath")
        Log.d("imgTest", "imagesList : " + imagesList?.size)

        if (imagesList?.size!! > 0) {
            // With a comma present, exactly the first three entries are added and any further ones
            // are ignored.
            if (imagePath?.contains(",") == true) {
                // There are multiple images in the list
                imageList.add(ImageItem(imagesList[0]))
                imageList.add(ImageItem(imagesList[1]))
                imageList.add(ImageItem(imagesList[2]))
            } else {
                // There is only one image in the list
                imageList.add(ImageItem(imagesList[0]))
            }
        }

        val adapter = ImagePagerAdapter(this, imageList)
        binding.pager?.adapter = adapter

        // Gives the listener the shared holder so it can keep data[0] current.
        binding.pager?.c(PageChangeListener(imgCount))

        // Attached after the adapter is set so the indicator sees the pager's pages.
        val wormDotsIndicator = binding.wormDotsIndicator
        wormDotsIndicator?.setViewPager(binding.pager)
    }


    private fun refreshAd2() {
        val builder = g_2.a_2(this, getString(R.string.native_advance_id))
        builder.d { unifiedNativeAd: b_2 -> bindNativeAd(this, unifiedNativeAd) }.a()
        // On failure the template is hidden and the placeholder text shown; on load it is the
        // reverse. adPlaceText is only assigned in bindNativeAd.
        val adListener: e_2 = object : e_2() {
            override fun e(loadAdError: p_2) {
                Log.d("adTest", "failed : " + loadAdError.b)
                templateView?.visibility = View.GONE
                adPlaceText!!.visibility = View.VISIBLE
            }

            override fun g() {
                Log.d("adTest", "loaded")
                templateView?.visibility = View.VISIBLE
                adPlaceText!!.visibility = View.GONE
            }

            override fun H() {
                Log.d("adTest", "clicked")
            }
        }
        val adLoader = builder.e(adListener).a()
        val adRequest = h_2(h_2.a_2())
        adLoader.b(adRequest)
    }


    /**
     * Back ends this screen directly.
     */
    override fun onBackPressed() {
        finish()
    }


    // Stores the value reported by the pager into the shared holder
    class PageChangeListener(private val data: IntArray) : ViewPager.j_2 {
        override fun a(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun c(value: Int) {
        }

        /**
         * Only this callback writes the holder; the other two are no-ops.
         */
        override fun d(value: Int) {
            data[0] = value
        }
    }


    private fun finishOnClick(activity: ActivityFullImage_dice, v: View?) {

        activity.finish()
    }

    private fun playSoundOnClick(soundPath: String?, activity: ActivityFullImage_dice, v: View?) {

        Log.d("playTest", "path : " + soundPath)
        AppUtils.playSound(activity, soundPath)

    }



    override fun onDestroy() {
        if (nativeAd != null) {
            nativeAd!!.b()
        }
        super.onDestroy()
    }

    private fun bindNativeAd(activity: ActivityFullImage_dice, unifiedNativeAd: b_2) {
        val builder = q7.b_2.a_2()


        val background = ColorDrawable(Color.WHITE)
        // Any earlier held value gets b() before it is replaced, the same call onDestroy makes.
        if (activity.nativeAd != null) {
            activity.nativeAd!!.b()
        }
        activity.nativeAd = unifiedNativeAd
        // Views are looked up here on each bind rather than in onCreate.
        activity.templateView = activity.findViewById(R.id.my_template)
        activity.adPlaceText = activity.findViewById(R.id.adPlaceText)

        builder.a.q = (background)
        activity.templateView?.setStyles(builder.a)
        activity.templateView?.setNativeAd(activity.nativeAd)
    }

}
