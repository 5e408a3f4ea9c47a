/*
 * Loads what a refund of the given userCardId would return, together with the list of reasons, and
 * closes at once if that load fails. The user picks one reason, whose index is kept in
 * ReasonAdapter, and may add a description. confirm sends them with the card's id and, on success,
 * opens RefundConfirmActivity with the request info and the server's result as serializable
 * extras. This page stays underneath and finishes when that page posts "refundClose".
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.RefundService
import app.config2.RemoteConfigStrings
import app.di.DaggerAppComponent
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.model.bean.refund.RefundRequestBean
import cn.lanlarex.yfkb.view.dialog.DialogAlertFactory
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import dog.abcd.lib.utils.AntiToast
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_refund_request.*

/** 申请退卡: the refundable amount, the rules, a reason and a description; confirming opens the SMS step */
@Route(path = "/main/activity/auth/verify/refund/request")
class RefundRequestActivity : BaseActivity() {

    @Inject
    lateinit var refundApi: RefundService

    @Autowired
    @JvmField
    var userCardId: String? = null

    @Autowired
    @JvmField
    var cardType: String? = null

    var requestInfo: RefundRequestBean? = null
    val reasonAdapter = ReasonAdapter()

    override fun layoutId() = R.layout.activity_refund_request

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerAppComponent.create().injectRefundRequestActivity(this)
        // The extras are read from the intent directly, and a missing userCardId is sent as an
        // empty string.
        userCardId = intent.getStringExtra("userCardId")
        cardType = intent.getStringExtra("cardType")
        btnBack.setOnClickListener { finish() }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = reasonAdapter
        reasonAdapter.setOnItemClickListener { _, _, position ->
            reasonAdapter.selected = position
            reasonAdapter.notifyDataSetChanged()
        }
        tvRule.setOnClickListener {
            // Stored-value cards refund by value, count and experience cards by the uses left.
            val rule = if (cardType == "1") RemoteConfigStrings.refundValueRule else RemoteConfigStrings.refundTimeRule
            // The chosen rule and the discount recall rule are shown together, one line apart.
            DialogAlertFactory(this, rule + "\n" + RemoteConfigStrings.refundDiscountRecallRule)
                .create()
                .show(supportFragmentManager, "refundRule")
        }
        btnCommit.setOnClickListener { confirm() }
        // The refund is confirmed on the next page, which closes this one too.
        LiveEventBus.get("refundClose", Boolean::class.java).observe(this) { finish() }
        getData()
    }

    fun getData() {
        showProgress()
        addDisposable(refundApi.getRefundRequest(userCardId ?: "").subscribe({
            hideProgress()
            if (it.success) {
                requestInfo = it.data
                showData()
            } else {
                AntiToast.show(this, it.msg)
                // Without the request info there is nothing to show or submit, so the page closes.
                finish()
            }
        }, {
            it.printStackTrace()
            hideProgress()
            AntiToast.show(this, getString(R.string.net_error))
            finish()
        }))
    }

    fun showData() {
        val info = requestInfo ?: return
        Glide.with(this).load(info.cardLogo).into(ivCardLogo)
        tvCardName.text = info.cardName
        tvEquityName.text = info.equityName
        tvRefundAmount.text = "¥${info.refundAmount}"
        // A null reasonList leaves the list empty, and no reason can then be chosen.
        reasonAdapter.setNewData(info.reasonList?.toMutableList())
    }

    fun confirm() {
        val info = requestInfo ?: return
        // With nothing chosen, selected is -1 and getItem returns null for that out-of-range
        // index, which leads to the toast below.
        val reason = reasonAdapter.getItem(reasonAdapter.selected)
        if (reason == null) {
            AntiToast.show(this, "请选择退卡原因")
            return
        }
        showProgress()
        // The reason's id, text and type are all sent, along with the free description, which may
        // be empty.
        addDisposable(refundApi.confirmRefund(info.userCardId, reason.returnReasonId, reason.returnReason,
            etDescription.text.toString(), reason.returnReasonType).subscribe({
            hideProgress()
            if (it.success) {
                ARouter.getInstance().build("/main/activity/auth/verify/refund/confirm")
                    .withSerializable("requestInfo", info)
                    .withSerializable("requestResult", it.data)
                    .navigation(this)
            } else {
                AntiToast.show(this, it.msg)
            }
        }, {
            it.printStackTrace()
            hideProgress()
            AntiToast.show(this, getString(R.string.net_error))
        }))
    }

    class ReasonAdapter : BaseQuickAdapter<RefundRequestBean.Reason, BaseViewHolder>(R.layout.item_request_refund_reason) {
        /**
         * -1 means no reason has been chosen yet.
         */
        var selected = -1

        override fun convert(helper: BaseViewHolder, item: RefundRequestBean.Reason) {
            helper.setText(R.id.tvReason, item.returnReason)
            // Only the row whose adapterPosition equals selected marks its select icon.
            helper.getView<View>(R.id.ivSelect).isSelected = helper.adapterPosition == selected
        }
    }
}
