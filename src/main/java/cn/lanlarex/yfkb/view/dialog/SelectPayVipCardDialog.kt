/*
 * Shows a bottom sheet listing payment cards, each with its logo, name and balance, and reports
 * which card the user picks. Callers build it with newInstance, which stores the title and the
 * amount to pay, and then call this class's show overload, which fills the shared list and sets
 * the listener. The adapter and the click handler both compare each balance with that amount, so a
 * card short of it is marked and cannot be chosen. Picking a card clears every select flag, sets
 * its own, passes its position to the listener and closes the dialog.
 */
package cn.lanlarex.yfkb.view.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.model.bean.PayWayBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import dog.abcd.lib.utils.AntiScreenUtils

class SelectPayVipCardDialog : DialogFragment() {

    companion object {
        /**
         * The amount must parse as a decimal, because both balance checks call toBigDecimal on it,
         * and that call throws otherwise.
         */
        fun newInstance(title: String, amount: String): SelectPayVipCardDialog {
            val dialog = SelectPayVipCardDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("amount", amount)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Filled only by show; the adapter is built over this same instance, so it shows whatever show
     * added.
     */
    val list: MutableList<PayWayBean> = mutableListOf()
    lateinit var listener: OnSelectListener


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system recreates (after a rotation or a restored process) has lost its
        // listener and list: it closes.
        if (!::listener.isInitialized) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_dialog_select_bank_card, container, false)
    }

    override fun onResume() {
        dialog?.window?.setBackgroundDrawableResource(R.color.white)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)

        // Runs once the dialog window exists; the sheet spans the full width and half the screen
        // height, pinned to the bottom, so a 1920 px screen gives 960.
        val lp = dialog!!.window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        val wh = AntiScreenUtils.getScreenHeight(context)
        lp.height = wh / 2
        lp.gravity = Gravity.BOTTOM
        dialog!!.window!!.attributes = lp
        super.onResume()
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        rootView.findViewById<AppCompatTextView>(R.id.tvTitle).text = arguments?.getString("title")

        rootView.findViewById<AppCompatImageButton>(R.id.btnBack).setOnClickListener { dismiss() }
        rootView.findViewById<RecyclerView>(R.id.recyclerView).setBackgroundColor(Color.WHITE)

        rootView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)

        val adapter = BankCardAdapter(R.layout.item_select_pay_way, list)
        rootView.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // The check uses <, so a balance equal to the amount still counts as enough: 50.00 against
        // 50 compares as equal.
        adapter.setOnItemClickListener { _, _, position ->
            // an unparsable balance is never treated as insufficient
            val balance = list[position].balance.toBigDecimalOrNull()
            val balanceNotEnough = balance != null && balance < arguments!!.getString("amount")!!.toBigDecimal()
            if (balanceNotEnough) {
                return@setOnItemClickListener
            }
            list.forEach { it.select = false }
            list[position].select = true
            listener.onSelect(position)
            dismiss()
        }
    }

    fun show(manager: FragmentManager, tag: String?, list: List<PayWayBean>, listener: OnSelectListener) {
        // With cancel off, back presses and outside taps do not close the sheet; only btnBack or a
        // selection does.
        this.isCancelable = false
        // These must be set before super.show, so onCreate finds the listener and onViewCreated
        // builds the adapter over the filled list.
        this.list.addAll(list)
        this.listener = listener
        super.show(manager, tag)
    }

    interface OnSelectListener {
        fun onSelect(index: Int)
    }


    /**
     * Declared inner so that convert can read the dialog's arguments to get the amount.
     */
    inner class BankCardAdapter(layoutId: Int, data: List<PayWayBean>?) :
        BaseQuickAdapter<PayWayBean, BaseViewHolder>(layoutId, data) {
        override fun convert(helper: BaseViewHolder, item: PayWayBean) {
            val imgHead = helper.getView<ImageView>(R.id.img_heard)
            Glide.with(imgHead).load(item.cardLogo).into(imgHead)
            helper.setText(R.id.tvCardType, item.cardName)
            helper.setText(R.id.tvBalance, "（余额：${item.balance}）")

            val tvBalanceNotEnough = helper.getView<TextView>(R.id.tvBalanceNotEnough)

            val balance = item.balance.toBigDecimalOrNull()
            // This is the same rule as in the click handler, so the cards marked here are exactly
            // the ones whose clicks are ignored.
            val balanceNotEnough = balance != null && balance < arguments!!.getString("amount")!!.toBigDecimal()
            if(balanceNotEnough){
                tvBalanceNotEnough.visibility = View.VISIBLE
            }else{
                tvBalanceNotEnough.visibility = View.GONE
            }


            // ivState's selected state mirrors the select flag, which the click handler sets on
            // one item at a time.
            helper.setSelected(R.id.ivState, item.select)
        }
    }
}
