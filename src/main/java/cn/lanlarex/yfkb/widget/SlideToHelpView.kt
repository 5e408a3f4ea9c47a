/*
 * A slide-to-confirm control. The user drags from the left edge, and an inner container's width
 * follows the finger, from a 45dp minimum up to the full width of the view. On release, a 300 ms
 * decelerating animation either expands the container to full width or shrinks it back to the
 * minimum. Full expansion shows a progress bar and calls the listener set through onSlide;
 * showSuccess switches to the done state. The flags sliding, motioning and success are shared by
 * the touch handlers and the animation callbacks, so a new drag cannot start while animating or
 * after success.
 */
package cn.lanlarex.yfkb.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

import cn.lanlarex.yfkb.R

import com.orhanobut.logger.Logger

import kotlinx.android.synthetic.main.layout_slide_to_help.view.*

import me.jessyan.autosize.utils.AutoSizeUtils

import kotlin.math.max

class SlideToHelpView : RelativeLayout {
    private var slideListener: ((SlideToHelpView) -> Unit)? = null
    /**
     * Collapsed container width in pixels, set in initView from 45dp.
     */
    private var minWidth = 0
    /**
     * Used as the return value of the parent touch handler, so while false this view does not
     * claim the gesture.
     */
    private var sliding = false
    /**
     * True from release until the animation ends.
     */
    private var motioning = false
    private var success = false

    constructor(context: Context?) : super(context) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    private fun backToStart() {
        motioning = false
        success = false
        var params = rlContainer.layoutParams
        params.width = minWidth
        rlContainer.layoutParams = params
        ivArrow.setImageResource(R.mipmap.ic_slide_to_help_arrow)
        ivArrow.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        tvSuccess.visibility = View.GONE
    }

    /**
     * By default the slide completes once the container reaches half the view width: with a 600px
     * view and a 320px container, inPlace is true and the width animates from 320 to 600. If
     * showPrg is false, the success state is shown directly.
     */
    fun dealActionUp(inPlace: Boolean = rlContainer.width >= width / 2, showPrg: Boolean = true) {
        motioning = true
        val currentWidth = rlContainer.width

        val va = if (inPlace)
            ValueAnimator.ofInt(currentWidth, width)
        else
            ValueAnimator.ofInt(currentWidth, minWidth)

        va.addUpdateListener {
            val cv = it.animatedValue as Int

            // Reassigning layoutParams requests a relayout, so each animated width takes effect.
            rlContainer.layoutParams = rlContainer.layoutParams.apply {
                width = cv
            }
        }

        va.interpolator = DecelerateInterpolator()
        va.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                if (inPlace) {
                    if (showPrg) showProgress()
                    else showSuccess()
                } else {
                    backToStart()
                }
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        va.duration = 300
        va.start()
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initView(context: Context?) {
        LayoutInflater.from(context).inflate(R.layout.layout_slide_to_help, this, true)
        minWidth = AutoSizeUtils.dp2px(context, 45f)
        var params: RelativeLayout.LayoutParams

        // The touch reaches the child first, so this decides whether a drag may start; returning
        // false lets the parent handler still see the gesture.
        rlContainer.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> sliding = !motioning && !success
            }
            false
        }


        params = rlContainer.layoutParams as RelativeLayout.LayoutParams

        this.setOnTouchListener { _, event ->

            this.requestDisallowInterceptTouchEvent(true)

            Logger.e("action: ${event.action}")
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    params = rlContainer.layoutParams as RelativeLayout.LayoutParams
                }
                MotionEvent.ACTION_UP -> {
                    sliding = false
                    dealActionUp()
                }

                MotionEvent.ACTION_MOVE -> {
                    if (sliding) {
                        // event.x is relative to this view, so the container's right edge tracks
                        // the finger; only the lower bound is clamped here.
                        params.width = max(event.x.toInt(), minWidth)
                        rlContainer.layoutParams = params
                    }
                }
            }
            sliding
        }
    }

    private fun showProgress() {
        ivArrow.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        slideListener?.invoke(this)
    }


    fun onSlide(onSlideListener: (v: SlideToHelpView) -> Unit) {
        slideListener = onSlideListener
    }

    /**
     * Sets the full width directly, without animation, and shows the check icon and success text.
     */
    fun showSuccess() {
        motioning = false
        success = true

        var params = rlContainer.layoutParams
        params.width = width
        rlContainer.layoutParams = params
        ivArrow.setImageResource(R.mipmap.ic_slide_to_help_ok)
        ivArrow.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        tvSuccess.visibility = View.VISIBLE
    }
}
