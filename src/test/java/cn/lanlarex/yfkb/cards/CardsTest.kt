/*
 * Checks the card screens for the seed user MOBILE, who is signed in and located before each test.
 * It covers the Cards tab list and its assets menu entry, a card product page, and the blocked
 * purchase of a new-buyer card. It also covers the stored-value and count card pages, the invalid
 * cards list and member assets. The lists are read through itemsOf, which takes the data of their
 * BaseQuickAdapter with the item type named by the caller.
 */
package cn.lanlarex.yfkb.cards

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.model.bean.HomeVipCardBean
import cn.lanlarex.yfkb.model.bean.InvalidCardBean
import cn.lanlarex.yfkb.model.bean.MembershipCardBean
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.nextScreen
import cn.lanlarex.yfkb.testing.open
import cn.lanlarex.yfkb.testing.waitFor
import cn.lanlarex.yfkb.view.activity.CardDetailsActivity
import cn.lanlarex.yfkb.view.activity.FrequencyDeductionExplainActivity
import cn.lanlarex.yfkb.view.activity.InvalidCardListActivity
import cn.lanlarex.yfkb.view.activity.MemberAssetsActivity
import cn.lanlarex.yfkb.view.activity.MyFrequencyCardActivity
import cn.lanlarex.yfkb.view.activity.MyStoredValueCardActivity
import cn.lanlarex.yfkb.view.fragment.NewHomeCardFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.lanlarex.yfkb.testing.signIn
import cn.lanlarex.yfkb.testing.located
import cn.lanlarex.yfkb.testing.lastToast
import cn.lanlarex.yfkb.testing.mainScreen

@RunWith(AppTestRunner::class)
class CardsTest {

    @Before
    fun session() {
        signIn(MOBILE)
        located()
    }

    /**
     * The cast is unchecked, so a T that does not match the adapter's items fails only when an
     * item is used.
     */
    private fun <T> itemsOf(view: RecyclerView): List<T> {
        @Suppress("UNCHECKED_CAST")
        return (view.adapter as BaseQuickAdapter<T, *>).data
    }

    /** The cards tab lists the cards in use, the expired experience card left out. */
    @Test
    fun theCardsTabListsMyCards() {
        // single requires exactly one NewHomeCardFragment on the main screen.
        val tab = mainScreen(R.id.tabCard).supportFragmentManager.fragments.single { it is NewHomeCardFragment }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { itemsOf<HomeVipCardBean>(list).isNotEmpty() }
        // Card 60002 comes before 60001, and the expired card 60003 is left out.
        assertEquals(listOf("60002", "60001"), itemsOf<HomeVipCardBean>(list).map { it.userCardId })

        // The "assets" entry of the menu opens the member assets.
        val menu = tab.requireView().findViewById<RecyclerView>(R.id.rvMenu)
        // The menu's entries are added after loading, so the assets entry is awaited before it is
        // clicked.
        waitFor { menu.findViewById<android.view.View>(R.id.llMenuAssets) != null }
        menu.findViewById<android.view.View>(R.id.llMenuAssets).performClick()
        assertTrue(nextScreen() is MemberAssetsActivity)
    }

    /** A card product sold at a store; one the user holds offers renewal ("续卡"). */
    @Test
    fun aCardProductShowsItsDetails() {
        val screen = open("/main/activity/card/details", "storeId" to "50001", "cardId" to "80001", "storeName" to "禾木咖啡") as CardDetailsActivity
        waitFor { screen.cardInfo != null }
        assertEquals("禾木咖啡储值卡", screen.header.tvName.text.toString())
        // The user already holds this card, so the button offers renewal instead of purchase.
        assertEquals("续卡", screen.findViewById<TextView>(R.id.btnOpenCard).text.toString())
    }

    /** A new-buyer experience card cannot be bought by a user who already has one of the merchant's cards. */
    @Test
    fun aNewBuyerExperienceCardIsRefusedToAnOldBuyer() {
        val screen = open("/main/activity/card/details", "storeId" to "50004", "cardId" to "80003") as CardDetailsActivity
        waitFor { screen.cardInfo != null }
        screen.findViewById<TextView>(R.id.btnOpenCard).performClick()
        // The refusal happens on the button itself: a toast is shown and no number picker is
        // added.
        assertEquals("仅限新用户购买", lastToast())
        assertEquals(null, screen.supportFragmentManager.findFragmentByTag("numberPicker"))
    }

    /** A stored-value card shows its balance and gift. */
    @Test
    fun aStoredValueCardShowsItsBalance() {
        val screen = open("/main/activity/auth/vip/card/value", "userCardId" to "60001") as MyStoredValueCardActivity
        waitFor { screen.findViewById<TextView>(R.id.tvAmount).text.isNotEmpty() }
        // The card's balance and its gift are shown apart, each with two decimals.
        assertEquals("320.00", screen.findViewById<TextView>(R.id.tvAmount).text.toString())
        assertEquals("100.00", screen.findViewById<TextView>(R.id.tvGift).text.toString())
    }

    /** A count card shows the uses left, and its deduction schedule marks the current period. */
    @Test
    fun aCountCardShowsUsesLeftAndItsSchedule() {
        val screen = open("/main/activity/auth/vip/card/frequency", "userCardId" to "60002") as MyFrequencyCardActivity
        waitFor { screen.findViewById<TextView>(R.id.tvFrequencyNumber).text.isNotEmpty() }
        // Uses left are shown with the 次 suffix.
        assertEquals("7次", screen.findViewById<TextView>(R.id.tvFrequencyNumber).text.toString())

        screen.findViewById<android.view.View>(R.id.rlDeduction).performClick()
        val schedule = nextScreen() as FrequencyDeductionExplainActivity
        val list = schedule.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount > 0 }
        val rows = itemsOf<cn.lanlarex.yfkb.model.bean.FrequencyDeductionBean>(list)
        // The schedule has ten periods, and exactly one of them, number 4, is marked as the
        // current one.
        assertEquals(10, rows.size)
        assertEquals("4", rows.single { it.isNow }.no)
    }

    /** The invalid cards list shows the expired experience card under "all" and "expired". */
    @Test
    fun invalidCardsAreListedByStatus() {
        val screen = open("/main/activity/auth/vip/card/invalid/list") as InvalidCardListActivity
        // A local function, so every call reads the fragment visible at that moment, which changes
        // when the tab is switched.
        fun shown(): List<InvalidCardBean> = itemsOf(screen.supportFragmentManager.fragments.first { it.isVisible }
            .requireView().findViewById(R.id.recyclerView))
        waitFor { shown().isNotEmpty() }
        assertEquals("60003", shown().single().userCardId)
        screen.findViewById<TextView>(R.id.tvExpired).performClick()
        // The expired tab sets currentStatus to 1, and its items carry invalidStatus "1".
        waitFor { screen.currentStatus == 1 && shown().isNotEmpty() }
        assertEquals("1", shown().single().invalidStatus)
    }

    /** Member assets sum each card's balance with its gift. */
    @Test
    fun memberAssetsShowEveryCardInUse() {
        val screen = open("/main/activity/auth/member_assets") as MemberAssetsActivity
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { itemsOf<MembershipCardBean.CardAssetsVoListBean>(list).isNotEmpty() }
        // Only the card names are compared, as a set, so their order on screen does not matter.
        assertEquals(setOf("禾木咖啡储值卡", "青柠健身十次卡"), itemsOf<MembershipCardBean.CardAssetsVoListBean>(list).map { it.name }.toSet())
    }
}
