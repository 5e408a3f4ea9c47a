/*
 * Runs login on start: it asks for READ_PHONE_STATE, then starts the carrier one-key login through
 * OneKeyLoginUtils. A token from that SDK goes to fastLogin and comes back as an access token,
 * which is saved in UserCache; loginFinish then loads user info and closes the screen. The auth
 * page's bottom buttons lead either to the regular login page or to WeChat authorization, whose
 * SendAuth response arrives on the "wxapi" event bus and is sent to weChatLogin. Other screens can
 * post the two bus keys to dismiss this flow or to restart it, and every restart builds a new
 * helper.
 */
package cn.lanlarex.yfkb.view.activity

import android.Manifest
import android.os.Bundle
import app.localcache.UserCache
import app.di.AppModule
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.utils.OneKeyLoginUtils
import cn.lanlarex.yfkb.utils.ShareUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.auth.gatewayauth.TokenResultListener
import com.orhanobut.logger.Logger
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import dog.abcd.lib.utils.AntiToast
import io.reactivex.android.schedulers.AndroidSchedulers
import java.security.SecureRandom

@Route(path = "/main/activity/login/ready")
class ReadyLoginActivity : BaseActivity() {

    /**
     * Event keys observed in onCreate; the String payload is never read, only the arrival of an
     * event triggers the handler.
     */
    companion object {
        const val OBK_RELOGIN = "relogin"
        const val OBK_CLOSE_ALL_LOGIN = "closeAllLoginPage"
    }

    /**
     * Assigned only in startOneKeyLogin; the bus handler, callApi and the token callbacks all read
     * it, so they rely on startOneKeyLogin having run first.
     */
    lateinit var loginUtils: OneKeyLoginUtils

    override fun layoutId(): Int {
        return R.layout.activity_ready_login
    }

    override fun onBackPressed() {
        // Back press is ignored on this screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this).apply {
            statusBarColor(R.color.white)
            fitsSystemWindows(true)
            statusBarDarkFont(true)
        }.init()

        val rxPermissions = RxPermissions(this)
        // The subscriber ignores the granted flag, so the one-key flow starts whether the
        // permission is granted or denied.
        val disposable = rxPermissions
            .request(Manifest.permission.READ_PHONE_STATE)
            .subscribe {
                startOneKeyLogin()
            }
        addDisposable(disposable)

        // With a cached token the auth page is dismissed and user info is loaded before closing;
        // without one the whole one-key flow restarts with a fresh helper.
        LiveEventBus.get(OBK_CLOSE_ALL_LOGIN, String::class.java).observe(this, {
            if (UserCache.hasToken()) {
                loginUtils.alicomAuthHelper.quitLoginPage()
                loginFinish()
            } else {
                startOneKeyLogin()
            }
        })

