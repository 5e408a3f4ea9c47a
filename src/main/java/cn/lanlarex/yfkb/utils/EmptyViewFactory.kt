/*
 * Produces empty-state views for lists and the configs they display. Callers build an EmptyView
 * and then hand it an EmptyConfig, usually one of the two companion presets. One preset is plain
 * "no data" with no button; the other is a network error whose reload button is wired to the given
 * listener.
 */
package cn.lanlarex.yfkb.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.databinding.LayoutEmptyBinding

/**
 * Builds the empty state view of a list and the configs it shows.
 */
class EmptyViewFactory(val context: Context) {

    fun build(): EmptyView = EmptyView(context)

    /**
     * A null onClickListener hides the button but keeps its space.
     */
    class EmptyConfig(
        val title: String,
        val imageRes: Int,
        val btnString: String?,
        val onClickListener: View.OnClickListener?
    )

    class EmptyView(context: Context) : FrameLayout(context) {
        // The layout is inflated with attachToParent true, so it becomes this FrameLayout's child
        // as soon as the view is constructed.
        private val binding = LayoutEmptyBinding.inflate(LayoutInflater.from(context), this, true)

        fun setConfig(config: EmptyConfig) {
            binding.tvEmpty.text = config.title
            binding.ivEmpty.setImageResource(config.imageRes)
            if (config.onClickListener == null) {
                // INVISIBLE rather than GONE keeps the layout height the same whether or not a
                // button shows. btnString is ignored in this case.
                binding.btnRetry.visibility = View.INVISIBLE
            } else {
                binding.btnRetry.visibility = View.VISIBLE
                binding.btnRetry.text = config.btnString
                binding.btnRetry.setOnClickListener(config.onClickListener)
            }
        }
    }

    companion object {
        fun createEmptyConfig(context: Context) =
            EmptyConfig(context.getString(R.string.empty_no_data), R.drawable.img_empty, null, null)

        /**
         * The listener is non-null here, so this preset always shows the reload button.
         */
        fun create404Config(context: Context, onClickListener: View.OnClickListener) =
            EmptyConfig(context.getString(R.string.net_error), R.mipmap.img_error_404, context.getString(R.string.reload), onClickListener)
    }
}
