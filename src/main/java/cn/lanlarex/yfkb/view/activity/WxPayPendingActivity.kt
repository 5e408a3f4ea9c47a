/*
 * Shows a payment-pending screen that reads a routed `type` argument, runs a 24-hour countdown in
 * `tvTimer` as HH:MM:SS and opens an alert dialog as soon as it is created. A `type` of 1 shows
 * the bottom section and a longer message, and any other value hides that section and uses a
 * shorter one. The timer lives in a field so that `countDown` can cancel an earlier one and
 * `onDestroy` can stop it.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.view.dialog.DialogAlertFactory
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.android.synthetic.main.activity_wx_pay_pending.*

@Route(path = "/main/activity/auth/wx/pending")
class WxPayPendingActivity : BaseActivity() {
    // Defaults to 1 when the route carries no `type` extra; `@JvmField` makes it a plain field
    // that ARouter's injection can write.
    @JvmField
    @Autowired(name = KEY_TYPE)
    var type = 1

    var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before `type` is read below, or the screen always takes the `type == 1` branch.
        ARouter.getInstance().inject(this)
        btnBack.setOnClickListener {
            finish()
        }
        countDown()

        val contentContext =
            if (type == 1) {
                llBottom.visibility = View.VISIBLE
                tvHint.text = "示例应用暂未获取到微信支付结果，请您耐心等待。"
                "支付结果正在处理中，请耐心等待。\n若您已支付成功，您可以出示您的微信支付凭证给商家用以确认"
            } else {
                llBottom.visibility = View.GONE
                tvHint.text = "支付结果正在处理中，请您耐心等待。"
                "支付结果正在处理中，请耐心等待。"
            }

        DialogAlertFactory(this, contentContext).create()
            .bind {
                binding.dialogTitle.text = "提示"
                binding.dialogOk.text = "确认"
            }
            .show(supportFragmentManager, "wxPending")
    }

    // Counts down 24 hours, updating the timer text every second
    fun countDown() {
        countDownTimer?.cancel()
        // Runs for 86,400,000 ms with a tick every 1000 ms.
        countDownTimer = object : CountDownTimer(1000 * 60 * 60 * 24L, 1000L) {
            override fun onFinish() {
                tvTimer.text = "00:00:00"
            }

            override fun onTick(millisUntilFinished: Long) {
                // Converts milliseconds to whole seconds first; for example, 3,725,000 ms becomes
                // 3725 s and is shown as "01:02:05".
                tvTimer.text = formatTime(millisUntilFinished / 1000)
            }
        }
        countDownTimer?.start()
    }

    fun formatTime(time: Long): String {
        // The `% 86400` wraps a full day to 0 hours, so the first tick (about 86,399 s) shows
        // 23:59:59.
        val hour = time % 86400 / 3600
        val minute = time % 3600 / 60
        val second = time % 60
        return "${addZero(hour)}:${addZero(minute)}:${addZero(second)}"
    }

    // Pads the value to at least two digits, keeping the last two
    fun addZero(time: Long): String {
        // For example, 5 gives "005", which is cut to "05", and 123 gives "00123", which is cut to
        // "23".
        return "00$time".substring("00$time".length - 2)
    }

    override fun layoutId(): Int {
        return R.layout.activity_wx_pay_pending
    }

    override fun onDestroy() {
        // Stops ticks from writing to `tvTimer` after the activity is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    companion object {
        const val KEY_TYPE = "type"
    }
}
