/*
 * Switches between four card-list fragments, one per tab, by hiding and showing them in one
 * container. Each fragment is built through ARouter the first time its tab is opened, with the tab
 * index as its status, and is then cached in pages so that returning to a tab keeps its state.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.view.fragment.InvalidCardListFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.android.synthetic.main.activity_invalid_card_list.*

/** 失效卡: tabs 0 all, 1 expired, 2 used up, 3 refunded, each an InvalidCardListFragment */
@Route(path = "/main/activity/auth/vip/card/invalid/list")
class InvalidCardListActivity : BaseActivity() {

    // Lazy because the synthetic views exist only after the layout is set in onCreate; each tab's
    // index is the status passed to its fragment.
    private val tabs by lazy { listOf<TextView>(tvAll, tvExpired, tvUsedUp, tvRefunded) }
    private val pages = arrayOfNulls<Fragment>(4)
    // Starts at -1 so the first switchTab(0) is not skipped.
    var currentStatus = -1
        private set

    override fun layoutId() = R.layout.activity_invalid_card_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        btnBack.setOnClickListener { finish() }
        tabs.forEachIndexed { status, tab -> tab.setOnClickListener { switchTab(status) } }
        switchTab(0)
    }

    fun switchTab(status: Int) {
        if (status == currentStatus) return
        val transaction = supportFragmentManager.beginTransaction()
        pages.filterNotNull().forEach { transaction.hide(it) }
        val fragment = pages[status] ?: (ARouter.getInstance().build("/main/fragment/auth/vip/card/invalid/list")
            .withInt(InvalidCardListFragment.KEY_INVALID_STATUS, status)
            .navigation() as Fragment).also { pages[status] = it }
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(R.id.container, fragment)
        // Committed at once, so isAdded is already true when the tab is opened again.
        transaction.commitNowAllowingStateLoss()
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == status }
        currentStatus = status
    }
}
