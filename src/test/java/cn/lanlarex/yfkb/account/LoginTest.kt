/*
 * Drives the login screens through their routes and checks the cached session afterwards. Carrier
 * one-tap, SMS code, WeChat login and WeChat binding are covered. Each asynchronous step is
 * awaited with waitFor until a page finishes, a code is recorded or a toast appears. Tests that
 * switch carrier login on rely on the reset after each test.
 */
package cn.lanlarex.yfkb.account

import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.localcache.UserCache
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.open
import cn.lanlarex.yfkb.testing.nextScreen
import cn.lanlarex.yfkb.testing.waitFor
import cn.lanlarex.yfkb.view.activity.LoginCodeActivity
import cn.lanlarex.yfkb.wxapi.WXEntryActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import cn.lanlarex.yfkb.testing.started
import cn.lanlarex.yfkb.testing.lastToast
import cn.lanlarex.yfkb.testing.lastCode

@RunWith(AppTestRunner::class)
class LoginTest {

    /**
     * PhoneNumberAuthHelper's fields are static, so leaving them set would switch carrier login on
     * for later tests.
     */
    @After
    fun carrierOff() {
        PhoneNumberAuthHelper.envAvailable = false
        PhoneNumberAuthHelper.loginToken = null
    }

    /** The carrier's token logs a known number in; the user is cached and the page closes. */
    @Test
    fun oneTapLogsIn() {
        PhoneNumberAuthHelper.envAvailable = true
        // The assertions below expect this token to sign in the user with id 10001.
        PhoneNumberAuthHelper.loginToken = "carrier-token-13800000001"
        val ready = open("/main/activity/login/ready")
        waitFor { ready.isFinishing }
        assertTrue(UserCache.hasToken())
        assertEquals("10001", UserCache.getUserInfo()!!.userId)
    }

    /** The number is formatted as typed; the code screen logs in and closes every login page. */
    @Test
    fun smsCodeLogsIn() {
        val login = open("/main/activity/login")
        val phone = login.findViewById<EditText>(R.id.etPhone)
        phone.setText("13800000002")
        // The field formats the number as it is typed, in groups of three, four and four.
        assertEquals("138 0000 0002", phone.text.toString())
        assertTrue(login.findViewById<Button>(R.id.btnLogin).isEnabled)

        login.findViewById<Button>(R.id.btnLogin).performClick()
        val code = nextScreen() as LoginCodeActivity
        // The code is looked up by the bare digits, and the get-code button turning disabled marks
        // the request as sent.
        waitFor { lastCode("13800000002") != null && !code.findViewById<TextView>(R.id.tvGetCode).isEnabled }
        code.findViewById<EditText>(R.id.etCode).setText(lastCode("13800000002"))
        code.findViewById<Button>(R.id.btnLogin).performClick()
        waitFor { code.isFinishing }
        assertEquals("阿周", UserCache.getUserInfo()!!.nickname)
        // The phone page finishing too shows that every login page closes.
        waitFor { login.isFinishing }
    }

    /** A wrong code is refused by the server; nothing is stored and the screen stays. */
    @Test
    fun wrongSmsCodeIsRefused() {
        // Opened directly by route with a formatted number and type 1.
        val code = open("/main/activity/login/code", "phone" to "138 0000 0003", "type" to 1)
        waitFor { lastCode("13800000003") != null }
        val right = lastCode("13800000003")
        // Picks a code sure to differ from the real one: 222222 if the real code is 111111,
        // otherwise 111111.
        code.findViewById<EditText>(R.id.etCode).setText(if (right == "111111") "222222" else "111111")
        code.findViewById<Button>(R.id.btnLogin).performClick()
        waitFor { lastToast() == "验证码错误" }
        assertFalse(code.isFinishing)
        assertFalse(UserCache.hasToken())
    }

    /** WeChat's answer for a bound account logs in through the WeChat entry. */
    @Test
    fun weChatLogsIn() {
        installWeChat()
        val login = open("/main/activity/login")
        login.findViewById<android.view.View>(R.id.llLoginByWechat).performClick()
        val request = started()!!
        val resp = SendAuth.Resp().apply {
            errCode = 0
            code = "wx-code-lin"
            // The state is read back from the request WeChat was started with, so the answer
            // matches that request.
            state = SendAuth.Req(request.extras!!).state
        }
        // The answer comes in through WXEntryActivity, the way WeChat delivers it.
        Robolectric.buildActivity(WXEntryActivity::class.java, weChatAnswers(resp)).setup()
        waitFor { login.isFinishing }
        assertEquals("10001", UserCache.getUserInfo()!!.userId)
    }

    /** WeChat not installed: a toast, no request. */
    @Test
    fun weChatLoginNeedsWeChat() {
        val login = open("/main/activity/login")
        login.findViewById<android.view.View>(R.id.llLoginByWechat).performClick()
        // Checked without waiting, so the toast must appear during the click itself.
        assertEquals("您还未安装微信", lastToast())
    }

    /** A new WeChat account binds a mobile by SMS code and is logged in. */
    @Test
    fun weChatAccountBindsAMobile() {
        // A fresh number, so the bind cannot reach an existing user.
        val mobile = newMobile()
        val bind = open("/main/activity/wx/bind", "token" to "union-$mobile")
        bind.findViewById<EditText>(R.id.etPhone).setText(mobile)
        bind.findViewById<TextView>(R.id.tvGetCode).performClick()
        waitFor { lastCode(mobile) != null }
        bind.findViewById<EditText>(R.id.etCode).setText(lastCode(mobile))
        bind.findViewById<Button>(R.id.btnBind).performClick()
        // With the agreement box unchecked, the bind is refused with a toast.
        assertEquals("请先阅读并同意微信绑定协议", lastToast())
        bind.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        bind.findViewById<Button>(R.id.btnBind).performClick()
        waitFor { bind.isFinishing }
        assertTrue(UserCache.hasToken())
        // The default nickname ends with the number's last four digits: for 13712345678,
        // substring(7) gives 5678.
        assertEquals("用户" + mobile.substring(7), UserCache.getUserInfo()!!.nickname)
        // Runs the pending main-thread tasks before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
