/*
 * Drives the account screens against the test server: Settings, nickname editing, logout, avatar
 * upload, the identity verification pages and invitation codes. Every test signs in first, with a
 * fixed mobile number or one from newMobile(). It then reaches a screen either by route string
 * through open or by a click followed by nextScreen. It waits with waitFor until the data that
 * loads asynchronously shows in the views, and only then asserts. Several tests check both the
 * view and UserCache, so the text on screen and the cached user info must agree after the server
 * replies.
 */
package cn.lanlarex.yfkb.account

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.localcache.UserCache
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.open
import cn.lanlarex.yfkb.testing.nextScreen
import cn.lanlarex.yfkb.testing.signIn
import cn.lanlarex.yfkb.testing.waitFor
import cn.lanlarex.yfkb.view.activity.InvitationCodeActivity
import cn.lanlarex.yfkb.view.activity.ReadyVerifyActivity
import cn.lanlarex.yfkb.view.activity.SettingActivity
import cn.lanlarex.yfkb.view.activity.UserHeadActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import java.io.File
import cn.lanlarex.yfkb.testing.mainScreen
import cn.lanlarex.yfkb.testing.lastToast

@RunWith(AppTestRunner::class)
class ProfileTest {

    /** Settings, from the My tab, shows the nickname and the bound phone from the server. */
    @Test
    fun settingsShowTheProfile() {
        signIn("13800000001")
        // Settings is reached through the My tab's ibSetting button rather than by route, so the
        // navigation from the tab is covered as well.
        mainScreen(R.id.tabMy).findViewById<View>(R.id.ibSetting).performClick()
        val setting = nextScreen() as SettingActivity
        // The phone row is filled from the server, so once it shows the signed-in number the
        // profile has arrived and the name row can be read.
        waitFor { setting.findViewById<TextView>(R.id.tvPhone).text.toString() == "13800000001" }
        // The expected nickname comes from UserCache instead of a literal, so the test holds for
        // whatever nickname the server holds for this user.
        assertEquals(UserCache.getUserInfo()!!.nickname, setting.findViewById<TextView>(R.id.tvName).text.toString())
    }

    /** A new nickname is saved on the server and shown; an empty one keeps the dialog open. */
    @Test
    fun nicknameIsChanged() {
        signIn(newMobile())
        // The cast fails the test if the route opens any activity other than SettingActivity.
        val setting = open("/main/activity/setting") as SettingActivity
        waitFor { setting.findViewById<TextView>(R.id.tvPhone).text.isNotEmpty() }
        setting.findViewById<View>(R.id.layoutName).performClick()
        // Under Robolectric, getLatestDialog returns the dialog most recently shown, here the one
        // opened by the name row.
        val dialog = ShadowDialog.getLatestDialog()
        val input = dialog.findViewById<EditText>(R.id.etInput)
        input.setText("")
        dialog.findViewById<Button>(R.id.btn_right).performClick()
        // An empty nickname is refused: the dialog is still showing after the right button is
        // pressed.
        assertTrue(dialog.isShowing)
        input.setText("新名字")
        dialog.findViewById<Button>(R.id.btn_right).performClick()
        // The rename is checked in two places, on screen after the reply and in UserCache below,
        // so both must be updated.
        waitFor { setting.findViewById<TextView>(R.id.tvName).text.toString() == "新名字" }
        assertEquals("新名字", UserCache.getUserInfo()!!.nickname)
    }

    /** Logging out after confirming clears the session and closes Settings. */
    @Test
    fun logoutClearsTheSession() {
        signIn("13800000003")
        val setting = open("/main/activity/setting") as SettingActivity
        // This click only asks for confirmation; the session is cleared after the 确定 button of
        // that dialog.
        setting.findViewById<View>(R.id.layoutLogout).performClick()
        dialogButton("确定").performClick()
        waitFor { setting.isFinishing }
        // The token and the cached user info are checked separately, so a logout that drops only
        // one of them fails.
        assertFalse(UserCache.hasToken())
        assertFalse(UserCache.hasUserInfo())
    }

