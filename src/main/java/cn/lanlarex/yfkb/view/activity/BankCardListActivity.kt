/*
 * Shows the user's bound bank cards in a pull-to-refresh list, where each row can be unbound from
 * a swipe menu and a footer opens the add-card screen. onCreate wires the decorations, swipe menu,
 * adapter, footer and event observer, then loads the list through getBankList, which replaces the
 * adapter's data on success. A confirmed unbind goes through unBind, which removes the row by its
 * position and posts OBK_BANK_LIST_CHANGE. An "addBankCardSuccess" event triggers a fresh load.
 * Each request's subscription is passed to a BaseActivity method.
 */
package cn.lanlarex.yfkb.view.activity

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import api.MessageService
import cn.lanlarex.yfkb.model.bean.UserBankCardBean
import app.di.DaggerAppComponent
import app.di.AppModule
import cn.lanlarex.yfkb.view.dialog.DialogAlertFactory
import cn.lanlarex.yfkb.view.dialog.DialogFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import dog.abcd.lib.utils.AntiToast
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_bank_card_list.*
import me.jessyan.autosize.utils.AutoSizeUtils

@Route(path = "/main/activity/auth/verify/bankcard/list")
class BankCardListActivity : BaseActivity() {
    companion object {
        /**
         * Event key posted by unBind after a card is successfully unbound.
         */
        const val OBK_BANK_LIST_CHANGE = "bankListChange"
    }

    override fun layoutId() = R.layout.activity_bank_card_list

    /**
     * Filled by the Dagger injection in onCreate, so unBind only works after that call.
     */
    @Inject
    lateinit var userApi: MessageService

    /**
     * Assigned in onCreate before the first getBankList call; the menu listener and both request
     * callbacks read it.
     */
    lateinit var adapter: BankCardAdapter

    inner class BankCardAdapter(layoutResId: Int) :
        BaseQuickAdapter<UserBankCardBean, BaseViewHolder>(layoutResId) {
        override fun convert(
            helper: BaseViewHolder,
            item: UserBankCardBean
        ) {
            val ivLogo = helper.getView<ImageView>(R.id.ivLogo)
            // The same logo URL is loaded into both the foreground logo and the background logo
            // image.
            Glide.with(ivLogo).load(item.bankLogo).into(ivLogo)
            Glide.with(ivLogo).load(item.bankLogo).into(helper.getView<ImageView>(R.id.ivBgLogo))
            helper.setText(R.id.tvBankName, item.bankName)
            // Only cardType "DC" gets the savings-card label; every other value, null included,
            // falls through to the credit-card label.
            helper.setText(R.id.tvBankCardType, if (item.cardType == "DC") "储蓄卡" else "信用卡")
            helper.setText(R.id.tvBankCardNumber, item.bankCard)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches userApi.
        DaggerAppComponent.create().injectBankCardListActivity(this)
        btnBack.setOnClickListener { finish() }
        recyclerView.addItemDecoration(
            DefaultItemDecoration(
                resources.getColor(R.color.f7),
                10,
                AutoSizeUtils.dp2px(this, 5f)
            )
        )
        // Adds a 10dp top gap only above adapter position 0, so the first card is spaced from the
        // top and later cards are not.
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val pos = parent.getChildAdapterPosition(view)
                if (pos == 0) {
                    outRect.top = AutoSizeUtils.dp2px(this@BankCardListActivity, 10f)
                }
            }
        })
        // Each row gets a single right-side swipe item, 80dp wide and full row height, labelled as
        // unbind.
        recyclerView.setSwipeMenuCreator { leftMenu, rightMenu, _ ->
            val unbind = SwipeMenuItem(this)
                .setWidth(AutoSizeUtils.dp2px(this, 80f))
                .setHeight(
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            unbind.setBackground(
                ColorDrawable(
                    Color.parseColor(
                        "#E74D39"
                    )
                )
            )
            unbind.setText("解除绑定")
            unbind.setTextColor(Color.WHITE)
            unbind.setTextSize(14)
            rightMenu.addMenuItem(unbind)
        }
        // The clicked position indexes adapter.data directly to get the userBankId. That position
        // is later handed to unBind, which removes the row at that index.
        recyclerView.setOnItemMenuClickListener { menuBridge, position ->
            menuBridge.closeMenu()
            DialogFactory(this)
                .onFinish { _, _ ->
                    unBind(position, adapter.data[position].userBankId)
                }
                .create()
                .bind(UnbindDialogBinder)
                .show(supportFragmentManager, "unbindBankTips")
        }
        val ll = LinearLayoutManager(this)
        recyclerView.layoutManager = ll
        adapter = BankCardAdapter(R.layout.item_bank_card)
        recyclerView.adapter = adapter
        // The footer is inflated without a parent and appended after the cards. Its add button
        // reuses the shared navigation listener.
        val footerView =
            layoutInflater.inflate(R.layout.item_bank_card_add, null)
        footerView.findViewById<LinearLayout>(R.id.llAddBankCard)
            .setOnClickListener(AddBankCardClickListener)
        recyclerView.addFooterView(footerView)
        refreshLayout.setOnRefreshListener { getBankList() }
        // Plays the refresh animation only. The actual load is started by the direct getBankList
        // call that follows.
        refreshLayout.autoRefreshAnimationOnly()
        getBankList()
        // Observed with this activity as lifecycle owner. autoRefresh fires the refresh listener,
        // so a card added elsewhere reloads this list.
        LiveEventBus.get("addBankCardSuccess", Boolean::class.java)
            .observe(this, Observer {
                refreshLayout.autoRefresh()
            })
    }

    fun getBankList() {
        // The request runs on AppModule.ioScheduler and results come back on the main thread. Both
        // the failure and the error path end the refresh with false.
        val disposable = AppModule.paymentService.getUserBankList()
            .subscribeOn(AppModule.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.success) {
                    // Replaces the whole list with the response data rather than merging it.
                    adapter.setNewData(it.data)
                    refreshLayout.finishRefresh()
                } else {
                    refreshLayout.finishRefresh(false)
                    AntiToast.show(this@BankCardListActivity, it.msg)
                }
            }, {
                it.printStackTrace()
                refreshLayout.finishRefresh(false)
                AntiToast.show(this@BankCardListActivity, getString(R.string.net_error))
            })
        addDisposable(disposable)
    }

    /**
     * The row is removed by index, not by id. If the list changes between the dialog and the
     * response, a different row would be removed.
     */
    fun unBind(position: Int, userBankId: String) {
        showProgress()
        val disposable = userApi.unbindBank(userBankId)
            .subscribe({
                hideProgress()
                if (it.success) {
                    AntiToast.show(this@BankCardListActivity, "解绑成功")
                    adapter.remove(position)
                    // Tells other observers that the bound-card list changed. No reload happens
                    // here.
                    LiveEventBus.get(OBK_BANK_LIST_CHANGE, Boolean::class.java).post(true)
                } else {
                    // On failure, the server message is shown in an alert dialog titled through
                    // AlertTitleBinder.
                    DialogAlertFactory(this, it.msg)
                        .create()
                        .bind(
                            AlertTitleBinder
                        )
                        .show(supportFragmentManager, "unbindBankCardError")
                }
            }, {
                hideProgress()
                it.printStackTrace()
                AntiToast.show(this@BankCardListActivity, getString(R.string.net_error))
            })
        add(disposable)


    }
}
