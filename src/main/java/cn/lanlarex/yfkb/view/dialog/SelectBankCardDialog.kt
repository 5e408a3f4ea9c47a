/*
 * Shows a bottom sheet where the user picks a bank card or the wallet balance as a payment method,
 * and reports the chosen row's index to a listener. newInstance puts a title and a type into the
 * arguments, and show() then loads the dialog's own list, listener and needLimit flag before the
 * view exists. The adapter reads that same list, the type argument and needLimit to choose each
 * row's text, icon and enabled state. Tapping a row marks it selected, calls the listener and
 * dismisses the dialog; dismiss clears every bean's haveError flag.
 */
package cn.lanlarex.yfkb.view.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.model.bean.UserBankCardBean
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import dog.abcd.lib.utils.AntiScreenUtils
import java.math.BigDecimal

class SelectBankCardDialog : DialogFragment() {
    /**
     * This list backs the adapter, and it holds the caller's own bean objects, so select and
     * haveError changes made here are visible outside the dialog.
     */
    val list: MutableList<UserBankCardBean> = ArrayList()

    var needLimit = false

    /**
     * Must be used instead of the plain show() so that listener is set; otherwise onCreate
     * dismisses the dialog straight away.
     */
    fun show(
        manager: FragmentManager, tag: String?, list: List<UserBankCardBean>,
        listener: OnSelectListener, needLimit: Boolean = false
    ) {
        this.needLimit = needLimit
        // Back press and outside taps do not close the dialog; only the back button, a row,
        // add-card or recharge tap does.
        isCancelable = false
        this.list.clear()
        this.list.addAll(list)
        this.listener = listener
        super.show(manager, tag)
    }

    override fun dismiss() {
        // The beans are shared with the caller, so error marks are cleared here and a later show()
        // does not keep them.
        for (i in list) {
            i.haveError = false
        }
        super.dismiss()
    }

    lateinit var listener: OnSelectListener

    fun interface OnSelectListener {
        fun onSelect(position: Int)
    }

    companion object {
        /**
         * type 1 turns on the availability rules in convert; the default 0 skips them and lets the
         * add-card screen accept credit cards.
         */
        fun newInstance(title: String, type: Int = 0): SelectBankCardDialog {
            val dialog = SelectBankCardDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putInt("type", type)
            dialog.arguments = bundle
            return dialog
        }
    }

