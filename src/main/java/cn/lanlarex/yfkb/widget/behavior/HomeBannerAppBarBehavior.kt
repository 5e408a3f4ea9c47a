package cn.lanlarex.yfkb.widget.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * The home app bar: the listener hears false when a nested scroll starts and true when it stops,
 * so the page snaps the bar only once the user has let go.
 */
class HomeBannerAppBarBehavior(context: Context?, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {

    private var scrollListener: ((Boolean) -> Unit)? = null

    fun setScrollListener(listener: (Boolean) -> Unit) {
        scrollListener = listener
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout, child: AppBarLayout, directTargetChild: View, target: View, nestedScrollAxes: Int, type: Int
    ): Boolean {
        scrollListener?.invoke(false)
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, abl: AppBarLayout, target: View, type: Int) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type)
        scrollListener?.invoke(true)
    }
}
