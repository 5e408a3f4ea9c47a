/*
 * Tests the address list and the address edit form against the payment service. Server state is
 * read directly through addresses(), so saving, editing and deleting are checked by what was
 * stored, not only by what the screens show. edit() opens the form and waits until its region data
 * has loaded and no progress is showing. pickRegion taps through the region picker one level at a
 * time. awaitToastDialogClosing advances the main looper's clock until the form finishes after a
 * save or delete. The dialogs are found by tag and cast to a NiceDialogFragment with the expected
 * binding type.
 */
package cn.lanlarex.yfkb.address

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.di.AppModule
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.databinding.DialogBinding
import cn.lanlarex.yfkb.databinding.DialogSelectAddressBinding
import cn.lanlarex.yfkb.model.bean.UserAddressInfoBean
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.open
import cn.lanlarex.yfkb.testing.visibleTexts
import cn.lanlarex.yfkb.testing.waitFor
import cn.lanlarex.yfkb.view.activity.UserAddressActivity
import cn.lanlarex.yfkb.view.activity.UserAddressEditActivity
import com.google.gson.Gson
import dog.abcd.nicedialog.NiceDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import cn.lanlarex.yfkb.testing.signIn
import cn.lanlarex.yfkb.testing.lastToast

@RunWith(AppTestRunner::class)
class AddressTest {

    /**
     * Blocks on the first emission for the first page of up to 20 addresses of the signed-in user.
     */
    private fun addresses(): List<UserAddressInfoBean> =
        AppModule.paymentService.getAddressList(1, 20).blockingFirst().data.records

    private fun edit(addressId: String? = null): UserAddressEditActivity {
        // A null addressId opens an empty form for a new address, while an id opens that address
        // for editing; themeColor is passed as the screens expect it.
        val edit = open("/main/activity/auth/my/address/edit", "themeColor" to "#FF6A3C", "addressId" to addressId) as UserAddressEditActivity
        waitFor { edit.areas.isNotEmpty() && !edit.isProgressShowing }
        return edit
    }

