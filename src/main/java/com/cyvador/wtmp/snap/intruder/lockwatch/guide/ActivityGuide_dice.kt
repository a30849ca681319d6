/*
 * Shows a five-page image walkthrough in a ViewPager and ends it by recording in the
 * "prefWTMPSettings" preferences that the guide was shown. Page changes update the floating button
 * icon and whether the previous and skip controls are visible. A one-element array, shared between
 * the listeners set up in onCreate and the companion click handlers, tracks the selected page.
 * Finishing on the last page or skipping writes "isGuideShown", opens ActivitySplash_dice unless
 * the "fromMainActivity" extra was set, and closes the activity.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch.guide

import app.ui.GuidePagerAdapter
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.cyvador.wtmp.snap.intruder.lockwatch.ActivitySplash_dice
import com.cyvador.wtmp.snap.intruder.lockwatch.R
import app.ui.binding.GuideDiceBinding
import model.GuideImageItem
import app.core.AppUtils

class ActivityGuide_dice : AppCompatActivity() {
    private lateinit var binding: GuideDiceBinding

    /**
     * Assigned in onCreate; the finish paths write through safe calls, so while this is null the
     * "isGuideShown" write is skipped.
     */
    var preferences: SharedPreferences? = null

    /**
     * Holds the last index passed to onPageSelected.
     */
    var currentPage = 0

    /**
     * Read from the launching intent in onCreate; when true, finishing or skipping closes the
     * guide without opening the splash screen.
     */
    var fromMainActivity = false;
    /**
     * Passes false to AppUtils.setEnabled and clears _monitorPending, so onResume skips its own
     * call until onStart or onPause sets the flag again.
     */
    fun disableLockMonitoring() {
        AppUtils.setEnabled(false)
        _monitorPending = false
    }
    /**
     * Set by onStart and onPause and cleared by disableLockMonitoring, so each onResume after
     * either of them repeats the disable call.
     */
    var _monitorPending : Boolean = true;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.applyLanguage(this)
        binding = GuideDiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fromMainActivity = intent.getBooleanExtra("fromMainActivity",false);
        // Shared with the click handlers so they see the last selected page
        val pageNumber = intArrayOf(0)

        // DeviceAdmin_dice opens the same preferences file, under the same name.
        preferences = getSharedPreferences("prefWTMPSettings", MODE_PRIVATE)

        val imagesList = ArrayList<GuideImageItem>()
        imagesList.add(GuideImageItem(R.drawable.guide1))
        imagesList.add(GuideImageItem(R.drawable.guide2))
        imagesList.add(GuideImageItem(R.drawable.guide3))
        imagesList.add(GuideImageItem(R.drawable.guide4))
        imagesList.add(GuideImageItem(R.drawable.guide5))

        // The list has five entries, indices 0 to 4, which is why onNextClicked treats current
        // item 4 as the last page.
        binding.pager.adapter = GuidePagerAdapter(this, imagesList)
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // The position is the leftmost page visible during a scroll, shifted to a 1-based
                // number. Pages 1 to 4 show the forward arrow, and only page 1 hides the previous
                // control. Index 4 (page 5) shows the check icon and hides skip.
                when (position + 1) {

                    1 -> {
                        binding.floatingImage.setImageResource(R.drawable.ic_baseline_arrow_forward_24)
                        binding.previousLayout.visibility = View.GONE
                        binding.skipButton.visibility = View.VISIBLE
                    }
                    2 -> {
                        binding.floatingImage.setImageResource(R.drawable.ic_baseline_arrow_forward_24)
                        binding.previousLayout.visibility = View.VISIBLE
                        binding.skipButton.visibility = View.VISIBLE
                    }
                    3 -> {
                        binding.floatingImage.setImageResource(R.drawable.ic_baseline_arrow_forward_24)
                        binding.previousLayout.visibility = View.VISIBLE
                        binding.skipButton.visibility = View.VISIBLE
                    }
                    4 -> {
                        binding.floatingImage.setImageResource(R.drawable.ic_baseline_arrow_forward_24)
                        binding.previousLayout.visibility = View.VISIBLE
                        binding.skipButton.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.floatingImage.setImageResource(R.drawable.ic_baseline_check_24)
                        binding.previousLayout.visibility = View.VISIBLE
                        binding.skipButton.visibility = View.GONE
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                // Swipes update the shared counter as well, so the next or previous buttons step
                // from the page the user swiped to.
                pageNumber[0] = position
                currentPage = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // The dot indicator follows the pager's pages and its current position.
        binding.wormDotsIndicator.setViewPager(binding.pager)

        Log.d("pageTesting", "current page : ${pageNumber[0]}")

        binding.nextLayout.setOnClickListener {
                onNextClicked(pageNumber,this,imagesList.size,binding.pager,it);
        }
        binding.previousLayout.setOnClickListener {
            onPrevClicked(pageNumber,binding.pager,it)
        }
        binding.skipButton.setOnClickListener {
            onSkipClicked(this,it);
        }
    }

    /**
     * disableLockMonitoring clears the flag, so it is set again here to make the next onResume
     * repeat the call.
     */
    override fun onPause() {
        disableLockMonitoring()
        _monitorPending = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        if (_monitorPending) {

            disableLockMonitoring()
            _monitorPending = false;
        }
    }
    /**
     * Setting the flag makes the onResume that follows onStart call disableLockMonitoring again.
     */
    override fun onStart() {
        super.onStart()

        disableLockMonitoring()
        AppUtils.setEnabled(false)
        _monitorPending = true
    }

    companion object {
        fun onNextClicked(
            pageNumber: IntArray,
            activity: ActivityGuide_dice,
            imageListSize: Int,
            pager: ViewPager,
            view: View,
        ) {
            Log.d("pageTesting", "current page : ${pageNumber[0]}")
            Log.d("pageTesting", "current item : ${activity.binding.pager.currentItem}")
            // Decides by the pager's current item rather than the shared counter. On index 4 it
            // records that the guide was shown and leaves the guide.
            if(activity.binding.pager.currentItem == 4){
                activity.preferences?.edit()?.putBoolean("isGuideShown",true)?.apply()

                if(!activity.fromMainActivity) {
                    activity.startActivity(Intent(activity, ActivitySplash_dice::class.java))
                }
                activity.finish();
            }else {
                // Otherwise it moves one page forward with animation, for example from index 2 to
                // 3. onPageSelected then stores the same value again.
                if (pageNumber[0] != imageListSize) {
                    pageNumber[0] = pageNumber[0] + 1
                    pager.setCurrentItem(pageNumber[0], true)
                }
            }
        }

        fun onPrevClicked(
            pageNumber: IntArray,
            pager: ViewPager,
            view: View
        ) {
            // At index 0 a click does nothing; otherwise the counter drops by one and the pager
            // animates back.
            if(pageNumber[0] != 0) {
                pageNumber[0] = pageNumber[0] - 1
                pager.setCurrentItem(pageNumber[0], true)
            }
        }
        fun onSkipClicked(
            activity: ActivityGuide_dice,
            view: View
        ) {
            // These are the same exit steps as the last-page branch of onNextClicked, so skipping
            // also marks the guide as shown.
            activity.preferences?.edit()?.putBoolean("isGuideShown",true)?.apply()
            if(!activity.fromMainActivity){
                activity.startActivity(Intent(activity, ActivitySplash_dice::class.java))
            }
            activity.finish()
        }
    }
}
