package cn.lanlarex.yfkb.message

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di.AppModule
import app.localcache.UserCache
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.testing.signIn
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.open
import cn.lanlarex.yfkb.testing.visibleTexts
import cn.lanlarex.yfkb.testing.waitFor
import cn.lanlarex.yfkb.view.activity.MessageActivity
import cn.lanlarex.yfkb.view.activity.MessageListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import cn.lanlarex.yfkb.testing.lastToast
import cn.lanlarex.yfkb.testing.started
import cn.lanlarex.yfkb.testing.mainScreen
import cn.lanlarex.yfkb.view.activity.ReadyLoginActivity

@RunWith(AppTestRunner::class)
class MessageTest {

    private fun unread() = AppModule.paymentService.hasMessage().blockingFirst().data.exist

    /** The centre shows each module with its last message. */
    @Test
    fun theMessageCentreShowsTheModules() {
        signIn("13800000001")
        val centre = open("/main/activity/auth/message") as MessageActivity
        waitFor { centre.adapter.data.isNotEmpty() }
        assertTrue(visibleTexts(centre).containsAll(listOf("账户通知", "我的关注", "全部已读", "活动消息")))
        assertTrue(visibleTexts(centre).any { it.startsWith("9.9元") })
    }

    /** "全部已读" marks everything read on the server and clears the dots. */
    @Test
    fun allMessagesAreMarkedRead() {
        signIn("13800000002")
        assertTrue(unread())
        val centre = open("/main/activity/auth/message") as MessageActivity
        waitFor { centre.messageModuleBean != null }
        assertEquals(View.VISIBLE, centre.findViewById<View>(R.id.ivAccount).visibility)
        centre.findViewById<View>(R.id.llAllRead).performClick()
        waitFor { lastToast() == "已标记全部已读" }
        assertEquals(View.INVISIBLE, centre.findViewById<View>(R.id.ivAccount).visibility)
        assertFalse(unread())
    }

    /** A module's messages are listed in the row layout the centre chose; reading them marks them read. */
    @Test
    fun aModulesMessagesAreListed() {
        signIn("13800000001")
        val list = open("/main/activity/auth/message/list", "itemLayoutId" to R.layout.item_message_list_top_img,
            "title" to "活动消息", "moduleId" to "3") as MessageListActivity
        waitFor { list.adapter.data.isNotEmpty() }
        assertTrue(visibleTexts(list).containsAll(listOf("活动消息", "新人体验卡", "9.9元吃两碗招牌小面。")))
        val row = list.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)
        assertTrue(row.findViewById<View>(R.id.ivImage) != null)
        val modules = AppModule.paymentService.getMessageModule().blockingFirst().data
        assertEquals("1", modules.resultList.single { it.moduleId == "3" }.status)
    }

    /** With an expired login the server refuses the list and the screen says so. */
    @Test
    fun aRefusedListIsReported() {
        UserCache.saveToken("expired")
        val list = open("/main/activity/auth/message/list", "title" to "账户通知", "moduleId" to "1") as MessageListActivity
        waitFor { lastToast() == "登录已过期，请重新登录" }
        assertTrue(list.adapter.data.isEmpty())
        // The app's answer to an expired login: the login screen opens.
        started(ReadyLoginActivity::class.java)
    }

    /** When the My tab shows, the main screen asks the server about unread messages and the dot shows. */
    @Test
    fun unreadMessagesShowOnTheMyTab() {
        signIn("13800000001")
        val main = mainScreen(R.id.tabMy)
        waitFor { main.findViewById<View>(R.id.ivHaveMsg).visibility == View.VISIBLE }
    }
}