    inner class BankCardAdapter(
        layoutResId: Int,
        data: MutableList<UserBankCardBean>?
    ) : BaseQuickAdapter<UserBankCardBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(helper: BaseViewHolder, item: UserBankCardBean) {
            val checkbox = helper.getView<CheckBox>(R.id.checkbox)
            checkbox.isClickable = false
            checkbox.isChecked = item.select

            helper.setOnClickListener(R.id.rlContent) {
                // adapterPosition can index list directly because the adapter was built on this
                // same list instance.
                val index = helper.adapterPosition
                // Clearing every flag first leaves exactly one bean selected.
                for (i in list) {
                    i.select = false
                }
                list[index].select = true
                listener.onSelect(index)
                dismiss()
            }

            helper.setOnClickListener(R.id.rlAddBankCard) {
                ARouter.getInstance().build("/main/activity/auth/verify/bankcard/add")
                    .withBoolean("ccEnable", arguments!!.getInt("type") == 0)
                    .navigation()
                dismiss()
            }

            // cardView2 appears only under the last row.
            if (helper.adapterPosition == list.size - 1) {
                helper.setVisible(R.id.cardView2, true)
            } else {
                helper.setVisible(R.id.cardView2, false)
            }

            val imgBankLogo = helper.getView<ImageView>(R.id.imgBankLogo)

            // The wallet row returns early, so the haveError block at the end never applies to it.
            if (item.isWalletBalance) {
                // Clearing Glide stops a pending bank-logo load from a recycled holder from
                // overwriting the local icon.
                Glide.with(imgBankLogo).clear(imgBankLogo)
                if (item.enoughLimit) {
                    imgBankLogo.setImageResource(R.mipmap.ic_bank_select_wallet)
                } else {
                    imgBankLogo.setImageResource(R.mipmap.ic_bank_select_wallet_disable)
                }
                helper.setText(R.id.tvBankTitle, "可用余额（剩余：\u00a5${item.nowMaxAmount}）")

                helper.setText(R.id.tvEnable, "余额不足")
                helper.setVisible(R.id.tvEnable, !item.enoughLimit)
                setEnable(helper, item.enoughLimit)

                if (item.enoughLimit) {
                    checkbox.visibility = View.VISIBLE
                    helper.setVisible(R.id.llRecharge, false)
                } else {
                    checkbox.visibility = View.GONE
                    helper.setVisible(R.id.llRecharge, true)
                    // Shown only when the balance is too low, and opens the recharge screen with
                    // halfway set to true.
                    helper.getView<LinearLayout>(R.id.llRecharge).setOnClickListener {
                        ARouter.getInstance().build("/main/activity/auth/verify/balance/recharge")
                            .withBoolean("halfway", true).navigation()
                        dismiss()
                    }
                }
                return
            } else {
                Glide.with(imgBankLogo).load(item.bankLogo).into(imgBankLogo)
                checkbox.visibility = View.VISIBLE
                helper.setVisible(R.id.llRecharge, false)
                // The title joins the bank name, a credit-card or savings-card label chosen from
                // cardType "CC", and the last four characters of bankCard, e.g. "6222001234" gives
                // "1234".
                helper.setText(
                    R.id.tvBankTitle, item.bankName + (if (item.cardType == "CC") "信用卡"
                    else "储蓄卡") + "（" + item.bankCard.substring(item.bankCard.length - 4, item.bankCard.length) + "）"
                )

                // 不可用判断
                if (arguments!!.getInt("type") == 1) {
                    // Under type 1, credit cards and debit cards whose zbSupport is 1 are shown
                    // disabled with an unsupported message.
                    if (item.cardType == "CC" || (item.cardType == "DC" && item.zbSupport == 1)) {
                        // 不支持
                        showErrorMsg(helper, "该付款方式不支持当前交易")
                        setEnable(helper, false)
                    } else {
                        // 支持
                        if (needLimit) {
                            // 需要判断额度
                            helper.setGone(R.id.tvEnable, true)
                            if (item.enoughLimit) {
                                // 额度够
                                setEnable(helper, true)
                                // compareTo ignores scale, so a singleMaxAmount of "0.00" still
                                // counts as zero and shows the no-limit text, where
                                // BigDecimal.equals would not.
                                if (BigDecimal.ZERO.compareTo(BigDecimal(item.singleMaxAmount)) == 0) {
                                    // 没有单笔
                                    showErrorMsg(helper, "不限额")
                                } else {
                                    // A card with enough limit and a nonzero single cap stays
                                    // enabled but shows its nowMaxAmount.
                                    showErrorMsg(helper, "该卡本次本次最多可转入${item.nowMaxAmount}元")
                                }
                            } else {
                                // 额度不够
                                setEnable(helper, false)
                                showErrorMsg(helper, "该卡本次本次最多可转入${item.nowMaxAmount}元")
                            }
                        } else {
                            // 不需要判断额度
                            hideErrorMsg(helper)
                            setEnable(helper, true)
                        }
                    }
                } else {
                    // Any type other than 1 leaves every card enabled with no message.
                    setEnable(helper, true)
                    hideErrorMsg(helper)
                }
            }

            // This runs after the type rules, so an error mark always overrides them and disables
            // the row.
            if(item.haveError){
                setEnable(helper, false)
                item.errorMsg?.let { showErrorMsg(helper, it) }
                // The banner is in the dialog's own layout, not the row, so requireView is used,
                // and it shows once any marked row is bound.
                requireView().findViewById<LinearLayout>(R.id.llError).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvError).text = "银行反馈${item.errorMsg}，请更换付款方式"
            }
        }

    }

    /**
     * Disabling rlContent stops its click listener, so a disabled row cannot be selected; the
     * greyer title color marks it.
     */
    fun setEnable(helper: BaseViewHolder, enable: Boolean) {
        helper.setEnabled(R.id.rlContent, enable)
        helper.setEnabled(R.id.checkbox, enable)
        if (enable) {
            helper.setTextColor(R.id.tvBankTitle, Color.parseColor("#333333"))
        } else {
            helper.setTextColor(R.id.tvBankTitle, Color.parseColor("#999999"))
        }
    }

    /**
     * tvEnable holds both the insufficient-balance text and the other status messages, so this
     * reuses it.
     */
    fun showErrorMsg(helper: BaseViewHolder, msg: String) {
        helper.setGone(R.id.tvEnable, true)
        helper.setText(R.id.tvEnable, msg)
    }

    fun hideErrorMsg(helper: BaseViewHolder) {
        helper.setVisible(R.id.tvEnable, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system recreates (after a rotation or a restored process) has lost its
        // listener and list: it closes.
        if (!::listener.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_dialog_select_bank_card, container, false)
    }

    override fun onResume() {
        dialog?.window?.setBackgroundDrawableResource(R.color.white)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        val lp = dialog!!.window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT //设置宽度
        // The division runs first and truncates, e.g. 2340 / 4 * 3 gives 1755 pixels.
        lp.height = AntiScreenUtils.getScreenHeight(context) / 4 * 3 //设置高度
        lp.gravity = Gravity.BOTTOM
        // The window attributes are written back on every resume, before super.onResume.
        dialog!!.window!!.attributes = lp
        dialog!!.window!!.setWindowAnimations(R.style.NiceDialog_Animation_SlideBottom)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<AppCompatTextView>(R.id.tvTitle).text = arguments?.getString("title")

        view.findViewById<AppCompatImageButton>(R.id.btnBack).setOnClickListener {
            dismiss()
        }

        view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context)
        // The adapter gets the same list instance that show() filled and that the click handler
        // indexes.
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter =
            BankCardAdapter(R.layout.item_select_bank_card, list)
    }
}
