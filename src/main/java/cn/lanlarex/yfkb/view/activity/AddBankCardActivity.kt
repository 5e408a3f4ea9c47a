/*
 * Screen for binding a bank card. As the card number is typed, a BIN lookup shows the bank and
 * card type. Sending a code requests an SMS to the entered phone and starts a 60-second countdown
 * on the button. Committing sends the number, phone and code; on success it posts true on
 * addBankCardSuccess and closes the screen. checkInput gates both requests, so each needs a
 * resolved binBean. Subscriptions go through add, and onDestroy removes the pending countdown
 * tick.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import api.applySchedulers
import app.di.AppModule
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.model.bean.BankCardBinCodeBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import dog.abcd.lib.utils.AntiToast
import kotlinx.android.synthetic.main.activity_add_bank_card.*
import org.json.JSONObject

/**
 * 添加银行卡: the card number names its bank (credit cards only when ccEnable), the bank's SMS code
 * to the card's phone confirms it; addBankCardSuccess tells the screens that list cards.
 */
@Route(path = "/main/activity/auth/verify/bankcard/add")
class AddBankCardActivity : BaseActivity() {

    /**
     * This is set only by a successful lookup for the current number and cleared on every edit, so
     * a non-null value matches what is typed.
     */
    var binBean: BankCardBinCodeBean? = null
    /**
     * Seconds left in the resend countdown, 0 when idle.
     */
    var time = 0
    private val countDownHandler = Handler()
    private val countDownRunnable = object : Runnable {
        override fun run() {
            // time is decremented before it is shown. Starting from 60, the button reads "59s"
            // after one second and is re-enabled with its label once time reaches 0, 60 ticks
            // later.
            time--
            if (time > 0) {
                btnSendCode.text = "${time}s"
                countDownHandler.postDelayed(this, 1000)
            } else {
                btnSendCode.text = "获取验证码"
                btnSendCode.isEnabled = true
            }
        }
    }

    override fun layoutId(): Int = R.layout.activity_add_bank_card

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarColor(R.color.f7).statusBarDarkFont(true).init()
        btnBack.setOnClickListener { finish() }
        tvSupportBank.setOnClickListener { ARouter.getInstance().build("/main/activity/bank/support").navigation() }
        etCardNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binBean = null
                // Any edit discards the previous lookup. A new lookup starts once the number has
                // 15 or more digits, so every further digit sends another request.
                tvBankInfo.text = ""
                if (cardNo().length >= 15) getBankBin()
            }
        })
        btnSendCode.setOnClickListener { getCode() }
        btnCommit.setOnClickListener { addBankCard() }
    }

    override fun onDestroy() {
        countDownHandler.removeCallbacks(countDownRunnable)
        super.onDestroy()
    }

    /**
     * Spaces are removed so the number is sent and measured as digits only.
     */
    fun cardNo(): String = etCardNo.text.toString().replace(" ", "")

    fun phone(): String = etPhone.text.toString().replace(" ", "")

    fun getBankBin() {
        // The number is captured so that a reply can be matched against the field when it arrives.
        val number = cardNo()
        add(AppModule.accountService.getBankCardBin(number).applySchedulers()
            .subscribe({
                // A reply for a number since edited is dropped.
                if (number != cardNo()) return@subscribe
                if (it.success) {
                    binBean = it.data
                    // cardType "CC" is labelled as a credit card and any other value as a debit
                    // card; the label follows the bank name.
                    tvBankInfo.text = it.data.bankName + if (it.data.cardType == "CC") "信用卡" else "储蓄卡"
                } else {
                    tvBankInfo.text = it.msg
                }
            }, {
                // A failed lookup is only logged, so the bank info stays empty and checkInput
                // keeps rejecting the card.
                it.printStackTrace()
            }))
    }

    /** The card must be a known one of an allowed type, and the phone an 11-digit mobile number. */
    fun checkInput(): Boolean {
        val bin = binBean
        when {
            bin == null -> AntiToast.show(this, "请输入正确的银行卡号")
            // Credit cards pass only when the caller put ccEnable true into the intent; the
            // default is false.
            bin.cardType == "CC" && !intent.getBooleanExtra("ccEnable", false) -> AntiToast.show(this, "暂不支持绑定信用卡")
            // The phone must be exactly 11 digits starting with 1, for example "13800000000",
            // checked after phone() strips spaces.
            !phone().matches(Regex("1\\d{10}")) -> AntiToast.show(this, "请输入正确的手机号")
            else -> return true
        }
        // Reached only after one of the toasts above has explained the rejection.
        return false
    }

    fun getCode() {
        if (!checkInput()) return
        showProgress()
        add(AppModule.paymentService.getBankAddCode(phone(), cardNo()).applySchedulers()
            .subscribe({
                hideProgress()
                if (it.success) {
                    AntiToast.show(this, getString(R.string.verify_code_sended_to, phone()))
                    // The button is disabled before the countdown starts, so taps cannot request
                    // another code until it runs out.
                    btnSendCode.isEnabled = false
                    time = 60
                    btnSendCode.text = "${time}s"
                    countDownHandler.postDelayed(countDownRunnable, 1000)
                } else {
                    AntiToast.show(this, it.msg)
                }
            }, {
                it.printStackTrace()
                hideProgress()
                AntiToast.show(this, getString(R.string.net_error))
            }))
    }

    fun addBankCard() {
        if (!checkInput()) return
        // Only the length is checked here, so any six characters pass to the server.
        if (etCode.text.toString().length != 6) {
            AntiToast.show(this, "请输入6位验证码")
            return
        }
        val param = JSONObject()
        param.put("cardNum", cardNo())
        param.put("mobile", phone())
        param.put("smsCode", etCode.text.toString())
        showProgress()
        add(AppModule.paymentService.addBankCard(param.toString()).applySchedulers()
            .subscribe({
                hideProgress()
                if (it.success) {
                    AntiToast.show(this, "绑定成功")
                    // Other screens listening on this key learn that a card was added before this
                    // one closes.
                    LiveEventBus.get("addBankCardSuccess", Boolean::class.java).post(true)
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
}
