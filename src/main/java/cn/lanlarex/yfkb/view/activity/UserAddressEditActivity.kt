/*
 * Lets the user create or edit one contact address: name, phone, region, street detail, an
 * optional tag and a default flag. Startup runs readAreaList, which fills the shared areas tree
 * from AddressAreaLoader, or from getAreaList if that yields nothing or fails. Only after areas is
 * filled does getAddressInfo load an existing record, because it resolves the stored region codes
 * against that tree. The commit button validates the form, then saveInfo sends an add or edit
 * request; delete removes the record. Both post a refresh event and close via super.finish, while
 * the overridden finish compares the form with the loaded record and asks before discarding edits.
 */
package cn.lanlarex.yfkb.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import app.localcache.AreaListCache
import app.di.AppModule
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.model.bean.AddressAreaSelectBean
import cn.lanlarex.yfkb.model.bean.UserAddressInfoBean
import cn.lanlarex.yfkb.utils.InputPhoneUtils
import cn.lanlarex.yfkb.view.dialog.DialogFactory
import cn.lanlarex.yfkb.view.dialog.DialogSelectAddressFactory
import cn.lanlarex.yfkb.view.dialog.DialogToastFactory
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.suke.widget.SwitchButton
import com.tbruyelle.rxpermissions2.RxPermissions
import dog.abcd.lib.utils.AntiDataUtils
import dog.abcd.lib.utils.AntiToast
import dog.abcd.lib.utils.AntiViewUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONObject

/**
 * 地址编辑页
 */
@Route(path = "/main/activity/auth/my/address/edit")
class UserAddressEditActivity : BaseActivity() {

    /**
     * Read from the intent extra KEY_ADDRESS_ID in onCreate. Null or empty means a new address,
     * which hides the delete action and makes saveInfo call addAddress instead of editAddress.
     */
    var addressId: String? = null

    /**
     * Snapshot of the record as loaded by getAddressInfo; finish compares the form against it to
     * decide whether the page can close without asking. Stays null for a new address.
     */
    var userAddressInfoBean: UserAddressInfoBean? = null
    /**
     * Province, city and district, chosen in the region dialog or matched from the loaded record.
     * saveInfo dereferences all three, so the commit check that none is null must run first.
     */
    var selectProvince: AddressAreaSelectBean? = null
    var selectCity: AddressAreaSelectBean? = null
    var selectArea: AddressAreaSelectBean? = null

    /**
     * Filled by ARouter.inject in onCreate. When no value is routed in, onCreate sets a default
     * before applyTheme parses it with Color.parseColor, which throws on a string it cannot parse.
     */
    @Autowired(name = KEY_THEME_COLOR)
    lateinit var themeColor: String

    override fun layoutId(): Int = R.layout.activity_user_address_edit

    /**
     * Request code that ties the contact picker launched from ibContact to its branch in
     * onActivityResult.
     */
    val SELECT_CONTACT_CODE = 1010

    /**
     * Selected tag: -1 means none, 0 to 2 the three preset chips, 3 the custom chip. selectTag
     * changes it and getTag turns it into the text sent to the server.
     */
    var tagIndex = -1
    /**
     * Province nodes, each holding its cities and their districts in children. Refilled by
     * readAreaList or getAreaList and read by the region dialog and by getAddressInfo.
     */
    val areas = ArrayList<AddressAreaSelectBean>()

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the isInitialized check and applyTheme, or a routed colour
        // would be ignored.
        ARouter.getInstance().inject(this)
        if (!this::themeColor.isInitialized) {
            themeColor = "#257EFE"
        }
        applyTheme()

        val bar = ImmersionBar.with(this)
        bar.statusBarColor(R.color.white)
        bar.init()

        findViewById<AppCompatImageButton>(R.id.btnBack).setOnClickListener {
            finish()
        }

        addressId = intent.getStringExtra(KEY_ADDRESS_ID)
        initCustomTag()
        InputPhoneUtils.setEditPhone(findViewById(R.id.etPhone))

