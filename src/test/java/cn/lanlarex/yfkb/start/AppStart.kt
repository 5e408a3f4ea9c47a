/*
 * Launches WelcomeActivity and prints what the launcher and the following screen show, then checks
 * that the following screen is the privacy consent and that the launcher finishes.
 */
package cn.lanlarex.yfkb.start

import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.nextScreen
import cn.lanlarex.yfkb.testing.visibleTexts
import cn.lanlarex.yfkb.view.activity.PrivacyActivity
import cn.lanlarex.yfkb.view.activity.WelcomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The README's start: the host launches the launcher on a first run and the consent screen shows. */
@RunWith(AppTestRunner::class)
class AppStart {
    @Test
    fun launcherOpensTheConsentScreen() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        println("Launcher: ${welcome.javaClass.simpleName} ${visibleTexts(welcome)}")
        // nextScreen takes the intent WelcomeActivity started and builds that activity, so it sees
        // only what the launcher asked for.
        val screen = nextScreen()
        println("Screen: ${screen.javaClass.simpleName}")
        visibleTexts(screen).forEach { println("  $it") }
        assertTrue(screen is PrivacyActivity)
        assertTrue(welcome.isFinishing)
    }
}
