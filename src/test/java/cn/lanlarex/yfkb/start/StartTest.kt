package cn.lanlarex.yfkb.start

import android.widget.TextView
import app.localcache.SettingsCache
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.open
import cn.lanlarex.yfkb.testing.nextScreen
import cn.lanlarex.yfkb.testing.visibleTexts
import cn.lanlarex.yfkb.testing.waitFor
import cn.lanlarex.yfkb.view.activity.GuideActivity
import cn.lanlarex.yfkb.view.activity.MainActivity
import cn.lanlarex.yfkb.view.activity.PrivacyActivity
import cn.lanlarex.yfkb.view.activity.WelcomeActivity
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import cn.lanlarex.yfkb.testing.mainScreen

@RunWith(AppTestRunner::class)
class StartTest {

    /** Agreeing stores the consent and goes on to the guide; the next launch skips the consent. */
    @Test
    fun agreeingToThePrivacyPolicyIsKept() {
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        val privacy = nextScreen() as PrivacyActivity
        assertTrue(visibleTexts(privacy).any { it.contains("隐私政策") })
        privacy.findViewById<TextView>(R.id.btnAgree).performClick()
        assertTrue(SettingsCache.isAgreementOpen())
        nextScreen() // the launcher again, which now routes past the consent
        assertTrue(nextScreen() is GuideActivity)
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        assertTrue(nextScreen() is MainActivity)
    }

    /** Declining keeps the app from going on. */
    @Test
    fun decliningThePrivacyPolicyLeavesTheApp() {
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        val privacy = nextScreen()
        privacy.findViewById<TextView>(R.id.btnDisagree).performClick()
        assertTrue(privacy.isFinishing)
        assertFalse(SettingsCache.isAgreementOpen())
    }

    /** The guide's last page leads to the main screen. */
    @Test
    fun theGuideLeadsToTheMainScreen() {
        val guide = open("/main/activity/guide")
        guide.findViewById<TextView>(R.id.tvContinue).performClick()
        assertTrue(nextScreen() is MainActivity)
        assertTrue(guide.isFinishing)
    }

    /** The main screen switches tabs and loads the server's settings at start. */
    @Test
    fun theMainScreenSwitchesTabsAndLoadsRemoteConfig() {
        val main = mainScreen()
        assertEquals(0, main.currentPageIndex)
        main.findViewById<TextView>(R.id.tabMy).performClick()
        assertEquals(4, main.currentPageIndex)
        waitFor { Hawk.contains("privacyAgreementUrl") }
    }
}
