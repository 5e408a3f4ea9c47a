/*
 * Tests the store page's call button, slide-to-help, photo banner and the panel shown after a
 * scan. Many of these views sit inside the page's RecyclerView, so find() lays the window out
 * before each lookup. helperCount reads the server's count, so the expected labels are worked out
 * from it rather than fixed. Scan tests sign in, open the page with fromScan true and go through
 * the storeScan and confirmStore dialogs in that order.
 */
package cn.lanlarex.yfkb.merchant

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.AppModule
import cn.bingoogolapple.bgabanner.BGABanner
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.testing.relayout
import cn.lanlarex.yfkb.testing.signIn
import cn.lanlarex.yfkb.testing.waitForText
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.open
import cn.lanlarex.yfkb.testing.nextScreen
import cn.lanlarex.yfkb.testing.visibleTexts
import cn.lanlarex.yfkb.testing.waitFor
import cn.lanlarex.yfkb.view.activity.MerchantDetailsActivity
import cn.lanlarex.yfkb.view.activity.PayByStoreValueActivity
import cn.lanlarex.yfkb.widget.SlideToHelpView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import cn.lanlarex.yfkb.testing.dialog
import cn.lanlarex.yfkb.testing.started
import cn.lanlarex.yfkb.testing.lastToast

/** The store page's call, help, photo and scan panel. */
@RunWith(AppTestRunner::class)
class MerchantPageTest {

    /**
     * fromScan is always passed, false by default, so only the scan tests get the scan panel.
     */
    private fun details(storeId: String, fromScan: Boolean = false) =
        open("/main/activity/merchant/details", "storeId" to storeId, "fromScan" to fromScan) as MerchantDetailsActivity

    /**
     * Rows of the RecyclerView exist only after layout passes, so the decor view is laid out first
     * and the id is then searched inside the list.
     */
    private fun <T : View> MerchantDetailsActivity.find(id: Int): T {
        relayout(window.decorView)
        return findViewById<RecyclerView>(R.id.recyclerView).findViewById(id)
    }

    /** The store's help count, asked of the server. */
    private fun helperCount(storeId: String) = AppModule.merchantService.getStoreDetails(storeId, "", "").blockingFirst().data.assistCount

    /** The phone button opens the dialer with the store's number. */
    @Test
    fun thePhoneButtonCallsTheStore() {
        val page = details("50001")
        page.waitForText("成都市锦江区春熙路12号")
        page.find<View>(R.id.ibCall).performClick()
        // started() gives the intent the click launched; its data must be the store's tel: URI.
        assertEquals("tel:028-80000001", started()!!.data.toString())
    }

    /** Sliding helps the store; the count follows the server; a second help is refused. */
    @Test
    fun slidingHelpsTheStoreOnce() {
        signIn("13800000001")
        // Starting from the server's count keeps the test independent of earlier helps. For
        // example, 4 before means the label with 4, then 5 after sliding.
        val before = helperCount("50003")
        val page = details("50003")
        page.waitForText(page.getString(R.string.store_helper_count, before))
        // dealActionUp(true) is called directly, finishing the slide without touch events.
        page.find<SlideToHelpView>(R.id.slideToHelp).dealActionUp(true)
        page.waitForText(page.getString(R.string.store_helper_count, before + 1))
        assertEquals(before + 1, helperCount("50003"))
        // A fresh page for the same store must show the raised count; sliding again must give the
        // already-helped toast.
        val again = details("50003")
        again.waitForText(again.getString(R.string.store_helper_count, before + 1))
        again.find<SlideToHelpView>(R.id.slideToHelp).dealActionUp(true)
        waitFor { lastToast() == "您已助力过该门店" }
    }

    /** A signed-out user is asked to sign in first. */
    @Test
    fun helpingNeedsSigningIn() {
        val page = details("50003")
        page.waitForText("青柠健身(天府广场店)")
        // Not signed in, so the slide is expected to open the loginPrompt dialog instead of
        // helping.
        page.find<SlideToHelpView>(R.id.slideToHelp).dealActionUp(true)
        assertTrue(visibleTexts(dialog(page, "loginPrompt").requireView()).contains("立即登录"))
    }

    /** A photo opens the full-screen preview. */
    @Test
    fun aPhotoOpensThePreview() {
        val page = details("50001")
        page.waitForText("禾木咖啡储值卡")
        // The banner's first child holds its pages; the first of them is the first photo, laid out
        // before the click.
        val pages = page.find<BGABanner>(R.id.banner).getChildAt(0) as ViewGroup
        relayout(page.window.decorView)
        pages.getChildAt(0).performClick()
        // The preview is matched by class name only.
        assertEquals("com.luck.picture.lib.PictureExternalPreviewActivity", started()!!.component!!.className)
    }

    /** After a scan a signed-in user is offered the cards that pay there. */
    @Test
    fun aScanOffersTheCardsThatPayThere() {
        signIn("13800000001")
        val page = details("50001", fromScan = true)
        // After a scan, the storeScan dialog lists the store's cards whose names start with the
        // card name.
        assertTrue(visibleTexts(dialog(page, "storeScan").requireView()).any { it.startsWith("禾木咖啡储值卡") })
    }

    /** The picked card's payment follows once the user confirms this store. */
    @Test
    fun aPickedCardPaysOnceTheStoreIsConfirmed() {
        signIn("13800000001")
        val page = details("50001", fromScan = true)
        val cards = dialog(page, "storeScan").requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The card list in the dialog fills asynchronously, so the click waits for a first row.
        waitFor { cards.childCount > 0 }
        cards.getChildAt(0).performClick()
        val confirm = dialog(page, "confirmStore").requireView()
        // The exact texts, in order: the prompt, the cancel button and the pay button.
        assertEquals(listOf("请确认您正在该门店消费", "取消", "确认付款"), visibleTexts(confirm))
        confirm.findViewById<View>(R.id.btnRight).performClick()
        // Only the right button, the pay confirmation, leads on to the stored-value payment
        // screen.
        assertTrue(nextScreen() is PayByStoreValueActivity)
    }
}