    /** From the Settings head row, a picked and cropped picture is uploaded and becomes the avatar. */
    @Test
    fun avatarIsChanged() {
        signIn(newMobile())
        val setting = open("/main/activity/setting") as SettingActivity
        setting.findViewById<View>(R.id.layoutHead).performClick()
        val head = nextScreen() as UserHeadActivity
        head.findViewById<View>(R.id.ibMenu).performClick()
        // The menu is a fragment found by head.TAG, and its view only exists once it has been
        // added, so the wait comes before any lookup inside it.
        waitFor { head.supportFragmentManager.findFragmentByTag(head.TAG)?.view != null }
        head.supportFragmentManager.findFragmentByTag(head.TAG)!!.requireView().findViewById<View>(R.id.tvTencent).performClick()
        // The picker's part: it hands back the cropped picture.
        val crop = File(head.cacheDir, "crop.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The cropped file is handed to PictureSelectionConfig.listener as the picker's result;
        // three arbitrary bytes are enough because only the resulting avatar URL is checked.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { cutPath = crop.path }))
        // Success is read from the cached user, not the screen: its avatarurl must come to contain
        // /img/avatar- after the upload.
        waitFor { UserCache.getUserInfo()!!.avatarurl.contains("/img/avatar-") }
    }

    /** The prompt stays for an unverified user and closes for a verified one. */
    @Test
    fun readyVerifyClosesOnceVerified() {
        signIn("13800000002")
        val unverified = open("/main/activity/auth/ready_verify") as ReadyVerifyActivity
        // For the unverified user (isIdentify "0"), isFinishing is checked only after the progress
        // has gone, so the screen has had its chance to close before the test concludes that it
        // stays.
        waitFor { UserCache.getUserInfo()!!.isIdentify == "0" && !unverified.isProgressShowing }
        assertFalse(unverified.isFinishing)
        // Signing in again inside the same test replaces the session, and the second screen is
        // opened fresh so it reads the verified user.
        signIn("13800000001")
        val verified = open("/main/activity/auth/ready_verify")
        waitFor { verified.isFinishing }
    }

    /** The verification page shows the real name and the masked ID number. */
    @Test
    fun verifyStatusShowsTheRealName() {
        signIn("13800000001")
        val status = open("/main/activity/auth/verify_status")
        // The other fields are asserted without waits of their own, so they are expected in the
        // same update as the name.
        waitFor { status.findViewById<TextView>(R.id.tvName).text.toString() == "林一" }
        // The ID number is masked to 18 characters: the first four and last four digits are kept
        // and the ten in between become asterisks.
        assertEquals("5101**********1234", status.findViewById<TextView>(R.id.tvIdCard).text.toString())
        assertEquals("已认证", status.findViewById<TextView>(R.id.tvStatusIdCard).text.toString())
        assertEquals("已实名", status.findViewById<TextView>(R.id.tvStatus).text.toString())
    }

    /** An unverified user without a bank card is offered both steps. */
    @Test
    fun verifyStatusOffersTheMissingSteps() {
        signIn("13800000002")
        val status = open("/main/activity/auth/verify_status")
        // User 13800000002 has neither identity verification nor a bank card, so both status rows
        // show their action labels instead of a done state.
        waitFor { status.findViewById<TextView>(R.id.tvStatusIdCard).text.toString() == "去认证" }
        assertEquals("去绑定", status.findViewById<TextView>(R.id.tvStatusBankCard).text.toString())
    }

    /** My code is shown and copied; an inviter's code is entered once; a short one is refused. */
    @Test
    fun invitationCode() {
        signIn(newMobile())
        val screen = open("/main/activity/auth/invitation")
        val mine = screen.findViewById<TextView>(R.id.tvMyInvitationCode)
        waitFor { mine.text.isNotEmpty() }
        // Tapping the card copies the user's own code; the clipboard's first item must equal the
        // text shown.
        screen.findViewById<View>(R.id.cardView).performClick()
        val clip = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(mine.text.toString(), clip.primaryClip!!.getItemAt(0).text.toString())

        screen.findViewById<View>(R.id.tvTabEdit).performClick()
        val input = screen.findViewById<EditText>(R.id.etInvitation)
        val commit = screen.findViewById<TextView>(R.id.btnCommit)
        // A three-character code is refused with the 邀请码错误 toast.
        input.setText("LIN")
        commit.performClick()
        assertEquals("邀请码错误", lastToast())
        input.setText("LIN001")
        commit.performClick()
        // After a six-character code is accepted, the input is disabled and the commit button
        // gone, so an inviter's code can be entered only once.
        waitFor { !input.isEnabled }
        assertEquals(View.GONE, commit.visibility)
    }

    /** A new user's code is one that another new user can enter. */
    @Test
    fun aNewUsersCodeCanBeEntered() {
        signIn("13900000011")
        ARouter.getInstance().build("/main/activity/auth/invitation").navigation()
        // The first user's generated code is kept as a view reference and read again after the
        // second sign-in.
        val code = nextScreen().findViewById<TextView>(R.id.tvMyInvitationCode)
        waitFor { code.text.isNotEmpty() }
        signIn("13900000012")
        ARouter.getInstance().build("/main/activity/auth/invitation").navigation()
        val screen = nextScreen() as InvitationCodeActivity
        // Waits for the screen's own invitation data before switching to the entry tab.
        waitFor { screen.invitationCodeBean != null }
        screen.findViewById<View>(R.id.tvTabEdit).performClick()
        screen.findViewById<EditText>(R.id.etInvitation).setText(code.text)
        screen.findViewById<View>(R.id.btnCommit).performClick()
        // As in invitationCode, acceptance shows as a disabled input.
        waitFor { !screen.findViewById<EditText>(R.id.etInvitation).isEnabled }
    }
}
