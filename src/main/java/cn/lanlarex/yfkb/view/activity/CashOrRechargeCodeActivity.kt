/*
 * Runs the SMS-code step of a withdrawal or recharge, choosing texts by the intent's type extra (1
 * for recharge, anything else for withdrawal) and showing the amount extra. As the SmsCodeView, it
 * hands out its amount, type, typed code and commit button through the overridden getters and
 * takes countDown, showSend and showSuccess calls. While the 60-second countdown runs, the commit
 * button stays disabled unless a six-character code is typed. showSuccess swaps the code panel for
 * the result panel and posts the outcome on the event bus.
 */
package cn.lanlarex.yfkb.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView

import app.ui.view.SmsCodeView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseMvpActivity
import cn.lanlarex.yfkb.presenter.CashOrRechargeCodePresenter
import cn.lanlarex.yfkb.widget.VerificationCodeInput

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

import dog.abcd.lib.utils.AntiDataUtils

import kotlinx.android.synthetic.main.activity_cash_or_recharge_code.*

@Route(path = "/main/activity/auth/verify/balance/cash_recharge/code")
class CashOrRechargeCodeActivity : BaseMvpActivity<SmsCodeView, CashOrRechargeCodePresenter>(),
    SmsCodeView {

    // These are the intent extra keys, plus the LiveEventBus key on which showSuccess posts true.
    companion object {
        const val KEY_TYPE = "type"
        const val KEY_AMOUNT = "amount"
        const val KEY_CARD_ID = "bankCardId"
        const val OBK_CASH_RECHARGE_SUCCESS = "cashRechargeSuccess"
    }

    var btnState = 0
    var verifyCode = ""

    // Seconds left in the countdown; zero means no countdown is running, which onChange checks
    // before enabling the button.
    var time = 0
    val countDownHandler = Handler()
    // Each tick reposts itself while time stays non-negative. From 60 it shows 59 down to 0; on
    // the next tick time becomes -1, so it resets to 0, hides the timer and enables the button
    // instead of reposting.
    private val countDownRunnable = object : Runnable {
        override fun run() {
            time -= 1
            if (time >= 0) {
                tvTimer.text = time.toString()
                countDownHandler.postDelayed(this, 1000)
            } else {
                time = 0
                llTimer.visibility = View.INVISIBLE
                btnCommit.isEnabled = true
            }
        }
    }

    // Restarts the countdown at 60 and posts the first tick one second later.
    override fun countDown() {
        btnCommit.isEnabled = false
        llTimer.visibility = View.VISIBLE
        time = 60
        tvTimer.text = time.toString()
        countDownHandler.postDelayed(countDownRunnable, 1000)
    }

    override fun onDestroy() {
        // Removing the pending tick keeps the runnable from touching the views of a destroyed
        // activity.
        countDownHandler.removeCallbacks(countDownRunnable)
        super.onDestroy()
    }

    override fun getAmount(): String {
        return intent.getStringExtra(KEY_AMOUNT)
    }

    override fun getBtnCommit(): Button {
        return btnCommit
    }

    override fun getCode(): String {
        return verifyCode
    }

    override fun getTvStatus(): TextView {
        return tvPhone
    }

    // A missing extra yields 0, which every type check here treats as withdrawal.
    override fun getType(): Int {
        return intent.getIntExtra(KEY_TYPE, 0)
    }

    override fun layoutId(): Int {
        return R.layout.activity_cash_or_recharge_code
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mImmersionBar: ImmersionBar = ImmersionBar.with(this)
        mImmersionBar.statusBarColor(R.color.color_f4)
        mImmersionBar.init()
        changeShowType() //根据不同类型加载不同页面
        btnOk.setOnClickListener {
            finish()
        }
        btnBack.setOnClickListener {
            finish()
        }
        verificationCodeInput.setOnCompleteListener(object : VerificationCodeInput.OnCodeInputListener {
            override fun onChange(content: String) {
                verifyCode = content
                // A six-character code enables the button with the confirm label and sets btnState
                // to 1. A shorter code sets btnState to 0 and shows the retrieve label.
                if (content.length == 6) {
                    btnCommit.isEnabled = true
                    btnState = 1
                    btnCommit.text = if (getType() == 0) "确认提现" else "确认充值"
                } else {
                    // With a shorter code, the button is enabled only once the countdown has
                    // ended, so not while time is 45.
                    btnCommit.isEnabled = time <= 0
                    btnCommit.text = getString(R.string.retrieve)
                    btnState = 0
                }
            }

            override fun onComplete(content: String) {
                btnCommit.isEnabled = true
            }
        })
        tvAmount.text = intent.getStringExtra(KEY_AMOUNT)
        tvAmount2.text = intent.getStringExtra(KEY_AMOUNT)
    }

    @SuppressLint("StringFormatInvalid")
    override fun showSend(send: Boolean, phone: String) {
        if (send) tvPhone.text = getString(R.string.verify_code_sended_to, phone)
        else tvPhone.text = getString(R.string.send_now)
    }

    override fun showSuccess(message: String) {
        val view = this.currentFocus
        if (view != null) {
            val imm =
                this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        btnOk.setOnClickListener {
            finish()
        }
        // An empty message keeps the default success text set by changeShowType.
        if (!AntiDataUtils.isEmpty(message)) tvStatus.text = message
        if (getType() == 1) tvTitleTop.text = "充值完成" else tvTitleTop.text = "提现完成"
        rlCode.visibility = View.GONE
        rlSuccess.visibility = View.VISIBLE
        LiveEventBus.get(OBK_CASH_RECHARGE_SUCCESS, Boolean::class.java).post(true)
    }

    /**
     * 根据不同类型加载不同页面
     */
    fun changeShowType() {
        if (getType() == 1) {
            tvTitleTop.text = getString(R.string.amount_recharge_confirm)
            tvTitle.text = getString(R.string.recharge_amount)
            tvStatus.text = getString(R.string.recharge_success)
        } else {
            tvTitleTop.text = getString(R.string.amount_cash_confirm)
            tvTitle.text = getString(R.string.cash_amount)
            tvStatus.text = getString(R.string.cash_success)
        }
    }
}
