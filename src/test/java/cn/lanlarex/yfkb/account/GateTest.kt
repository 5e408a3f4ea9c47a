package cn.lanlarex.yfkb.account

import android.view.View
import android.widget.Button
import android.widget.EditText
import app.di.AppModule
import app.localcache.UserCache
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.open
import cn.lanlarex.yfkb.testing.nextScreen
import cn.lanlarex.yfkb.view.activity.InvitationCodeActivity
import cn.lanlarex.yfkb.view.activity.LoginActivity
import cn.lanlarex.yfkb.view.activity.LoginCodeActivity
import cn.lanlarex.yfkb.view.activity.ReadyLoginActivity
import cn.lanlarex.yfkb.view.activity.ReadyVerifyActivity
import cn.lanlarex.yfkb.view.activity.WechatBindActivity
import cn.lanlarex.yfkb.wxapi.WXEntryActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import cn.lanlarex.yfkb.testing.signIn
import cn.lanlarex.yfkb.testing.started

/** Logging in, as the app's routes reach it. */
@RunWith(AppTestRunner::class)
class GateTest {

    @After
    fun carrierOff() {
        PhoneNumberAuthHelper.envAvailable = false
        PhoneNumberAuthHelper.loginToken = null
    }

    /** A signed-in route without a session opens the login page instead; with one it opens. */
    @Test
    fun signedInRoutesAskForLogin() {
        ARouter.getInstance().build("/main/activity/auth/invitation").navigation()
        assertTrue(nextScreen() is ReadyLoginActivity)
        assertTrue(nextScreen() is LoginActivity) // no carrier login here: SMS login
        signIn("13800000001")
        ARouter.getInstance().build("/main/activity/auth/invitation").navigation()
        assertTrue(nextScreen() is InvitationCodeActivity)
    }

    /** A verification route in a session whose user is not loaded yet, as just after a login, goes to the verification page. */
    @Test
    fun aVerifiedRouteBeforeTheUserIsLoadedAsksForVerification() {
        signIn("13800000001")
        UserCache.clearUserInfo()
        ARouter.getInstance().build("/main/activity/auth/verify/bankcard/list").navigation()
        started(ReadyVerifyActivity::class.java)
    }

    /** An expired session is cleared and the login page opens. */
    @Test
    fun expiredSessionGoesBackToLogin() {
        UserCache.saveToken("expired")
        AppModule.paymentService.getUserInfo().blockingFirst()
        assertFalse(UserCache.hasToken())
        assertTrue(nextScreen() is ReadyLoginActivity)
    }

    /** A number the server does not know goes on to SMS login with that number. */
    @Test
    fun oneTapForANewNumberGoesOnBySmsCode() {
        PhoneNumberAuthHelper.envAvailable = true
        PhoneNumberAuthHelper.loginToken = "carrier-token-13900000009"
        val ready = open("/main/activity/login/ready")
        val code = nextScreen() as LoginCodeActivity
        assertTrue(ready.isFinishing)
        assertEquals("13900000009", code.phone)
        assertEquals(1, code.intent.getIntExtra("type", 0))
    }

    /** Without the carrier's login the app falls back to SMS login. */
    @Test
    fun noCarrierLoginFallsBackToSms() {
        val ready = open("/main/activity/login/ready")
        assertTrue(nextScreen() is LoginActivity)
        assertTrue(ready.isFinishing)
    }

    /** The phone page hands the formatted number to the code page. */
    @Test
    fun phonePageOpensTheCodePage() {
        val login = open("/main/activity/login")
        login.findViewById<EditText>(R.id.etPhone).setText("13800000002")
        login.findViewById<Button>(R.id.btnLogin).performClick()
        val code = nextScreen() as LoginCodeActivity
        assertEquals("138 0000 0002", code.phone)
    }

    /** WeChat's answer for an account without a mobile opens the bind page. */
    @Test
    fun newWeChatAccountGoesOnToBinding() {
        installWeChat()
        val login = open("/main/activity/login")
        login.findViewById<View>(R.id.llLoginByWechat).performClick()
        val request = started()!!
        val resp = SendAuth.Resp().apply {
            errCode = 0
            code = "wx-code-new"
            state = SendAuth.Req(request.extras!!).state
        }
        Robolectric.buildActivity(WXEntryActivity::class.java, weChatAnswers(resp)).setup()
        val bind = nextScreen() as WechatBindActivity
        assertEquals("union-new", bind.unionid)
        assertFalse(UserCache.hasToken())
    }
}
