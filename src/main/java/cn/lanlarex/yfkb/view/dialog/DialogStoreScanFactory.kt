/*
 * Fills a bottom sheet from one StoreScanListBean. binder sets the store's name and logo, hands
 * data.cardList to a CardAdapter, and turns a row tap into dismiss followed by next with that
 * card. The close button only dismisses, and this binder never calls finish.
 */
package cn.lanlarex.yfkb.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.inject.BaseBindingAdapter
import app.config.inject.BindingItemHolder
import cn.lanlarex.yfkb.databinding.DialogStoreScanBinding
import cn.lanlarex.yfkb.databinding.ItemStoreScanTitleBinding
import cn.lanlarex.yfkb.model.bean.PayWayBean
import cn.lanlarex.yfkb.model.bean.StoreScanListBean
import com.bumptech.glide.Glide
import dog.abcd.nicedialog.NiceDialogConfig
import dog.abcd.nicedialog.NiceDialogFactory
import dog.abcd.nicedialog.NiceDialogFragment

/**
 * The scan panel of a store: its name and the user's cards that can pay there; a tapped card is
 * reported through next.
 */
class DialogStoreScanFactory(
    val context: Context,
    val data: StoreScanListBean
) : NiceDialogFactory<DialogStoreScanBinding, PayWayBean, Unit>(context) {

    override fun config(): NiceDialogConfig.() -> Unit = {
        gravity = Gravity.BOTTOM
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun binder(): NiceDialogFragment<DialogStoreScanBinding>.() -> Unit = {
        binding.ibClose.setOnClickListener { dismiss() }
        binding.tvStoreName.text = data.storeName
        Glide.with(binding.ivStoreLogo).load(data.storeLogo).into(binding.ivStoreLogo)
        val adapter = CardAdapter()
        adapter.setNewData(data.cardList)
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            // position indexes data.cardList directly, the same list given to setNewData, so rows
            // and cards line up as long as that list does not change while the sheet is open.
            this@DialogStoreScanFactory.next(data.cardList[position])
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    /** A card: its name and what is left on it. */
    class CardAdapter : BaseBindingAdapter<PayWayBean, ItemStoreScanTitleBinding>() {
        override fun createBinding(parent: ViewGroup): ItemStoreScanTitleBinding =
            ItemStoreScanTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        override fun convert(helper: BindingItemHolder<ItemStoreScanTitleBinding>, item: PayWayBean) {
            // VIP cards show their balance as money and any other pay type shows its remaining
            // count and unit. A VIP card named Gold with balance 20.00 reads "Gold  ¥20.00";
            // another card named Gold with 5 times left and unit x reads "Gold  5x".
            val left = if (item.payType == "VIP") "¥${item.balance}" else "${item.remainTimes}${item.unit}"
            helper.binding.tvTitle.text = "${item.cardName}  $left"
        }
    }
}
