/*
 * Shows three full-screen guide images in a banner and moves to the next one every 1500 ms using a
 * Handler and a shared Runnable. Every page change, and every automatic advance, removes the
 * pending Runnable before posting a new one, so only one advance is ever queued. Once the last
 * page is reached, nextPage or repeated idle scroll callbacks trigger btnOpenNow. That button
 * opens the main route and finishes this activity. tvContinue reuses the same exit.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import cn.bingoogolapple.bgabanner.BGABanner
import cn.bingoogolapple.bgabanner.BGALocalImageSize
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import kotlinx.android.synthetic.main.activity_guide.*
import me.jessyan.autosize.utils.AutoSizeUtils

/** 引导页 */
@Route(path = "/main/activity/guide")
class GuideActivity : BaseActivity() {

    override fun layoutId() = R.layout.activity_guide

    val handler = Handler()
    /**
     * Shared Runnable instance, so removeCallbacks can cancel exactly what postDelayed queued.
     */
    val runnable: Runnable = object : Runnable {
        override fun run() {
            nextPage()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .run {
                val layoutParams = tvContinue.layoutParams as RelativeLayout.LayoutParams
                // Places tvContinue 16 dp below the status bar, since the layout draws under it;
                // at density 3 with a 72 px status bar that is 48 + 72 = 120 px.
                layoutParams.topMargin = AutoSizeUtils.dp2px(this@GuideActivity, 16f) + statusBarHeight
                tvContinue.layoutParams = layoutParams
                // Inside run the receiver is the ImmersionBar builder, so this applies the
                // settings chained above.
                init()
            }
        btnOpenNow.setOnClickListener {
            // Cancels the pending advance so it cannot fire after navigating away.
            handler.removeCallbacks(runnable)
            ARouter.getInstance()
                .build("/main/activity")
                .navigation()
            finish()
        }

        tvContinue.setOnClickListener {
            btnOpenNow.callOnClick()
        }

        processLogic()

        handler.postDelayed(runnable, 1500)
    }

    private fun processLogic() {
        val localImageSize = BGALocalImageSize(1500, 2668, 1080F, 1920F)
        banner_guide_background.setData(
            localImageSize,
            ImageView.ScaleType.CENTER_CROP,
            R.mipmap.ic_guide_1,
            R.mipmap.ic_guide_2,
            R.mipmap.ic_guide_3
        )
        banner_guide_background.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Counts consecutive scroll callbacks that report the last page (index 2) fully at
            // rest; any other callback resets it to 0.
            var stillCount = 0
            override fun onPageScrollStateChanged(state: Int) {
                // Hides the button while the user drags, and shows it again when scrolling settles
                // on the last page.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    btnOpenNow.visibility = View.GONE
                } else {
                    if (banner_guide_background.currentItem == 2) {
                        btnOpenNow.visibility = View.VISIBLE
                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                if (position == 2 && positionOffset == 0f && positionOffsetPixels == 0) {
                    stillCount++
                } else {
                    stillCount = 0
                }
                // The fourth consecutive idle callback on the last page opens the main screen; the
                // isFinishing check stops a second navigation once the activity is already
                // closing.
                if (stillCount > 3 && !isFinishing) {
                    btnOpenNow.callOnClick()
                }
            }

            override fun onPageSelected(position: Int) {
                if (position == 2) {
                    btnOpenNow.visibility = View.VISIBLE
                } else {
                    btnOpenNow.visibility = View.GONE
                }
                // Restarts the 1500 ms countdown on each selection, so a page the user swiped to
                // still gets its full display time.
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 1500)
            }
        })
    }

    fun nextPage() {
        // With three images itemCount - 1 is 2: from items 0 and 1 the banner advances, and on
        // item 2 the guide exits.
        if (banner_guide_background.currentItem < banner_guide_background.itemCount - 1) {
            // Calls the banner's non-public switchToNextPage through reflection to advance one
            // page.
            BGABanner::class.java.getDeclaredMethod("switchToNextPage").let {
                it.isAccessible = true
                it(banner_guide_background)
            }
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 1500)
        } else {
            btnOpenNow.callOnClick()
        }
    }

    override fun onResume() {
        super.onResume()
        banner_guide_background.setBackgroundResource(android.R.color.white)
    }

    override fun onDestroy() {
        // Removes the queued Runnable so nextPage cannot run against this activity's views after
        // it is destroyed.
        handler.removeCallbacks(runnable)
        super.onDestroy()
    }
}
