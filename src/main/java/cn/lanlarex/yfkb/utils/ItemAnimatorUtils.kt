/*
 * Slides a view vertically into its resting position. The view starts offset by half its measured
 * height, below its place when down is true and above it otherwise, and eases back to zero over
 * 500 ms with deceleration.
 */
package cn.lanlarex.yfkb.utils

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

object ItemAnimatorUtils {

    fun slideIn(down: Boolean, view: View) {
        if (down) {
            // Uses measuredHeight, so the view should already be measured: at 200 px it starts at
            // +100, and at 0 px it does not visibly move.
            val translationY = ObjectAnimator.ofFloat(
                view,
                "translationY",
                view.measuredHeight.toFloat() / 2f,
                0f
            )
            translationY.interpolator = DecelerateInterpolator()
            translationY.setDuration(500).start()
        } else {
            val translationY = ObjectAnimator.ofFloat(
                view, "translationY",
                -view.measuredHeight.toFloat() / 2f, 0f
            )
            translationY.interpolator = DecelerateInterpolator()
            translationY.setDuration(500).start()
        }
    }

}