        LiveEventBus.get(OBK_RELOGIN, String::class.java).observe(this, {
            startOneKeyLogin()
        })
    }

    private fun startOneKeyLogin() {
        loginUtils = OneKeyLoginUtils(this, object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                // The result is parsed on the UI thread; only code "600000" dismisses the auth
                // page and continues to fastLogin, and any other code is ignored here.
                runOnUiThread {
                    val jsonObject = JSON.parseObject(s)
                    val code = jsonObject.getString("code")
                    if (code == "600000") {
                        val token = jsonObject.getString("token")
                        loginUtils.alicomAuthHelper.quitLoginPage()
                        oneKeyLogin(token)
                    }
                }

            }

            override fun onTokenFailed(s: String) {
                // Code "700000" finishes without opening the regular login page, while any other
                // code opens it first; the activity finishes in both cases.
                if (JSON.parseObject(s).getString("code") != "700000") {
                    ARouter.getInstance().build("/main/activity/login").navigation()
                }
                finish()
                Logger.e(s)
            }
        }, object : OneKeyLoginUtils.OnBottomClickListener {
            override fun onClose() {
                finish()
            }

            override fun onLeftClick() {
                ARouter.getInstance().build("/main/activity/login").navigation()
                loginUtils.alicomAuthHelper.quitLoginPage()
                finish()
            }

            override fun onRightClick() {
                loginByWechat()
            }


        })

        // If the environment check fails, no token is requested and control passes to the regular
        // login page.
        if (loginUtils.checkEnvAvailable()) {
            loginUtils.getLoginToken()
        } else {
            ARouter.getInstance().build("/main/activity/login").navigation()
            finish()
        }
    }

    private fun loginByWechat() {
        if (!ShareUtils.isWeixinAvilible(this)) {
            AntiToast.show(this, getString(R.string.no_install_wx))
            return
        }
        // A random 64-bit hex suffix makes each request's state unique, so the bus handler can
        // skip responses that belong to other requests.
        val state = "cn.lanlarex.yfkb_wechat_${java.lang.Long.toHexString(SecureRandom().nextLong())}"

        // The observer is registered before sendReq, so the response cannot arrive before anyone
        // listens; repeated calls add more observers, but only the one whose state matches reacts.
        LiveEventBus.get<Any>("wxapi").observe(this@ReadyLoginActivity, {
            if (it is SendAuth.Resp) {
                if (it.state == state) {
                    if (it.errCode == BaseResp.ErrCode.ERR_OK) {
                        callApi(it.code)
                    } else {
                        // 取消或者被拒绝
                        AntiToast.show(this@ReadyLoginActivity, getString(R.string.canceled))
                    }
                }
            }
        })
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = state
        MyApplication.getWxApi().sendReq(req)

    }

    /**
     * Dismisses the auth page before the request. When the account has a bound mobile, the token
     * is cached and loginFinish runs; otherwise the unionid is passed as the "token" extra to the
     * bind page and this activity stays open. A failed response or a network error shows a toast
     * and restarts the one-key flow.
     */
    fun callApi(code: String) {
        loginUtils.alicomAuthHelper.quitLoginPage()

        val disposable = AppModule.paymentService.weChatLogin(code)
            .subscribeOn(AppModule.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.success) {
                    if (it.data!!.mobileBind) {
                        UserCache.saveToken(it.data!!.token)
                        loginFinish()
                    } else {
                        ARouter.getInstance().build("/main/activity/wx/bind")
                            .withString("token", it.data!!.unionid).navigation()
                    }
                } else {
                    AntiToast.show(this, it.msg)
                    startOneKeyLogin()
                }

            }, {
                it.printStackTrace()
                AntiToast.show(this, getString(R.string.net_error))
                startOneKeyLogin()
            })

        addDisposable(disposable)
    }

    /**
     * The success toast and finish happen even when the user-info call errors or returns no data;
     * only the caching of user info depends on success.
     */
    fun loginFinish() {
        val disposable = AppModule.paymentService.getUserInfo()
            .subscribeOn(AppModule.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.success) {
                    it.data?.let { data -> UserCache.saveUserInfo(data) }
                }

                AntiToast.show(this, getString(R.string.login_success))
                finish()
            }, {
                it.printStackTrace()
                AntiToast.show(this, getString(R.string.login_success))
                finish()
            })
        addDisposable(disposable)
    }

    /**
     * On success the access token is read from data["token"]. Code "20015" closes this screen and
     * opens code login with data["mobile"] and type 1. Any other failure, and any network error,
     * shows a message and restarts the one-key flow.
     */
    fun oneKeyLogin(token: String) {
        val disposable = AppModule.paymentService
            .fastLogin(token).subscribeOn(AppModule.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.success) {
                    val accessToken = it.data.get("token").asString
                    UserCache.saveToken(accessToken)
                    loginFinish()
                } else {
                    if (it.code == "20015") {
                        // Continue with code login for the returned mobile number
                        AntiToast.show(this, it.msg)
                        finish()
                        ARouter.getInstance().build("/main/activity/login/code")
                            .withString("phone", it.data.get("mobile").asString)
                            .withInt("type", 1)
                            .navigation()
                    } else {
                        AntiToast.show(this, it.msg)
                        startOneKeyLogin()
                    }
                }
            }, {
                AntiToast.show(this, getString(R.string.net_error))
                startOneKeyLogin()
            })
        addDisposable(disposable)
    }
}
