package cn.lanlarex.yfkb.utils

import android.animation.ObjectAnimator
import android.view.View

object AnimatorUtils {

    /**
     * Fades the view from one alpha to another over 250 ms.
     */
    fun startAnimatorAlpha(view: View, from: Float, to: Float) {
        ObjectAnimator.ofFloat(view, "alpha", from, to).setDuration(250).start()
    }

    /**
     * Moves the view between two translationY values (px) over 250 ms, after delay ms.
     */
    fun startAnimatorTranslateY(view: View, from: Int, to: Int, delay: Int) {
        val translationY = ObjectAnimator.ofFloat(view, "translationY", from.toFloat(), to.toFloat())
        translationY.startDelay = delay.toLong()
        translationY.setDuration(250).start()
    }

}
