package cn.lanlarex.yfkb.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import api.MessageService
import api.SearchAdApi
import api.applySchedulers
import app.di.DaggerAppComponent
import app.di.AppModule
import app.localcache.UserCache
import app.ui.popup.DoubleTapListener
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.view.dialog.HomePopups
import cn.lanlarex.yfkb.view.fragment.HomeMyFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.hawk.Hawk
import javax.inject.Inject

/** 主页: the tab host (0 home, 1 discovery, 2 shop, 3 cards, 4 my) */
@Route(path = "/main/activity")
class MainActivity : BaseActivity() {

    @Inject
    lateinit var userApi: MessageService

    @Inject
    lateinit var commonApi: SearchAdApi

    var currentPageIndex = -1
        private set

    private val tabs by lazy {
        listOf(R.id.tabHome, R.id.tabDiscovery, R.id.tabKt, R.id.tabCard, R.id.tabMy).map { findViewById<TextView>(it) }
    }
    private val pages = arrayOfNulls<Fragment>(5)

    override fun layoutId() = R.layout.activity_main

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerAppComponent.create().injectMainActivity(this)
        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener { switchTab(index) }
            tab.setOnTouchListener(DoubleTapListener {
                LiveEventBus.get("OBK_TAB_DOUBLE_CLICK", Int::class.java).post(index)
            })
        }
        LiveEventBus.get("OBK_SWITCH_TAB", Int::class.java).observe(this) { switchTab(it) }
        LiveEventBus.get("mainTabStatus", Boolean::class.java).observe(this) {
            findViewById<View>(R.id.tabBar).visibility = if (it) View.VISIBLE else View.GONE
        }
        // Signed out: the My tab is built again, as it starts signed out; posted, as the cached user
        // is cleared just after this event.
        LiveEventBus.get(UserCache.KEY_CLEAN_TOKEN, Boolean::class.java).observe(this) {
            window.decorView.post {
                pages[4]?.let { supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss() }
                pages[4] = null
                if (currentPageIndex == 4) {
                    currentPageIndex = -1
                    switchTab(4)
                }
            }
        }
        switchTab(0)
        loadRemoteConfig()
        HomePopups.show(this, commonApi)
    }

    private fun page(index: Int): Fragment = pages[index] ?: when (index) {
        0 -> ARouter.getInstance().build("/main/fragment/home/main/new").navigation() as Fragment
        1 -> ARouter.getInstance().build("/main/fragment/home/discovery").navigation() as Fragment
        2 -> ARouter.getInstance().build("/main/fragment/home/kt").navigation() as Fragment
        3 -> ARouter.getInstance().build("/main/fragment/home/card/new").navigation() as Fragment
        else -> HomeMyFragment.newInstance()
    }.also { pages[index] = it }

    fun switchTab(index: Int) {
        if (index == currentPageIndex) return
        val transaction = supportFragmentManager.beginTransaction()
        pages.filterNotNull().forEach { transaction.hide(it) }
        val fragment = page(index)
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(R.id.container, fragment)
        transaction.commitNowAllowingStateLoss()
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
        currentPageIndex = index
        if (index == 4) checkMessage()
        LiveEventBus.get("OBK_TAB_INDEX_CHANGE", Int::class.java).post(index)
    }

    /** Texts and links the server may change; RemoteConfigStrings reads them from Hawk. */
    private fun loadRemoteConfig() {
        add(AppModule.accountService.getSystemDictionary().applySchedulers().subscribe({ response ->
            response.data?.forEach { (key, value) -> Hawk.put(key, value) }
        }, { it.printStackTrace() }))
    }

    /** The My tab shows the unread dot; it asks each time the tab shows. */
    private fun checkMessage() {
        if (!UserCache.hasToken()) return
        add(userApi.getMessageExist().subscribe({ response ->
            LiveEventBus.get("existMessage", Boolean::class.java).post(response.data?.exist == true)
        }, { it.printStackTrace() }))
    }
}
