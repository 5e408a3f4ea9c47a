package cn.lanlarex.yfkb.settings

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.testing.waitFor
import com.orhanobut.hawk.Hawk
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.open
import cn.lanlarex.yfkb.testing.nextScreen
import cn.lanlarex.yfkb.testing.visibleTexts
import cn.lanlarex.yfkb.view.activity.AboutActivity
import cn.lanlarex.yfkb.view.activity.ExplainActivity
import cn.lanlarex.yfkb.view.activity.MainActivity
import cn.lanlarex.yfkb.view.activity.V5ChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.tencent.bugly.beta.Beta
import org.junit.Test
import org.junit.runner.RunWith
import cn.lanlarex.yfkb.testing.signIn
import cn.lanlarex.yfkb.testing.mainScreen
import cn.lanlarex.yfkb.testing.started

@RunWith(AppTestRunner::class)
class SettingsMiscTest {

    /** About shows the version name with a "v"; "check update" asks Bugly and stays. */
    @Test
    fun aboutShowsTheVersion() {
        val about = open("/main/activity/about")
        assertEquals("vrc 1.6.6", about.findViewById<TextView>(R.id.tvEdition).text.toString())
        about.findViewById<View>(R.id.layoutUpdate).performClick()
        assertFalse(about.isFinishing)
    }

    /** About, from Settings, opens the user agreement at the address the server's settings give. */
    @Test
    fun aboutOpensTheAgreementFromTheRemoteConfig() {
        signIn("13800000001")
        mainScreen(R.id.tabMy).findViewById<View>(R.id.ibSetting).performClick()
        waitFor { Hawk.contains("userAgreementUrl") }
        nextScreen().findViewById<View>(R.id.layoutAbout).performClick()
        val about = nextScreen() as AboutActivity
        about.findViewById<View>(R.id.layoutAgreement).performClick()
        val web = nextScreen().intent
        assertEquals(AppTestRunner.server.baseUrl() + "/h5/user-agreement", web.getStringExtra("url"))
        assertEquals("用户协议", web.getStringExtra("title"))
    }

    /** The app starts with Bugly's automatic upgrade check, its prompt allowed on Main and About. */
    @Test
    fun updatesAreCheckedAutomatically() {
        assertTrue(Beta.autoCheckAppUpgrade)
        assertFalse(Beta.enableHotfix)
        assertTrue(Beta.canShowUpgradeActs.containsAll(listOf(MainActivity::class.java, AboutActivity::class.java)))
    }

    /** Help, from the My tab; "contact service" opens the chat for the cached user, who can send a message. */
    @Test
    fun contactServiceOpensTheChat() {
        signIn("13800000001")
        mainScreen(R.id.tabMy).findViewById<View>(R.id.layoutAboutUs).performClick()
        val explain = nextScreen() as ExplainActivity
        explain.findViewById<Button>(R.id.btnContactServer).performClick()
        val chat = nextScreen() as V5ChatActivity
        assertTrue(visibleTexts(chat).any { it.startsWith("小林") })
        assertEquals(View.GONE, chat.findViewById<View>(R.id.ibVoice).visibility)
        chat.findViewById<EditText>(R.id.etMessage).setText("你好")
        chat.findViewById<Button>(R.id.btnSend).performClick()
        assertTrue(visibleTexts(chat).contains("你好"))
    }

    /** Without a cached user the button does nothing. */
    @Test
    fun contactServiceNeedsAUser() {
        val explain = open("/main/activity/explain")
        explain.findViewById<Button>(R.id.btnContactServer).performClick()
        assertNull(started())
    }
}
