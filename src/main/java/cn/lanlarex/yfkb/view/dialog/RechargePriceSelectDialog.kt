/*
 * Shows a non-cancelable bottom panel, half the screen tall, listing recharge options in a
 * two-column grid. show copies the given items into list and stores the listener. Each item's
 * select flag holds the shared selection state: the adapter's click handler writes it and the
 * confirm button reads it. Tapping an option makes it the only selected one and reports it through
 * onItemSelected; confirm reports the selected index and item through onConfirm and closes.
 */
package cn.lanlarex.yfkb.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.model.bean.vipcard.Equity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import dog.abcd.lib.utils.AntiScreenUtils

/**
 * 充值金额选择
 */
class RechargePriceSelectDialog : androidx.fragment.app.DialogFragment() {

    /**
     * Filled only by show; the adapter and the confirm button both work on these same item
     * objects.
     */
    val list = arrayListOf<Equity>()
    lateinit var listener: OnSelectListener

    companion object {
        fun newInstance(): RechargePriceSelectDialog {
            return RechargePriceSelectDialog().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system recreates (after a rotation or a restored process) has lost its
        // listener and list: it closes.
        if (!::listener.isInitialized) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_recharge_price_select_dialog, container, false)
    }

    override fun onResume() {
        dialog?.window?.setBackgroundDrawableResource(R.color.white)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog!!.window!!.attributes.let {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            // Integer half of what getScreenHeight returns: 1920 gives 960, and 1921 also gives
            // 960.
            it.height = AntiScreenUtils.getScreenHeight(context) / 2
            it.gravity = Gravity.BOTTOM
            dialog!!.window!!.attributes = it
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<AppCompatImageButton>(R.id.ibClose).setOnClickListener {
            dismiss()
        }
        val manager = GridLayoutManager(view.context, 2)
        view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = manager
        val adapter = EquityAdapter(R.layout.item_dialog_price_select)
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setNewData(list)

        view.findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            // Takes the first item whose select flag is set, along with its first equal position
            // in list; with no selection the tap does nothing and the dialog stays open.
            list.find { it.select }?.let {
                listener.onConfirm(list.indexOf(it), it)
                dismiss()
            }
        }
    }

    fun show(manager: androidx.fragment.app.FragmentManager, tag: String?, list: List<Equity>, listener: OnSelectListener) {
        this.list.clear()
        this.list.addAll(list)
        this.listener = listener
        // Back presses and outside touches no longer close it, so the close button and confirm are
        // the only ways out.
        isCancelable = false
        super.show(manager, tag)
    }

    interface OnSelectListener {
        fun onConfirm(position: Int, item: Equity)
        fun onItemSelected(position: Int, item: Equity)
    }

    inner class EquityAdapter(layoutResId: Int) : BaseQuickAdapter<Equity, BaseViewHolder>(layoutResId) {

        override fun convert(helper: BaseViewHolder, item: Equity) {
            helper.getView<TextView>(R.id.tvEquity).let {
                // An amount of 100 with a gift of 20 reads 充100送20.
                it.text = "充${item.amount}送${item.gift}"
                it.isSelected = item.select
                it.setOnClickListener {
                    // Clearing every flag before setting this one keeps at most one item selected;
                    // notifyDataSetChanged rebinds all rows so each TextView's selected state
                    // follows its flag.
                    list.forEach { item -> item.select = false }
                    item.select = true
                    notifyDataSetChanged()
                    listener.onItemSelected(helper.adapterPosition, item)
                }
            }
        }
    }
}
