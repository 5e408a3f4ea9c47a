/*
 * Shows the card name, refund amount and phone taken from the two serializable extras passed by
 * the request page, and sends an SMS code as soon as it opens. sendCode disables the send button
 * and, on success, starts a 60-second countdown. apply submits the entered code with the refund
 * id. On success it posts the refund amount and a "refundClose" event, which the request page
 * observes to close itself, and then finishes.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.os.CountDownTimer
import api.RefundService
import app.di.DaggerAppComponent
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.model.bean.refund.RefundConfirmResultBean
import cn.lanlarex.yfkb.model.bean.refund.RefundRequestBean
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import dog.abcd.lib.utils.AntiToast
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_refund_confirm.*

/** 退卡确认: an SMS code sent to the user's phone confirms the refund worked out on the request page */
@Route(path = "/main/activity/auth/verify/refund/confirm")
class RefundConfirmActivity : BaseActivity() {

    @Inject
    lateinit var refundApi: RefundService

    @Autowired
    @JvmField
    var requestInfo: RefundRequestBean? = null

    @Autowired(name = "requestResult")
    @JvmField
    var refundConfirmResult: RefundConfirmResultBean? = null

    var timer: CountDownTimer? = null

    override fun layoutId() = R.layout.activity_refund_confirm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerAppComponent.create().injectRefundConfirmActivity(this)
        // The extras are read from the intent by hand, under the same keys the request page uses
        // with withSerializable.
        requestInfo = intent.getSerializableExtra("requestInfo") as RefundRequestBean?
        refundConfirmResult = intent.getSerializableExtra("requestResult") as RefundConfirmResultBean?
        btnBack.setOnClickListener { finish() }
        tvCardName.text = requestInfo?.cardName
        tvRefundAmount.text = "¥${refundConfirmResult?.refundAmount}"
        tvPhone.text = refundConfirmResult?.mobile
        btnSendCode.setOnClickListener { sendCode() }
        btnCommit.setOnClickListener { apply() }
        sendCode()
    }

    fun sendCode() {
        // Without the result extra there is no refund id, so nothing is sent.
        val result = refundConfirmResult ?: return
        // The button stays disabled from the request until either the countdown ends or the
        // request fails.
        btnSendCode.isEnabled = false
        addDisposable(refundApi.getRefundCode(result.userCardViolateReturnId).subscribe({
            if (it.success) {
                // The phone number returned with the code replaces the one shown from the extra.
                tvPhone.text = it.data.mobile
                startTimer()
            } else {
                btnSendCode.isEnabled = true
                AntiToast.show(this, it.msg)
            }
        }, {
            it.printStackTrace()
            btnSendCode.isEnabled = true
            AntiToast.show(this, getString(R.string.net_error))
        }))
    }

    fun startTimer() {
        // Any earlier countdown is cancelled, so two timers never update the button at once.
        timer?.cancel()
        timer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                // The label shows whole seconds by integer division, so 45,300 ms left shows 45s.
                btnSendCode.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                btnSendCode.text = "重新获取"
                btnSendCode.isEnabled = true
            }
        }.start()
    }

    fun apply() {
        val result = refundConfirmResult ?: return
        val code = etCode.text.toString().trim()
        // trim makes whitespace-only input count as empty and strips spaces from the code before
        // it is sent.
        if (code.isEmpty()) {
            AntiToast.show(this, "请输入验证码")
            return
        }
        showProgress()
        addDisposable(refundApi.applyRefund(result.userCardViolateReturnId, code).subscribe({
            hideProgress()
            if (it.success) {
                AntiToast.show(this, "退卡申请已提交")
                LiveEventBus.get("refundAmount", String::class.java).post(it.data.refundAmount)
                // refundAmount is posted before refundClose, and RefundRequestActivity finishes on
                // refundClose.
                LiveEventBus.get("refundClose", Boolean::class.java).post(true)
                finish()
            } else {
                AntiToast.show(this, it.msg)
            }
        }, {
            it.printStackTrace()
            hideProgress()
            AntiToast.show(this, getString(R.string.net_error))
        }))
    }

    override fun onDestroy() {
        // Stops the countdown so it cannot touch the button after the page is gone.
        timer?.cancel()
        super.onDestroy()
    }
}