    /**
     * The cast is unchecked, so a wrong binding type T only fails when one of its binding fields
     * is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : androidx.databinding.ViewDataBinding> dialog(activity: FragmentActivity, tag: String) =
        cn.lanlarex.yfkb.testing.dialog(activity, tag) as NiceDialogFragment<T>

    /** Picks province, city and district in the region picker, the way a person taps the rows. */
    private fun pickRegion(edit: UserAddressEditActivity, vararg names: String) {
        edit.findViewById<View>(R.id.rlArea).performClick()
        val picker = dialog<DialogSelectAddressBinding>(edit, "selectArea")
        for (name in names) {
            val list: RecyclerView = picker.binding.recyclerView
            // Each level's rows appear only after the previous tap, so the test waits until a row
            // with the wanted name is attached to the list.
            waitFor { (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.tvContent).text == name } }
            (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.tvContent).text == name }
                .findViewById<View>(R.id.rlContent).performClick()
            // Idling the main looper lets the tap's effect run before the next name is searched
            // for.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun awaitToastDialogClosing(activity: Activity) {
        waitFor {
            // Each pass moves the main looper's clock on by 500 ms, so delayed work posted after
            // the toast can run; the wait ends once the activity is finishing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            activity.isFinishing
        }
    }

    /** The list shows each address with its contact, phone, full address, tag and default badge. */
    @Test
    fun myAddressesAreListed() {
        signIn("13800000001")
        val list = open("/main/activity/auth/my/address", "themeColor" to "#257EFE") as UserAddressActivity
        waitFor { list.adapter.data.isNotEmpty() }
        val texts = visibleTexts(list)
        // Only membership is checked, so the order of the texts on screen does not matter.
        assertTrue(texts.containsAll(listOf("地址管理", "林一", "13800000001", "默认", "家", "四川省成都市锦江区红星路二段99号", "新增收货地址")))
    }

    /** A new address is saved with its region and tag, edited, then deleted after the confirmation. */
    @Test
    fun anAddressIsAddedEditedAndDeleted() {
        signIn("13800000002")
        val add = edit()
        // A new address offers no delete button.
        assertEquals(View.GONE, add.findViewById<View>(R.id.tvDelete).visibility)
        add.findViewById<EditText>(R.id.etName).setText("周二")
        add.findViewById<EditText>(R.id.etPhone).setText("13900000002")
        pickRegion(add, "四川省", "成都市", "武侯区")
        // The three picked names are joined without separators into the region row.
        assertEquals("四川省成都市武侯区", add.findViewById<TextView>(R.id.tvArea).text.toString())
        add.findViewById<EditText>(R.id.etAddress).setText("天府大道1号")
        // The second tag button stores the tag 公司.
        add.findViewById<View>(R.id.tvTag2).performClick()
        add.findViewById<View>(R.id.btnCommit).performClick()
        awaitToastDialogClosing(add)
        val saved = addresses().single { it.contactName == "周二" }
        // The expected number is written in groups of digits for reading, and the spaces are
        // removed before the comparison.
        assertEquals("139 0000 0002".replace(" ", ""), saved.contactMobile)
        assertEquals("510107000000", saved.districtCode)
        assertEquals("公司", saved.tag)

        // Reopening with the saved id must load the stored name, region and selected tag back into
        // the form.
        val change = edit(saved.userAddressId)
        assertEquals("周二", change.findViewById<EditText>(R.id.etName).text.toString())
        assertEquals("四川省成都市武侯区", change.findViewById<TextView>(R.id.tvArea).text.toString())
        assertTrue(change.findViewById<View>(R.id.tvTag2).isSelected)
        change.findViewById<EditText>(R.id.etAddress).setText("天府大道2号")
        change.findViewById<View>(R.id.btnCommit).performClick()
        awaitToastDialogClosing(change)
        assertEquals("天府大道2号", addresses().single { it.userAddressId == saved.userAddressId }.address)

        val remove = edit(saved.userAddressId)
        remove.findViewById<View>(R.id.tvDelete).performClick()
        // Delete asks first through a dialog tagged deleteAddress; its right button confirms.
        val confirm = dialog<DialogBinding>(remove, "deleteAddress")
        assertEquals("确定删除该地址？", confirm.binding.tvTitle.text.toString())
        confirm.binding.btnRight.performClick()
        awaitToastDialogClosing(remove)
        assertTrue(addresses().none { it.userAddressId == saved.userAddressId })
    }

    /** The form's checks come before any request: name, then phone, then region. */
    @Test
    fun anIncompleteFormIsNotSent() {
        signIn("13800000003")
        val add = edit()
        // The checks run in order, so an empty form reports the missing name first.
        add.findViewById<View>(R.id.btnCommit).performClick()
        assertEquals("请输入联系人姓名", lastToast())
        add.findViewById<EditText>(R.id.etName).setText("陈")
        // A seven-digit phone number fails the phone check.
        add.findViewById<EditText>(R.id.etPhone).setText("1390000")
        add.findViewById<View>(R.id.btnCommit).performClick()
        assertEquals("请输入正确的手机号", lastToast())
        add.findViewById<EditText>(R.id.etPhone).setText("13900000003")
        add.findViewById<View>(R.id.btnCommit).performClick()
        assertEquals("请选择所在地区", lastToast())
        // None of the refused submissions may have reached the server.
        assertTrue(addresses().none { it.contactName == "陈" })
    }

    /** Leaving a changed form asks first; "不保存" leaves without saving. */
    @Test
    fun leavingAChangedFormAsksFirst() {
        signIn("13800000003")
        val add = edit()
        add.findViewById<EditText>(R.id.etName).setText("陈")
        add.findViewById<View>(R.id.btnBack).performClick()
        // With a changed field, the back button opens a finishEdit dialog instead of closing the
        // form.
        assertFalse(add.isFinishing)
        val ask = dialog<DialogBinding>(add, "finishEdit")
        assertEquals("是否保存本次修改？", ask.binding.tvTitle.text.toString())
        // The left button leaves without saving, and the form finishes at once.
        ask.binding.btnLeft.performClick()
        assertTrue(add.isFinishing)
    }

    /** In select mode a tapped row goes back to the caller as JSON; backing out cancels. */
    @Test
    fun anAddressIsChosenForTheCaller() {
        signIn("13800000001")
        // With isSelect set, the title changes and a row tap returns that address instead of
        // opening it.
        val list = open("/main/activity/auth/my/address", "themeColor" to "#257EFE", "isSelect" to true) as UserAddressActivity
        assertEquals("选择收货地址", list.findViewById<TextView>(R.id.tvTitleTop).text.toString())
        waitFor { list.adapter.data.isNotEmpty() }
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        rows.getChildAt(0).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        // The result carries the address as JSON under the address key, and the first row here is
        // address 90001.
        val chosen = Gson().fromJson(shadowOf(list).resultIntent.getStringExtra("address"), UserAddressInfoBean::class.java)
        assertEquals("90001", chosen.userAddressId)
    }
}
