/*
 * Implements the payment-code screen: the user enters a six-digit verification code, and on
 * success a result panel replaces the code panel. The LocalSmsCodeView overrides expose the commit
 * button, the typed code, the amount and the local type, and receive countDown, showSend and
 * showSuccess callbacks. The countdown runnable and the code listener share `time` and the commit
 * button's enabled state. The overridden finish asks for confirmation before leaving, and paths
 * that must skip it call super.finish.
 */
package cn.lanlarex.yfkb.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView

import app.di.AppModule
import app.ui.view.LocalSmsCodeView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseMvpActivity
import cn.lanlarex.yfkb.presenter.PayCodePresenter
import cn.lanlarex.yfkb.widget.VerificationCodeInput

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

import dog.abcd.lib.alert.AstiAlertDialog

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.activity_pay_code.*

@Route(path = "/main/activity/auth/verify/pay/code")
class PayCodeActivity : BaseMvpActivity<LocalSmsCodeView, PayCodePresenter>(), LocalSmsCodeView {


    //倒计时
    var time = 0//倒计时60秒
    // Created at construction, so it posts to the thread that builds the activity; the countdown
    // runnable is queued here and removed in onDestroy.
    val countDownHandler = Handler()
    // Updated by the input's onChange on every edit and returned by getCode; it is empty until the
    // first change.
    var verifyCode: String = ""
    // Set only by showSuccess; onBackPressed reads it to skip the leave dialog once payment
    // succeeded.
    var success = false

    var btnState = 0//记录按钮状态（0：默认状态，1：可确认支付状态）

    override fun layoutId(): Int {
        return R.layout.activity_pay_code
    }

    override fun getBtnCommit(): Button {
        return findViewById(R.id.btnCommit)
    }

    override fun getCode(): String {
        return verifyCode
    }

    // Disables the commit button, shows the timer at 60 and schedules the first tick one second
    // later.
    override fun countDown() {
        getBtnCommit().isEnabled = false
        llTimer.visibility = View.VISIBLE
        time = 60
        tvTimer.text = time.toString() + ""
        countDownHandler.postDelayed(countDownRunnable, 1000)
    }

    // Each tick decrements `time`. From 60, the label shows 59 down to 0, and the 61st tick takes
    // `time` to -1, resets it to 0, hides the timer and re-enables the button about 61 seconds
    // after countDown.
    private val countDownRunnable = object : Runnable {
        override fun run() {
            time--
            if (time >= 0) {
                tvTimer.text = time.toString() + ""
                countDownHandler.postDelayed(this, 1000)
            } else {
                time = 0
                llTimer.visibility = View.INVISIBLE
                getBtnCommit().isEnabled = true
            }
        }
    }

    override fun onDestroy() {
        // Drops any queued tick so the runnable does not touch views after destruction.
        countDownHandler.removeCallbacks(countDownRunnable)
        super.onDestroy()
    }

    override fun getTvStatus(): TextView = findViewById(R.id.tvPhone)

    override fun getLocalType(): Int {
        // Defaults to 0 when the extra is absent; 1 selects the PREPAID order type and 2 triggers
        // the experience-card check after success.
        return intent.getIntExtra(KEY_LOCAL_TYPE, 0)
    }

    override fun getAmount(): String {
        return intent.getStringExtra(KEY_AMOUNT)
    }


    @SuppressLint("StringFormatInvalid")
    override fun showSend(send: Boolean, phone: String) {
        if (send) {
            tvPhone.text = getString(R.string.verify_code_sended_to, phone)
        } else {
            tvPhone.text = getString(R.string.send_now)
        }
    }

    // Hides the soft keyboard if a view has focus, rewires both buttons for the finished state,
    // swaps the panels and broadcasts the payment result.
    override fun showSuccess(orderId: String) {
        this.success = true
        val view = this.currentFocus
        if (null != view) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }

