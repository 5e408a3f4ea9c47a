/*
 * Shows the user's addresses as a paged list inside a pull-to-refresh layout, loaded from the
 * payment service. The page, loadMore and adapter fields are shared by the refresh listeners,
 * getData and its callbacks, so each listener sets loadMore and page before it calls getData. A
 * footer row and each item's edit button open the edit screen with the theme color, and an event
 * posted on KEY_REFRESH starts a new refresh. When isSelect is true, tapping an address returns it
 * as JSON with RESULT_OK, and any other finish returns RESULT_CANCELED.
 */
package cn.lanlarex.yfkb.view.activity

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.config.inject.BaseBindingAdapter
import app.config.inject.BindingItemHolder
import app.di.AppModule

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.databinding.ItemUserAddressAddBinding
import cn.lanlarex.yfkb.databinding.ItemUserAddressBinding
import cn.lanlarex.yfkb.model.bean.UserAddressInfoBean

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import dog.abcd.lib.utils.AntiToast

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlin.jvm.JvmField

import me.jessyan.autosize.utils.AutoSizeUtils

@Route(path = "/main/activity/auth/my/address")
class UserAddressActivity : BaseActivity() {


    companion object {
        const val KEY_REFRESH = "UserAddressActivityRefresh" // 刷新
        const val KEY_SELECTED_ID = "selectedId" // 选中地址ID
        const val KEY_IS_SELECT = "isSelect" // 是否可以选择地址
        const val KEY_THEME_COLOR = "themeColor" // 主题色
    }

    /**
     * Must be a string that Color.parseColor accepts. It is parsed in onCreate and again for every
     * bound row, so a bad value throws at either point.
     */
    @Autowired(name = KEY_THEME_COLOR)
    lateinit var themeColor: String

    @JvmField
    @Autowired(name = KEY_IS_SELECT)
    var isSelect: Boolean = false // 是否可以选择地址

    override fun layoutId() = R.layout.activity_user_address

    val adapter = AddressAdapter()

    /**
     * Page that the next request asks for. It is set to the server's current page on success and
     * stepped back, but not below 1, on failure.
     */
    var page = 1

    val pageSize = 20

