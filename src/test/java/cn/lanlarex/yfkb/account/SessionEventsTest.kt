/*
 * Checks that signing in and out reach screens that are already open. The main activity is taken
 * before the session changes and inspected afterwards without being reopened. Logging out from
 * Settings must empty the My tab. An SMS login, started from the Cards tab, must fill that tab's
 * card list.
 */
package cn.lanlarex.yfkb.account

import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.mainScreen
import cn.lanlarex.yfkb.testing.nextScreen
import cn.lanlarex.yfkb.testing.signIn
import cn.lanlarex.yfkb.testing.waitFor
import cn.lanlarex.yfkb.view.activity.LoginActivity
import cn.lanlarex.yfkb.view.activity.LoginCodeActivity
import cn.lanlarex.yfkb.view.activity.ReadyLoginActivity
import cn.lanlarex.yfkb.view.fragment.NewHomeCardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class SessionEventsTest {

    /** Logging out from Settings leaves the My tab as it starts signed out: no name, no amounts. */
    @Test
    fun loggingOutEmptiesTheMyTab() {
        signIn("13800000001")
        val main = mainScreen(R.id.tabMy)
        // The wallet amount is awaited first, so the later 0.00 is a real reset and not a screen
        // that never loaded.
        waitFor { main.findViewById<TextView>(R.id.tvAmount).text.toString() == "500.00" }
        main.findViewById<View>(R.id.ibSetting).performClick()
        val setting = nextScreen()
        setting.findViewById<View>(R.id.layoutLogout).performClick()
        dialogButton("确定").performClick()
        // Both conditions must hold: Settings has closed, and the nickname on the main screen left
        // behind it has been emptied.
        waitFor { setting.isFinishing && main.findViewById<TextView>(R.id.tvNickName).text.isEmpty() }
        assertEquals("0.00", main.findViewById<TextView>(R.id.tvAmount).text.toString())
    }

    /** The Cards tab, signed out, leads to login; after an SMS login it lists the user's cards without a pull. */
    @Test
    fun signingInFromTheCardsTabListsTheCards() {
        val main = mainScreen(R.id.tabCard)
        // Signed out, the Cards tab starts ReadyLoginActivity and then LoginActivity, in that
        // order.
        assertTrue(nextScreen() is ReadyLoginActivity)
        val login = nextScreen() as LoginActivity
        login.findViewById<EditText>(R.id.etPhone).setText("13800000001")
        login.findViewById<View>(R.id.btnLogin).performClick()
        val code = nextScreen() as LoginCodeActivity
        // The SMS code is taken from the test server's record for this number once it exists.
        waitFor { AppTestRunner.server.lastSmsCode("13800000001") != null }
        code.findViewById<EditText>(R.id.etCode).setText(AppTestRunner.server.lastSmsCode("13800000001"))
        code.findViewById<View>(R.id.btnLogin).performClick()
        // The fragment belongs to the main screen opened before the login, and its list must fill
        // without a pull to refresh.
        val tab = main.supportFragmentManager.fragments.filterIsInstance<NewHomeCardFragment>().single()
        waitFor { tab.adapter.data.isNotEmpty() }
        assertEquals(listOf("60002", "60001"), tab.adapter.data.map { it.userCardId })
        // Both login screens must have closed once the code login succeeds.
        assertTrue(code.isFinishing && login.isFinishing)
    }
}