        btnOk.setOnClickListener {
            if (getLocalType() == 1) {
                ARouter.getInstance()
                        .build("/main/activity/auth/order/order_details")
                        .withString("orderId", orderId)
                        .withString("orderType", "PREPAID")
                        .navigation()
            } else {
                ARouter.getInstance()
                        .build("/main/activity/auth/order/order_details")
                        .withString("orderId", orderId)
                        .withString("orderType", "PURCHASE")
                        .navigation()
            }
            // Calls super.finish so the leave-confirmation dialog is skipped once the order is
            // paid.
            super.finish()
        }
        btnBack.setOnClickListener {
            super.finish()
        }

        rlCode.visibility = View.GONE
        rlSuccess.visibility = View.VISIBLE
        // Posts true on the paySuccess channel for any observers registered with LiveEventBus.
        LiveEventBus.get(OBK_PAY_SUCCESS, Boolean::class.java).post(true)

        if (getLocalType() == 2) {
            checkExperienceCard(orderId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.statusBarColor(R.color.color_f4)
        mImmersionBar.init()

        // Before success this goes through the overridden finish, so the confirmation dialog
        // appears; showSuccess replaces this listener.
        btnBack.setOnClickListener {
            finish()
        }
        verificationCodeInput.setOnCompleteListener(object : VerificationCodeInput.OnCodeInputListener {
            override fun onChange(content: String) {
                verifyCode = content
                // A full six-character code turns the button into the confirm action. Shorter
                // input shows the retrieve text and enables it only once the countdown has reached
                // 0.
                if (content.length == 6) {
                    getBtnCommit().isEnabled = true
                    btnState = 1
                    getBtnCommit().text = "确认支付"
                } else {
                    getBtnCommit().isEnabled = time <= 0
                    getBtnCommit().text = getString(R.string.retrieve)
                    btnState = 0
                }
            }

            override fun onComplete(content: String) {
                getBtnCommit().isEnabled = true
            }
        })

        tvAmount.text = intent.getStringExtra(KEY_AMOUNT)
        tvAmount2.text = intent.getStringExtra(KEY_AMOUNT)

    }

    // Before success, the default back handling finishes through the overridden finish and so
    // shows the dialog; after success it closes directly.
    override fun onBackPressed() {
        if (!success) {
            super.onBackPressed()
        } else {
            super.finish()
        }
    }

    // Only the left dialog button calls super.finish; the right button leaves the activity open.
    override fun finish() {
        fixShowAstiAlert(AstiAlertDialog.builder(this)
                .setTAG(TAG)
                .setTitle("确认离开支付")
                .setMessage("离开后您的订单将会被取消，继续买单您要重新下单，建议您继续完成订单！")
                .setLeftBtnStr("确认离开")
                .setRightBtnStr("继续支付")
                .setLeftOnClick(View.OnClickListener {
                    super.finish()
                })
                .create())

    }

    // Queries the order's verification state on the IO scheduler and handles the result on the
    // main thread. When isExperienceCard equals 1 it reveals the card, and its button opens the
    // web route with jumpUrl. Errors are only printed.
    fun checkExperienceCard(orderId: String) {
        addDisposable(AppModule.orderService.getVerificationState(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppModule.ioScheduler)
                .subscribe({
                    if (it.success) {
                        val isExperienceCard = it.data.get("isExperienceCard")
                        if (isExperienceCard.asInt == 1) {
                            cardViewWx.visibility = View.VISIBLE
                            btnWx.setOnClickListener { _ ->
                                ARouter.getInstance().build("/main/activity/web")
                                        .withString("url", it.data.get("jumpUrl").asString)
                                        .navigation()
                            }
                        }
                    }
                }, {
                    it.printStackTrace()
                }))
    }

    companion object {

        /**
         * Event key on which showSuccess posts the payment result.
         */
        const val OBK_PAY_SUCCESS = "paySuccess"

        const val KEY_LOCAL_TYPE = "localType"

        const val KEY_AMOUNT = "amount"

        const val KEY_MOBILE = "mobile"

        const val KEY_PAY_TYPE = "payType"

        const val KEY_PAY_ID = "payId"

        const val KEY_ORDER_NO = "orderNo"
    }

}
