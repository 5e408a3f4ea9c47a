/*
 * Runs a login screen with two paths: a phone number path and a WeChat path. On the phone path,
 * the formatted number enables the login button, which routes to a code page. On the WeChat path,
 * an auth request is tagged with a random state, and the matching reply on the "wxapi" bus is
 * exchanged for a login result. A bound account saves its token, then loginFinish fetches user
 * info and closes the screen; an unbound one goes to a bind page. The loginSuccess flag decides
 * whether finish broadcasts "relogin".
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.utils.AgreementUtils
import cn.lanlarex.yfkb.utils.InputPhoneUtils
import cn.lanlarex.yfkb.utils.ShareUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import dog.abcd.lib.utils.AntiDataUtils
import dog.abcd.lib.utils.AntiToast
import app.localcache.UserCache
import app.di.AppModule
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_login.*
import java.util.UUID

@Route(path = "/main/activity/login")
class LoginActivity : BaseActivity() {

    /**
     * Only the closeAllLoginPage observer sets this to true, and finish reads it.
     */
    var loginSuccess = false

    override fun layoutId(): Int = R.layout.activity_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()

        btnClose.setOnClickListener {
            finish()
        }

        // The watcher below counts on this formatting, since the length check includes the spaces
        // it inserts.
        InputPhoneUtils.setEditPhone(etPhone)

        etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(text: CharSequence, p1: Int, p2: Int, p3: Int) {
                // The formatted number contains spaces, so a complete one is 13 characters long
                btnLogin.setEnabled((text.length == 13) and AntiDataUtils.isPhoneNumber(text.toString().replace(" ", "")))
            }
        })

        AgreementUtils.setLoginAgreement(this, tvAgreement)

        btnLogin.setOnClickListener {
            // The phone is passed exactly as shown in the field, spaces included.
            ARouter.getInstance().build("/main/activity/login/code")
                .withString("phone", etPhone.text.toString())
                .withInt("type", 1)
                .navigation()
        }

        // Any post on this key marks the login as successful before closing, so finish will not
        // broadcast "relogin".
        LiveEventBus.get("closeAllLoginPage", String::class.java).observe(this, Observer {
            loginSuccess = true
            finish()
        })

        llLoginByWechat.setOnClickListener {
            loginByWechat()
        }
    }

    private fun loginByWechat() {
        // When WeChat is not installed, no observer is registered and no request is sent.
        if (!ShareUtils.isWeixinAvilible(this)) {
            AntiToast.show(this, getString(R.string.no_install_wx))
            return
        }
        // Tag sent with the auth request so only the matching response is handled
        val state =
            "cn.lanlarex.yfkb_wechat_" + UUID.randomUUID().toString().replace("-", "")
        // The observer is registered before sendReq so the reply cannot arrive unobserved. Each
        // tap adds another observer tied to this activity's lifecycle, and each one only reacts to
        // the state it generated.
        LiveEventBus.get<Any>("wxapi").observe(this, Observer<Any> { resp ->
            if (resp is SendAuth.Resp) {
                if (resp.state == state) {
                    // ERR_OK means the user authorized; any other code is treated as cancelled.
                    if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                        // The progress indicator stays up through callApi. Only the failure
                        // branches there and the unbound-account branch hide it.
                        showProgress()
                        val code = resp.code
                        callApi(code)
                    } else {
                        AntiToast.show(this, getString(R.string.canceled))
                    }
                }
            }
        })
        // The scope asks for user info, and the state lets the reply be matched to this request.
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = state
        MyApplication.getWxApi().sendReq(req)
    }

    fun callApi(code: String) {
        // The network call runs on the IO scheduler, and its results are delivered on the main
        // thread.
        val disposable = AppModule.paymentService.weChatLogin(code)
            .subscribeOn(AppModule.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { response ->
                if (response.success) {
                    val data = response.data!!
                    if (data.mobileBind) {
                        UserCache.saveToken(data.token)
                        loginFinish()
                    } else {
                        hideProgress()
                        // The unionid is passed under the key "token".
                        ARouter.getInstance().build("/main/activity/wx/bind")
                            .withString("token", data.unionid)
                            .navigation()
                    }
                } else {
                    hideProgress()
                    AntiToast.show(this@LoginActivity, response.msg)
                }
            }, Consumer { e1 ->
                e1.printStackTrace()
                hideProgress()
                AntiToast.show(this, getString(R.string.net_error))
            })
        // The subscription is handed to addDisposable rather than kept in a field.
        addDisposable(disposable)
    }

    /**
     * The screen closes first, then "relogin" is posted with an empty string whenever loginSuccess
     * is false. This includes the close button and the path through loginFinish.
     */
    override fun finish() {
        super.finish()
        if (!loginSuccess) {
            LiveEventBus.get("relogin", String::class.java).post("")
        }
    }

    /**
     * The token is already saved by the time this runs, so a failed or empty user info response
     * still reports success and closes the screen.
     */
    fun loginFinish() {
        val disposable =
            AppModule.paymentService.getUserInfo()
                .subscribeOn(AppModule.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.success) {
                        val data = response.data
                        if (data != null) {
                            UserCache.saveUserInfo(data)
                        }
                    }
                    // This toast is shown whether or not response.success is true.
                    AntiToast.show(this, getString(R.string.login_success))
                    finish()
                }, { e1 ->
                    e1.printStackTrace()
                    AntiToast.show(this, getString(R.string.login_success))
                    finish()
                })
        addDisposable(disposable)
    }
}