        // The contact pick starts only once READ_CONTACTS is granted. The resolveActivity check
        // keeps startActivityForResult from throwing when no app handles ACTION_PICK for phone
        // entries.
        findViewById<ImageButton>(R.id.ibContact).setOnClickListener {
            RxPermissions(this)
                .request(Manifest.permission.READ_CONTACTS)
                .subscribe {
                    if (it) {
                        val i = Intent(Intent.ACTION_PICK).also { intent ->
                            intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                        }
                        if (i.resolveActivity(packageManager) != null) {
                            startActivityForResult(i, SELECT_CONTACT_CODE)
                        }
                    } else {
                        AntiToast.show(this, "请授予读取通讯录权限")
                    }
                }
        }
        findViewById<AppCompatButton>(R.id.btnCommit).setOnClickListener {
            val toast = DialogToastFactory(this)
                .create()
                .bind { }
            toast.show(supportFragmentManager, "toast")
                .onDismiss {
                    super.finish()
                }
        }
        AntiViewUtils.setEditUnemojiable(findViewById(R.id.etName))

        // Until the area list has loaded the tap does nothing, since the dialog would have no
        // provinces to show.
        findViewById<RelativeLayout>(R.id.rlArea).setOnClickListener {
            if (areas.isEmpty()) {
                return@setOnClickListener
            }
            val factory = DialogSelectAddressFactory(this, areas)

            // The dialog delivers the picked levels in the order province, city, district, and the
            // label joins their names with no separator.
            factory.onNext { pts ->
                selectProvince = pts[0]
                selectCity = pts[1]
                selectArea = pts[2]
                val tvArea: TextView = findViewById(R.id.tvArea)
                tvArea.text = "${selectProvince?.name}${selectCity?.name}${selectArea?.name}"
            }
            factory
                .create()
                .bind {
                    // Reopening the dialog restores the previous choice. When a city and district
                    // are already set, it jumps straight to that city's district level instead of
                    // starting at provinces.
                    factory.setSelected(selectProvince, selectCity, selectArea)
                    if (selectCity != null && selectArea != null) {
                        selectCity!!.children?.also { areas ->
                            factory.adapter.showLevel(DialogSelectAddressFactory.AddressLevel.AREA, areas)
                        }
                    }
                }.show(supportFragmentManager, "selectArea")
        }