    /**
     * True when the pending request came from load-more. It decides whether results are appended
     * or replace the list, and which finish call ends the animation.
     */
    var loadMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before themeColor and isSelect are read below.
        ARouter.getInstance().inject(this)
        // Uses a default color when the caller passed none.
        if (!::themeColor.isInitialized) themeColor = "#257EFE"
        ImmersionBar.with(this).run {
            statusBarColor(R.color.white)
            init()
        }
        findViewById<AppCompatTextView>(R.id.tvTitleTop).text = if (isSelect) "选择收货地址" else "地址管理"
        findViewById<AppCompatImageButton>(R.id.btnBack).setOnClickListener {
            finish()
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {
            setPrimaryColors(intArrayOf(Color.parseColor("#f7f7f7"), Color.parseColor(themeColor)))
        }
        val manager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = manager
        val addView = ItemUserAddressAddBinding.inflate(layoutInflater)
        addView.llAddUserAddress.setOnClickListener {
            ARouter.getInstance().build("/main/activity/auth/my/address/edit")
                .withString("themeColor", themeColor)
                .navigation()
        }
        addView.llAddUserAddress.backgroundTintList = ColorStateList.valueOf(Color.parseColor(themeColor))
        addView.ivAdd.imageTintList = ColorStateList.valueOf(Color.parseColor(themeColor))
        addView.tvAdd.setTextColor(Color.parseColor(themeColor))
        // Set as the footer so the add button always comes after the last address.
        adapter.setFooterView(addView.root)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The first position gets a 10dp top gap, and every later row gets 0.5dp, which
                // shows as a thin divider.
                when(parent.getChildAdapterPosition(view)) {
                    0 -> outRect.top = AutoSizeUtils.dp2px(this@UserAddressActivity, 10f)
                    else -> outRect.top = AutoSizeUtils.dp2px(this@UserAddressActivity, 0.5f)
                }
            }
        })
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Refresh resets to page 1 and flags a replace. Load-more moves to the next page and flags
        // an append.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            loadMore = false
            page = 1
            getData()
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            loadMore = true
            page += 1
            getData()
        }
        // Shows the refresh animation without firing the refresh listener, so the first load is
        // started directly on the next line.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefreshAnimationOnly()
        getData() // 地址列表
        // The observer is bound to this activity's lifecycle, so events only trigger a refresh
        // while the screen is active.
        LiveEventBus.get(KEY_REFRESH, Boolean::class.java).observe(this, Observer {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh() // 刷新地址列表
        })
    }

    /**
     * Requests the current page on the io scheduler and handles the reply on the main thread. The
     * subscription goes to addDisposable.
     */
    fun getData() {
        addDisposable(AppModule.paymentService
            .getAddressList(page, pageSize)
            .subscribeOn(AppModule.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when(it.success) {
                    true -> {
                        // Adopts the page number the server reports, so later load-more steps
                        // count from it.
                        page = it.data.current.toInt()
                        // Passing !haveNext as noMoreData stops further load-more once the last
                        // page has arrived.
                        if (loadMore) findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(200, true, !it.data.haveNext) // 成功
                        else {
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(
                                200,
                                true,
                                !it.data.haveNext
                            ) // 成功
                            // Clearing before addData makes a refresh replace the list. For
                            // example, with pages 1 to 3 shown, a refresh clears them and adds
                            // only page 1's records.
                            adapter.data.clear()
                        }
                        adapter.addData(it.data.records)
                    }
                    else -> {
                        // Undoes the load-more increment. A failed request for page 2 sets page
                        // back to 1, so the next load-more asks for page 2 again. After a failed
                        // refresh, page drops to 0 and is clamped back to 1.
                        page--
                        if (page < 1) page = 1
                        AntiToast.show(this, it.msg)
                        if (loadMore) findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false) // 失败
                        else findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false) // 失败
                    }
                }
            },{
                it.printStackTrace()
                // Network errors take the same rollback as a failed reply, but show the generic
                // network error message instead of the server's message.
                page--
                if (page < 1) page = 1
                AntiToast.show(this, getString(R.string.net_error))
                if (loadMore) findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false) // 失败
                else findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false) // 失败
            }))
    }

    /**
     * An inner class, so rows can read themeColor and isSelect and call callback.
     */
    inner class AddressAdapter : BaseBindingAdapter<UserAddressInfoBean, ItemUserAddressBinding>() {
        override fun createBinding(parent: ViewGroup) = ItemUserAddressBinding.inflate(layoutInflater, parent, false)

        override fun convert(
            helper: BindingItemHolder<ItemUserAddressBinding>,
            item: UserAddressInfoBean
        ) {
            helper.binding.apply {
                tvContact.text = item.contactName
                tvAddress.text = item.addressDetail
                tvPhone.text = item.contactMobile
                when(item.tag) {
                    // A null or empty tag hides the tag view entirely.
                    null, "" -> tvTag.visibility = View.GONE
                    else -> {
                        tvTag.visibility = View.VISIBLE
                        tvTag.text = item.tag
                    }
                }
                // Only the value "1" marks the address as the default.
                tvDefaultTag.visibility = when(item.defaulted) {
                    "1" -> View.VISIBLE
                    else -> View.GONE
                }
                ibEdit.setOnClickListener {
                    ARouter.getInstance().build("/main/activity/auth/my/address/edit")
                        .withString("addressId", item.userAddressId)
                        .withString("themeColor", themeColor)
                        .navigation()
                }
                tvDefaultTag.backgroundTintList = ColorStateList.valueOf(Color.parseColor(themeColor))
                tvTag.setTextColor(Color.parseColor(themeColor))
                tvTag.backgroundTintList = ColorStateList.valueOf(Color.parseColor(themeColor))

                // Rows can only be tapped to pick an address in select mode.
                if (isSelect) root.setOnClickListener { callback(item) }
            }
        }
    }

    /**
     * Puts the chosen address, serialized with fastjson, into the "address" extra.
     */
    fun callback(item: UserAddressInfoBean) {
        val intent = Intent().apply {
            putExtra("address", JSON.toJSONString(item))
        }
        setResult(Activity.RESULT_OK, intent)
        // Bypasses the override so the OK result is not replaced by RESULT_CANCELED
        super.finish()
    }

    /**
     * In select mode, the back button and any other finish report RESULT_CANCELED to the caller.
     */
    override fun finish() {
        if (isSelect) setResult(Activity.RESULT_CANCELED)
        super.finish()
    }
}
