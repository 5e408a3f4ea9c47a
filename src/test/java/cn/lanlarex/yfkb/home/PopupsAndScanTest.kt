/*
 * Covers the main screen's popups and the QR scanner. The window ad and a signed-in user's alert
 * are found as dialogs by fragment tag. The scanner finishes unless the camera permission is
 * granted. Scanned text is passed to onScanQRCodeSuccess directly, without the camera.
 */
package cn.lanlarex.yfkb.home

import android.Manifest
import android.view.View
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.open
import cn.lanlarex.yfkb.testing.visibleTexts
import cn.lanlarex.yfkb.testing.waitFor
import cn.lanlarex.yfkb.view.activity.MerchantDetailsActivity
import cn.lanlarex.yfkb.view.activity.QrcodeZbarActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import cn.lanlarex.yfkb.testing.signIn
import cn.lanlarex.yfkb.testing.mainScreen
import cn.lanlarex.yfkb.testing.dialog
import cn.lanlarex.yfkb.testing.nextScreen

@RunWith(AppTestRunner::class)
class PopupsAndScanTest {

    /** The home window ad shows over the main screen; once closed, a signed-in user gets the alert, only once. */
    @Test
    fun theWindowAdAndTheUserAlertShowOnce() {
        // The alert is only for a signed-in user, so signing in comes before the main screen
        // opens.
        signIn("13800000001")
        val main = mainScreen()
        // The alert appears only after the window ad is closed with its ibClose button.
        dialog(main, "windowAd").requireView().findViewById<View>(R.id.ibClose).performClick()
        assertTrue(visibleTexts(dialog(main, "userAlert").requireView()).contains("欢迎使用"))
        // A second main screen in the same test: the alert was already shown, so closing the ad
        // here must not bring it back.
        val again = mainScreen()
        dialog(again, "windowAd").requireView().findViewById<View>(R.id.ibClose).performClick()
        // Absence cannot be waited for, so the check comes after a fixed pause and one more
        // waitFor pass.
        Thread.sleep(500)
        waitFor { true }
        assertNull(again.supportFragmentManager.findFragmentByTag("userAlert"))
    }

    /** Without the camera the scanner closes. */
    @Test
    fun theScannerNeedsTheCamera() {
        val scan = open("/main/activity/qrcode_zbar")
        // No permission has been granted, so the scanner is expected to finish as soon as it
        // opens.
        assertTrue(scan.isFinishing)
    }

    /** The camera alone is enough to scan, without the storage permission. */
    @Test
    fun theCameraAloneStartsTheScanner() {
        // Only CAMERA is granted; the scanner must stay open without READ_EXTERNAL_STORAGE.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val scan = open("/main/activity/qrcode_zbar")
        assertFalse(scan.isFinishing)
    }

    /** A store's code opens its page with the scan panel. */
    @Test
    fun aStoreCodeOpensTheStore() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        val scan = open("/main/activity/qrcode_zbar") as QrcodeZbarActivity
        // A JSON payload of type store. Its store_id becomes the store page's storeId, and the
        // page gets the fromScan extra.
        scan.onScanQRCodeSuccess("{\"type\":\"store\",\"params\":{\"store_id\":\"50004\"}}")
        val store = nextScreen() as MerchantDetailsActivity
        assertTrue(store.intent.getBooleanExtra("fromScan", false))
        assertEquals("50004", store.storeId)
        assertTrue(scan.isFinishing)
    }

    /** A share link of another kind is not ours and says so. */
    @Test
    fun aForeignShareCodeIsRejected() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        val scan = open("/main/activity/qrcode_zbar") as QrcodeZbarActivity
        // A share link of another kind. The scanner answers with a plain Dialog and no fragment
        // tag, so the latest ShadowDialog is searched for the message.
        scan.onScanQRCodeSuccess("https://h5.example/pages/share/share?p=9123")
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains("这不是我们的二维码，别扫错了哦～"))
    }
}
