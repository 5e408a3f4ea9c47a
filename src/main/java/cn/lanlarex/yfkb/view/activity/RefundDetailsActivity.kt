/*
 * Loads one refund by the "refundId" extra and fills in the card, store, status, amount, reason,
 * description and times. The cancel button hands the card's userCardId to RefundCancelUtils. The
 * callback registered with refundCancelUtils.observe reloads the details, so the status and the
 * button's visibility are refreshed from the server rather than changed locally.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.view.View
import api.RefundService
import app.di.DaggerAppComponent
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.model.bean.refund.RefundDetailBean
import cn.lanlarex.yfkb.utils.RefundCancelUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import dog.abcd.lib.utils.AntiToast
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_refund_details.*

/** 退卡详情: amount, reason and progress of one refund; one under review can be withdrawn */
@Route(path = "/main/activity/auth/verify/refund/details")
class RefundDetailsActivity : BaseActivity() {

    @Inject
    lateinit var refundApi: RefundService

    @Inject
    lateinit var refundCancelUtils: RefundCancelUtils

    /** userCardViolateReturnId */
    @Autowired
    @JvmField
    var refundId: String? = null

    var details: RefundDetailBean? = null

    override fun layoutId() = R.layout.activity_refund_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerAppComponent.create().injectRefundDetailsActivity(this)
        // Read from the intent directly. A missing id is sent as an empty string.
        refundId = intent.getStringExtra("refundId")
        btnBack.setOnClickListener { finish() }
        btnCancel.setOnClickListener {
            // Does nothing until the details have loaded.
            details?.let { refundCancelUtils.cancel(this, true, it.userCardId) }
        }
        // Registered with this page as the owner before the first load starts.
        refundCancelUtils.observe(this) { getData() }
        getData()
    }

    fun getData() {
        showProgress()
        addDisposable(refundApi.getRefundDetail(refundId ?: "").subscribe({
            hideProgress()
            if (it.success) {
                // details is replaced on every reload, so the cancel button uses the card from the
                // latest load.
                details = it.data
                showData()
            } else {
                AntiToast.show(this, it.msg)
            }
        }, {
            it.printStackTrace()
            hideProgress()
            AntiToast.show(this, getString(R.string.net_error))
        }))
    }

    fun showData() {
        val bean = details ?: return
        Glide.with(this).load(bean.cardLogo).into(ivCardLogo)
        tvCardName.text = bean.cardName
        tvCardNo.text = "No.${bean.cardNo}"
        tvStoreName.text = bean.storeName
        tvStatus.text = bean.statusLabel
        tvRefundAmount.text = "¥${bean.refundAmount}"
        tvReason.text = bean.returnReason
        tvDescription.text = bean.description
        // An empty applyTime falls back to createTime.
        tvApplyTime.text = bean.applyTime.ifEmpty { bean.createTime }
        tvFinishTime.text = bean.finishTime
        // Only a refund under review ("1") can still be withdrawn.
        btnCancel.visibility = if (bean.status == "1") View.VISIBLE else View.GONE
    }
}
