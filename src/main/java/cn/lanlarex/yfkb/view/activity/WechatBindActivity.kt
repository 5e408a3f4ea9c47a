/*
 * Binds a mobile number to a WeChat login, then finishes the login. mobile() validates the typed
 * number for both buttons. The code button sends getBindMobileCode through SmsCodeButton. bind
 * posts the mobile, the smsCode and the unionid, then saves the returned token. loginFinish
 * fetches and caches the user info, and done toasts, posts "closeAllLoginPage" and finishes.
 * Progress stays shown from bind until login ends or a step fails.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import app.di.AppModule
import app.localcache.UserCache
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.utils.AgreementUtils
import cn.lanlarex.yfkb.utils.InputPhoneUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import dog.abcd.lib.utils.AntiDataUtils
import dog.abcd.lib.utils.AntiToast
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_wechat_bind.*
import org.json.JSONObject

/**
 * 绑定手机号: a WeChat account without a mobile binds one by SMS code, then is logged in.
 * The extra "token" is the WeChat unionid.
 */
@Route(path = "/main/activity/wx/bind")
class WechatBindActivity : BaseActivity() {

    /**
     * Set in onCreate; empty when the extra is absent.
     */
    lateinit var unionid: String
    /**
     * Created on first use, after the layout exists, and shared by sendCode and onDestroy.
     */
    private val codeButton by lazy { SmsCodeButton(this, tvGetCode) }

    override fun layoutId(): Int = R.layout.activity_wechat_bind

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
        unionid = intent.getStringExtra("token") ?: ""

        btnBack.setOnClickListener { finish() }
        // Lets InputPhoneUtils manage etPhone's input; mobile() strips spaces from the text.
        InputPhoneUtils.setEditPhone(etPhone)
        AgreementUtils.setWxBindAgreement(this, tvAgreement)
        tvGetCode.setOnClickListener {
            // Code sending needs a valid number first, which keeps the !! in sendCode from
            // failing.
            if (mobile() == null) {
                AntiToast.show(this, getString(R.string.input_phone))
            } else {
                sendCode()
            }
        }
        btnBind.setOnClickListener {
            // Checks run in order, so only the first missing item is reported.
            when {
                mobile() == null -> AntiToast.show(this, getString(R.string.input_phone))
                etCode.text.isEmpty() -> AntiToast.show(this, getString(R.string.input_code))
                !cbAgreement.isChecked -> AntiToast.show(this, getString(R.string.agree_wx_bind_agreement_first))
                else -> bind()
            }
        }
    }

    /** The typed number without spaces, or null while it is not a phone number. */
    private fun mobile(): String? {
        // Spaces are removed before validation, so a number typed in spaced groups still passes.
        val mobile = etPhone.text.toString().replace(" ", "")
        return if (AntiDataUtils.isPhoneNumber(mobile)) mobile else null
    }

    /**
     * Reached only after mobile() returned non-null in the click handler.
     */
    fun sendCode() = codeButton.send(AppModule.paymentService.getBindMobileCode(mobile()!!))

    fun bind() {
        // On success the progress stays up through loginFinish; each failure path hides it.
        showProgress()
        val json = JSONObject()
        json.put("mobile", mobile())
        json.put("smsCode", etCode.text.toString())
        json.put("unionid", unionid)
        addDisposable(AppModule.paymentService.bindWxMobile(json.toString())
            .subscribeOn(AppModule.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A success reply without a token is treated as a failure.
                val token = it.data?.get("token")?.asString
                if (it.success && token != null) {
                    // Saved before the user-info request, which presumably needs it.
                    UserCache.saveToken(token)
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
                // User info is cached only when data is present and the reply succeeded; otherwise
                // login still completes.
                it.data?.let { data -> if (it.success) UserCache.saveUserInfo(data) }
                done()
            }, {
                it.printStackTrace()
                hideProgress()
                done()
            }))
    }

    private fun done() {
        AntiToast.show(this, getString(R.string.login_success))
        // The payload is empty; the event name alone tells other login pages to close.
        LiveEventBus.get("closeAllLoginPage", String::class.java).post("")
        finish()
    }

    override fun onDestroy() {
        // Stops a running countdown; the lazy button is created here if it was never used.
        codeButton.cancel()
        super.onDestroy()
    }
}