        // Starts the loading chain: area list first, then address detail. The progress indicator
        // shown here is hidden by getAddressInfo or by the error handlers.
        readAreaList()
        // Checks run in order and stop at the first failure with a toast: name, phone (spaces
        // removed before the number check), all three region levels, then street detail. Only
        // after all pass does saveInfo run, which relies on the region fields being non-null.
        findViewById<AppCompatButton>(R.id.btnCommit).setOnClickListener {
            val nameInput: EditText = findViewById(R.id.etName)
            if (nameInput.text.toString().isEmpty()) {
                AntiToast.show(this, "请输入联系人姓名")
                return@setOnClickListener
            }

            val contactInput: EditText = findViewById(R.id.etPhone)
            if (!AntiDataUtils.isPhoneNumber(contactInput.text.toString().replace(" ", ""))) {
                AntiToast.show(this, "请输入正确的手机号")
                return@setOnClickListener
            }

            if (selectProvince == null || selectCity == null || selectArea == null) {
                AntiToast.show(this, "请选择所在地区")
                return@setOnClickListener
            }

            val addressInput: EditText = findViewById(R.id.etAddress)
            if (addressInput.text.toString().isEmpty()) {
                AntiToast.show(this, "请输入地址详情")
                return@setOnClickListener
            }

            saveInfo()
        }
        // Asks for confirmation first; delete runs only on the dialog's positive action.
        findViewById<TextView>(R.id.tvDelete).setOnClickListener {
            DialogFactory(this)
                .onNext { _ ->
                    delete()
                }
                .create()
                .bind(DeleteConfirmDialog)
                .show(supportFragmentManager, "deleteAddress")
        }

    }

    /**
     * Builds a rounded rectangle from a corner radius in pixels, a fill colour, and a stroke width
     * and colour.
     */
    private fun createDrawable(rectRadius: Float, bkgColor: Int, strokeWidth: Int, strokeColor: Int): GradientDrawable {
        val rect = GradientDrawable()
        rect.cornerRadius = rectRadius
        rect.setColor(bkgColor)
        rect.setStroke(strokeWidth, strokeColor)
        return rect
    }

    /**
     * The selected state draws a 1dp outline in the theme colour, the unselected state a light
     * grey one, both with 12dp corners and a transparent fill. Each call returns a new instance; a
     * drawable holds one state, so one instance shared across chips would show the same selection
     * on all of them.
     */
    private fun createTagDrawable(): StateListDrawable {
        val state = StateListDrawable()
        state.addState(intArrayOf(android.R.attr.state_selected), createDrawable(AutoSizeUtils.dp2px(this, 12f).toFloat(), android.graphics.Color.TRANSPARENT, AutoSizeUtils.dp2px(this, 1f), android.graphics.Color.parseColor(themeColor)))
        state.addState(intArrayOf(-android.R.attr.state_selected), createDrawable(AutoSizeUtils.dp2px(this, 12f).toFloat(), android.graphics.Color.TRANSPARENT, AutoSizeUtils.dp2px(this, 1f), android.graphics.Color.parseColor("#e6e6e6")))
        return state
    }

    /**
     * Pairs with the chip background: theme colour when selected, dark grey otherwise. Setting
     * isSelected in selectTag therefore recolours text and outline together.
     */
    private fun createTagTextColor(): ColorStateList {
        val sts = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected))
        val colors = intArrayOf(android.graphics.Color.parseColor(themeColor), android.graphics.Color.parseColor("#333333"))
        return ColorStateList(sts, colors)
    }

    /**
     * Recolours the contact icon, tag chips, custom tag editor, default switch and commit button
     * from themeColor. It runs in onCreate once themeColor has a value.
     */
    fun applyTheme() {
        findViewById<ImageButton>(R.id.ibContact).imageTintList = ColorStateList.valueOf(android.graphics.Color.parseColor(themeColor))
        findViewById<TextView>(R.id.tvTag1).background = createTagDrawable()
        findViewById<TextView>(R.id.tvTag2).background = createTagDrawable()
        findViewById<TextView>(R.id.tvTag3).background = createTagDrawable()
        findViewById<LinearLayout>(R.id.llTagCustom).background = createTagDrawable()
        findViewById<LinearLayout>(R.id.llTagEdit).backgroundTintList = ColorStateList.valueOf(android.graphics.Color.parseColor(themeColor))
        findViewById<TextView>(R.id.tvTag1).setTextColor(createTagTextColor())
        findViewById<TextView>(R.id.tvTag2).setTextColor(createTagTextColor())
        findViewById<TextView>(R.id.tvTag3).setTextColor(createTagTextColor())
        findViewById<TextView>(R.id.tvTagCustom).setTextColor(createTagTextColor())
        // Tint the switch through its private checked colour field
        val vMethod = SwitchButton::class.java.getDeclaredField("checkedColor")
        // Access has to be opened because the field is private; invalidate then redraws the switch
        // with the new colour.
        vMethod.isAccessible = true
        vMethod.setInt(findViewById<SwitchButton>(R.id.switchButton), android.graphics.Color.parseColor(themeColor))
        findViewById<SwitchButton>(R.id.switchButton).invalidate()
        findViewById<AppCompatButton>(R.id.btnCommit).backgroundTintList = ColorStateList.valueOf(android.graphics.Color.parseColor(themeColor))
    }

    /**
     * Wires the tag row. The add icon swaps itself for the inline editor and opens the keyboard.
     * Confirming hides the editor: empty input brings back the add icon, other input becomes the
     * custom chip and is selected. The remove icon clears the custom chip and brings back the add
     * icon.
     */
    fun initCustomTag() {
        findViewById<AppCompatImageView>(R.id.ivTagAdd).setOnClickListener {
            findViewById<EditText>(R.id.etTag).setText("")
            findViewById<AppCompatImageView>(R.id.ivTagAdd).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llTagEdit).visibility = View.VISIBLE
            findViewById<EditText>(R.id.etTag).requestFocus()
            val inputMethodManager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(findViewById<EditText>(R.id.etTag), InputMethodManager.SHOW_IMPLICIT)
        }
        findViewById<TextView>(R.id.tvTagAdd).setOnClickListener {
            findViewById<LinearLayout>(R.id.llTagEdit).visibility = View.GONE
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.etTag).text.toString())) {
                findViewById<AppCompatImageView>(R.id.ivTagAdd).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.llTagCustom).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvTagCustom).text = findViewById<EditText>(R.id.etTag).text.toString()
                // Confirm selects index 3. If the custom chip was already selected, selectTag
                // toggles it off instead, since calling it with the current index deselects.
                selectTag(3)
            }
            val inputMethodManager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(findViewById<EditText>(R.id.etTag).windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        findViewById<AppCompatImageView>(R.id.ivTagRemove).setOnClickListener {
            findViewById<EditText>(R.id.etTag).setText("")
            findViewById<TextView>(R.id.tvTagCustom).text = ""
            findViewById<LinearLayout>(R.id.llTagCustom).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.ivTagAdd).visibility = View.VISIBLE
            // Calling selectTag with the current index deselects it. This resets tagIndex to -1,
            // so getTag no longer returns the removed text.
            if (tagIndex == 3) {
                selectTag(3)
            }
        }
        findViewById<TextView>(R.id.tvTagCustom).setOnClickListener {
            selectTag(3)
        }
        findViewById<TextView>(R.id.tvTag1).setOnClickListener { selectTag(0) }
        findViewById<TextView>(R.id.tvTag2).setOnClickListener { selectTag(1) }
        findViewById<TextView>(R.id.tvTag3).setOnClickListener { selectTag(2) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECT_CONTACT_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the picker is expected to return a data URI; the code asserts that
                // both the intent and the URI are non-null.
                val contactUri = data!!.data
                //字段←列名←表名
                val cols = arrayOf(ContactsContract.CommonDataKinds.Phone.DATA1,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                val cursor = contentResolver?.query(contactUri!!, cols, null, null, null)
                try {
                    //移动到首行
                    if (cursor != null && cursor.moveToFirst()) {
                        //列索引←列名
                        val nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                        val phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1)
                        //提取数据
                        val name = cursor.getString(nameIndex)
                        // Non-digit characters are removed, then one leading 86 is dropped. For
                        // example, "+86 123-4567-8901" becomes "8612345678901" and then
                        // "12345678901". Any number whose digits start with 86 loses those two
                        // digits.
                        val phone = cursor.getString(phoneIndex).replace("\\P{N}".toRegex(), "").let {
                            if (it.startsWith("86")) {
                                it.replaceFirst("86", "")
                            } else {
                                it
                            }
                        }
                        findViewById<EditText>(R.id.etName).setText(name)
                        findViewById<EditText>(R.id.etPhone).setText(phone)
                    }
                } finally {
                    // The cursor is closed even if reading a column throws.
                    cursor?.close()
                }
            }
        }
    }

    /**
     * Every chip is first deselected, so at most one stays selected. Calling with the index
     * already held toggles it off. With tagIndex 1, selectTag(1) leaves all chips clear and
     * tagIndex at -1, while selectTag(2) selects the third preset chip. An index outside 0 to 3 is
     * stored as given and marks tvTagCustom selected.
     */
    fun selectTag(index: Int) {
        findViewById<TextView>(R.id.tvTag1).isSelected = false
        findViewById<TextView>(R.id.tvTag2).isSelected = false
        findViewById<TextView>(R.id.tvTag3).isSelected = false
        findViewById<LinearLayout>(R.id.llTagCustom).isSelected = false
        if (tagIndex == index) {
            tagIndex = -1
            return
        }
        tagIndex = index
        val target: View = when (index) {
            0 -> findViewById<TextView>(R.id.tvTag1)
            1 -> findViewById<TextView>(R.id.tvTag2)
            2 -> findViewById<TextView>(R.id.tvTag3)
            3 -> findViewById<LinearLayout>(R.id.llTagCustom)
            else -> findViewById<TextView>(R.id.tvTagCustom)
        }
        target.isSelected = true
    }

    /**
     * Reads the label of the chip at tagIndex, so a preset chip yields its displayed text. With no
     * selection or any other index the result is an empty string.
     */
    override fun getTag(): String {
        return when (tagIndex) {
            0 -> findViewById<TextView>(R.id.tvTag1).text.toString()
            1 -> findViewById<TextView>(R.id.tvTag2).text.toString()
            2 -> findViewById<TextView>(R.id.tvTag3).text.toString()
            3 -> findViewById<TextView>(R.id.tvTagCustom).text.toString()
            else -> ""
        }
    }


    /**
     * An untouched form (empty fields, no tag, switch off) closes at once. A loaded record also
     * closes at once if name, phone without spaces, street detail, tag and default flag all match;
     * the region is not part of this comparison. Otherwise a dialog either closes without saving
     * or clicks the commit button, which validates and saves.
     */
    override fun finish() {
        if (findViewById<EditText>(R.id.etName).text.isEmpty() &&
            findViewById<EditText>(R.id.etPhone).text.isEmpty() &&
            findViewById<EditText>(R.id.etAddress).text.isEmpty() && getTag().isEmpty() &&
            !findViewById<SwitchButton>(R.id.switchButton).isChecked
        ) { //empty
            super.finish()
            return
        }
        if (userAddressInfoBean != null) {
            if (userAddressInfoBean!!.contactName == findViewById<EditText>(R.id.etName).text.toString()
                && userAddressInfoBean!!.contactMobile == findViewById<EditText>(R.id.etPhone).text.toString().replace(" ", "")
                && userAddressInfoBean!!.address == findViewById<EditText>(R.id.etAddress).text.toString()
                && userAddressInfoBean!!.tag == getTag()
                && userAddressInfoBean!!.defaulted == if (findViewById<SwitchButton>(R.id.switchButton).isChecked) "1" else "0"
            ) {
                super.finish()
                return
            }
        }
        // Both paths close through super.finish, so closing does not run this check again.
        DialogFactory(this)
            .onFinish { _ ->
                super.finish()
            }
            .onNext { _ -> findViewById<AppCompatButton>(R.id.btnCommit).performClick() }
            .create()
            .bind(SaveConfirmDialog)
            .show(supportFragmentManager, "finishEdit")
    }

    /**
     * Sends addressId as userAddressId. On success it posts true to the UserAddressActivityRefresh
     * event so listeners can reload, shows a toast, and closes once the toast is dismissed. A
     * server failure shows its message and stays on the page.
     */
    fun delete() {
        showProgress()
        val deleteJsonObj = JSONObject()
        deleteJsonObj.put("userAddressId", addressId)
        val d = AppModule.paymentService
            .deleteAddress(deleteJsonObj.toString())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AppModule.ioScheduler)
            .subscribe({ res ->
                hideProgress()
                if (res.success) {
                    LiveEventBus.get<Boolean>("UserAddressActivityRefresh").post(true)
                    DialogToastFactory(this)
                        .create()
                        .bind(DeleteSuccessToast)
                        .show(supportFragmentManager, "deleteToast")
                        .onDismiss {
                            super.finish()
                        }
                } else {
                    AntiToast.show(this, res.msg)
                }
            }) { it ->
                it.printStackTrace()
                hideProgress()
                AntiToast.show(this, getString(R.string.net_error))
            }
        addDisposable(d)
    }

    /**
     * Network fallback for the area list. The mapper turns the response into a result whose first
     * value is a success flag and whose second is the province list. On success it replaces areas
     * and continues with getAddressInfo; otherwise a dialog offers to retry this method or close
     * the page.
     */
    fun getAreaList() {
        val d = AppModule.accountService
            .getAreaList()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(AddressAreaMapper)
            .subscribe({ res ->
                if (res.first) {
                    areas.clear()
                    areas.addAll(res.second)
                    // Address detail can only be mapped once areas holds the tree, so this call
                    // comes after the list is stored.
                    getAddressInfo()
                } else {
                    DialogFactory(this)
                        .onNext { _ ->
                            getAreaList()
                        }
                        .onFinish { _ ->
                            super.finish()
                        }
                        .create()
                        .bind(NetErrorRetryDialog)
                        .show(supportFragmentManager, "netError")
                }
            }) { it ->
                hideProgress()
                it.printStackTrace()
                DialogFactory(this)
                    .onNext { _ ->
                        getAreaList()
                    }
                    .onFinish { _ ->
                        super.finish()
                    }
                    .create()
                    .bind(NetErrorRetryDialog)
                    .show(supportFragmentManager, "netError")
            }
        addDisposable(d)
    }

    /**
     * Requires all three region fields to be non-null, which the commit listener checks. The body
     * carries the name and code of each level plus contact, detail, tag, and defaulted as 1 or 0.
     * An empty addressId sends it as a new address; otherwise userAddressId is added and the edit
     * call is used. Success broadcasts the refresh event and closes after the toast.
     */
    fun saveInfo() {
        showProgress()

        val contactName = findViewById<EditText>(R.id.etName).text.toString()
        val contactMobile = findViewById<EditText>(R.id.etPhone).text.toString().replace(" ", "")
        val provinceCode = selectProvince!!.areaCode
        val cityCode = selectCity!!.areaCode
        val districtCode = selectArea!!.areaCode
        val address = findViewById<EditText>(R.id.etAddress).text.toString()
        val tag = getTag()
        val defaulted = if (findViewById<SwitchButton>(R.id.switchButton).isChecked) 1 else 0
        val json = JSONObject().also { jsonObj ->
            jsonObj.put("contactName", contactName)
            jsonObj.put("contactMobile", contactMobile)
            jsonObj.put("province", selectProvince!!.name)
            jsonObj.put("provinceCode", provinceCode)
            jsonObj.put("city", selectCity!!.name)
            jsonObj.put("cityCode", cityCode)
            jsonObj.put("district", selectArea!!.name)
            jsonObj.put("districtCode", districtCode)
            jsonObj.put("address", address)
            jsonObj.put("defaulted", defaulted)
            jsonObj.put("tag", tag)
        }
        // TextUtils.isEmpty treats both null and "" as a new address.
        val observable = if (TextUtils.isEmpty(addressId)) {
            AppModule.paymentService
                .addAddress(json.toString())
        } else {
            json.put("userAddressId", addressId)
            AppModule.paymentService
                .editAddress(json.toString())
        }
        val d = observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AppModule.ioScheduler)
            .subscribe({ res ->
                hideProgress()
                if (res.success) {
                    LiveEventBus.get<Boolean>("UserAddressActivityRefresh").post(true)
                    DialogToastFactory(this)
                        .create()
                        .bind(SaveSuccessToast)
                        .show(supportFragmentManager, "saveAddressToast")
                        .onDismiss {
                            super.finish()
                        }
                } else {
                    AntiToast.show(this, res.msg)
                    hideProgress()
                }
            }) { it ->
                it.printStackTrace()
                AntiToast.show(this, getString(R.string.net_error))
                hideProgress()
            }
        addDisposable(d)
    }

    /**
     * End of the loading chain. With no addressId, the delete action is hidden and progress ends.
     * Otherwise the detail fills the form and the stored province, city and district codes are
     * matched in areas. A code missing from the tree leaves that level and every level below it
     * null, so commit will ask for a region again.
     */
    fun getAddressInfo() {
        if (TextUtils.isEmpty(addressId)) {
            findViewById<TextView>(R.id.tvDelete).visibility = View.GONE
            hideProgress()
            return
        } else {
            findViewById<TextView>(R.id.tvDelete).visibility = View.VISIBLE
        }
        val d = AppModule.paymentService
            .getAddressDetail(addressId!!)
            .subscribeOn(AppModule.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                hideProgress()
                if (res.success) {
                    userAddressInfoBean = res.data
                    findViewById<EditText>(R.id.etName).setText(res.data.contactName)
                    findViewById<EditText>(R.id.etPhone).setText(res.data.contactMobile)
                    findViewById<TextView>(R.id.tvArea).text = "${res.data.province}${res.data.city}${res.data.district}"
                    selectProvince = areas.firstOrNull { it.areaCode == res.data.provinceCode }
                    selectCity = selectProvince?.children?.firstOrNull { it.areaCode == res.data.cityCode }
                    selectArea = selectCity?.children?.firstOrNull { it.areaCode == res.data.districtCode }
                    findViewById<EditText>(R.id.etAddress).setText(res.data.address)
                    // The three known tag texts select the matching preset chip. Each branch sets
                    // the switch itself, because returning from the subscribe lambda skips the
                    // lines below.
                    when (res.data.tag) {
                        "家" -> {
                            selectTag(0)
                            findViewById<SwitchButton>(R.id.switchButton).isChecked = "1" == res.data.defaulted
                            return@subscribe
                        }
                        "公司" -> {
                            selectTag(1)
                            findViewById<SwitchButton>(R.id.switchButton).isChecked = "1" == res.data.defaulted
                            return@subscribe
                        }
                        "学校" -> {
                            selectTag(2)
                            findViewById<SwitchButton>(R.id.switchButton).isChecked = "1" == res.data.defaulted
                            return@subscribe
                        }
                    }
                    // Any other non-empty tag is shown as the custom chip and selected; an empty
                    // tag leaves the add icon visible.
                    if (TextUtils.isEmpty(res.data.tag)) {
                        findViewById<AppCompatImageView>(R.id.ivTagAdd).visibility = View.VISIBLE
                    } else {
                        findViewById<AppCompatImageView>(R.id.ivTagAdd).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.llTagCustom).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvTagCustom).text = res.data.tag
                        selectTag(3)
                    }
                    findViewById<SwitchButton>(R.id.switchButton).isChecked = "1" == res.data.defaulted
                } else {
                    DialogFactory(this)
                        .onNext { _ ->
                            getAddressInfo()
                        }
                        .onFinish { _ ->
                            super.finish()
                        }
                        .create()
                        .bind(RetryWithMessageDialog(res))
                        .show(supportFragmentManager, "netError")
                }
            }) { it ->
                it.printStackTrace()
                hideProgress()
                DialogFactory(this)
                    .onNext { _ ->
                        getAddressInfo()
                    }
                    .onFinish { _ ->
                        super.finish()
                    }
                    .create()
                    .bind(NetErrorRetryDialog)
                    .show(supportFragmentManager, "netError")
            }
        addDisposable(d)
    }

    /**
     * First source for the area list. Items from AddressAreaLoader replace areas, and an empty
     * list falls through to the network request. On error, AreaListCache is cleared before the
     * network request runs.
     */
    fun readAreaList() {
        showProgress()
        // BackpressureStrategy.ERROR makes the Flowable fail if it emits faster than the
        // subscriber requests.
        val d = Flowable.create(AddressAreaLoader, BackpressureStrategy.ERROR)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                areas.clear()
                areas.addAll(it)
                if (areas.isEmpty()) {
                    getAreaList()
                } else {
                    getAddressInfo()
                }
            }) { it ->
                it.printStackTrace()
                AreaListCache.clear()
                getAreaList()
            }
        addDisposable(d)
    }

    /**
     * Intent and route keys for the address id and the theme colour string.
     */
    companion object {
        const val KEY_ADDRESS_ID = "addressId"
        const val KEY_THEME_COLOR = "themeColor"
    }
}
