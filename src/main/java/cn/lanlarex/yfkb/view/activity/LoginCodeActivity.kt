/*
 * Logs the user in with an SMS code sent to the phone number from the intent. A code is requested
 * through codeButton when the page opens and again from tvGetCode. login sends the number and the
 * 6-character code, saves the returned token and then calls loginFinish. loginFinish tries to
 * cache the user info and, whether that works or not, posts closeAllLoginPage and finishes.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import app.di.AppModule
import app.localcache.UserCache
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import dog.abcd.lib.utils.AntiToast
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_login_code.*

/**
 * 验证码登录: the code is sent to [phone] on opening; a right code logs in, caches the user and
 * posts "closeAllLoginPage" so every login page closes.
 */
@Route(path = "/main/activity/login/code")
class LoginCodeActivity : BaseActivity() {

    /** As typed on the login page, e.g. "138 0000 0000" */
    lateinit var phone: String
    // Lazy so tvGetCode is looked up only after the layout is set.
    private val codeButton by lazy { SmsCodeButton(this, tvGetCode) }

    override fun layoutId(): Int = R.layout.activity_login_code

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
        phone = intent.getStringExtra("phone") ?: ""

        btnBack.setOnClickListener { finish() }
        tvPhone.text = getString(R.string.code_sent_to, phone)
        tvGetCode.setOnClickListener { sendCode() }
        // Login is possible only with exactly six characters typed.
        etCode.doAfterTextChanged { btnLogin.isEnabled = it?.length == 6 }
        btnLogin.setOnClickListener { login() }
        sendCode()
    }

    // Removes the spaces before the number goes to the server; for example "138 0000 0000" becomes
    // "13800000000".
    private fun mobile() = phone.replace(" ", "")

    fun sendCode() = codeButton.send(AppModule.paymentService.getVerificationCode(mobile()))

    fun login() {
        showProgress()
        addDisposable(AppModule.paymentService.login(mobile = mobile(), smsCode = etCode.text.toString())
            .subscribeOn(AppModule.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val data = it.data
                // A success with no data is treated as a failure and shows the message.
                if (it.success && data != null) {
                    // The progress indicator stays visible until loginFinish's request completes.
                    UserCache.saveToken(data.token)
                    loginFinish()
                } else {
                    hideProgress()
                    AntiToast.show(this, it.msg)
                }
            }, {
                it.printStackTrace()
                hideProgress()
                AntiToast.show(this, getString(R.string.net_error))
            }))
    }

    /** The token is saved already, so a failed user-info fetch still ends the login. */
    private fun loginFinish() {
        addDisposable(AppModule.paymentService.getUserInfo()
            .subscribeOn(AppModule.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                // User info is saved only when the response succeeds and carries data.
                it.data?.let { data -> if (it.success) UserCache.saveUserInfo(data) }
                AntiToast.show(this, getString(R.string.login_success))
                LiveEventBus.get("closeAllLoginPage", String::class.java).post("")
                finish()
            }, {
                it.printStackTrace()
                hideProgress()
                AntiToast.show(this, getString(R.string.login_success))
                LiveEventBus.get("closeAllLoginPage", String::class.java).post("")
                finish()
            }))
    }

    override fun onDestroy() {
        // The code button is cancelled before the activity is torn down.
        codeButton.cancel()
        super.onDestroy()
    }
}
