/*
 * Shows a grid of discovery channel names in a popup that slides in from the top and reports which
 * one the user picks. The init block inflates the popup layout, and onViewCreated sets up the
 * four-column grid, its adapter and the two dismiss paths (item tap and back button). show() must
 * come after that setup, because it fills the adapter and stores the callback. A tap then passes
 * the item's position to the callback and closes the popup.
 */
package cn.lanlarex.yfkb.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.inject.BaseBindingAdapter
import app.config.inject.BindingItemHolder
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.databinding.ItemDiscoveryChannelPopBinding
import cn.lanlarex.yfkb.model.bean.DiscoveryChannelBean
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import me.jessyan.autosize.utils.AutoSizeUtils
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PopDiscoveryAllChannel(context: Context?) : BasePopupWindow(context) {
    var selectListener: ((Int) -> Unit)? = null
    /**
     * Assigned only in onViewCreated, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: PopDiscoveryAllChannel.ChannelAdapter

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val mRecyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)

        val mLayoutManager = GridLayoutManager(context, 4)
        // The decoration gets the same span count of 4 as the layout manager, so the 10dp gaps
        // line up with the columns.
        mRecyclerView.addItemDecoration(
                GridSpacingItemDecoration(4, AutoSizeUtils.dp2px(context, 10f), true)
        )
        mRecyclerView.layoutManager = mLayoutManager
        adapter = ChannelAdapter()
        mRecyclerView.adapter = adapter

        // Position is the index into the list last passed to show, so tapping the third channel
        // reports 2. The callback runs before dismiss.
        adapter.setOnItemClickListener { adapter, view, position ->
            selectListener?.let { it(position) }
            dismiss()
        }

        contentView.findViewById<ImageButton>(R.id.backBtn).setOnClickListener {
            dismiss()
        }
    }

    init {
        setContentView(onCreateContentView())
    }

    fun onCreateContentView(): View =
        createPopupById(R.layout.pop_discovery_all_channel)

    override fun onCreateShowAnimation(): Animation =
            AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow()

    override fun onCreateDismissAnimation(): Animation =
            AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toDismiss()

    /**
     * Each call replaces both the stored callback and the adapter's data from any earlier show.
     */
    fun show(anchorView: View, list:List<DiscoveryChannelBean>, selectListener: (position: Int) -> Unit) {
        this.selectListener = selectListener
        adapter.setNewData(list)
        super.showPopupWindow(anchorView)
    }

    inner class ChannelAdapter : BaseBindingAdapter<DiscoveryChannelBean, ItemDiscoveryChannelPopBinding>(null) {
        override fun convert(helper: BindingItemHolder<ItemDiscoveryChannelPopBinding>, item: DiscoveryChannelBean) {
            // Only the channel name is bound, so a cell shows nothing else from the bean.
            helper.binding.textView.text = item.channelName
        }

        override fun createBinding(parent: ViewGroup): ItemDiscoveryChannelPopBinding =
            ItemDiscoveryChannelPopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
