/*
 * Shows the banks returned by accountService.getSupportBanks in a pull-to-refresh list, each row
 * with a logo, a name and per-transaction and per-day limits. onCreate wires the list and the
 * refresh listener, then autoRefresh starts the first load through getData. The request runs on
 * AppModule.ioScheduler and its results are handled on the main thread.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.model.bean.SupportBankBean
import app.di.AppModule

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import dog.abcd.lib.utils.AntiToast

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.activity_support_bank.*

import java.math.BigDecimal

@Route(path = "/main/activity/bank/support")
class SupportBankActivity : BaseActivity() {

    /**
     * Assigned in onCreate before autoRefresh, so getData's callbacks can always reach it.
     */
    lateinit var adapter: SupportBankAdapter

    inner class SupportBankAdapter(layoutId: Int) : BaseQuickAdapter<SupportBankBean, BaseViewHolder>(layoutId) {
        /**
         * Limits are compared as BigDecimal, so a value like "0.00" counts as zero; "0.00" and
         * "50000" show an unlimited single limit and a daily limit of 50000.
         */
        override fun convert(helper: BaseViewHolder, item: SupportBankBean) {
            Glide.with(this@SupportBankActivity)
                .load(item.bankLogo)
                .into(helper.getView<ImageView>(R.id.ivLogo))
            helper.setText(R.id.tvName, item.bankName)
            // A limit of zero or less means there is no limit
            helper.setText(R.id.tvMaxAmount, "单笔限额：${if (item.singleMaxAmount.toBigDecimal() <= BigDecimal.ZERO) "不限" else item.singleMaxAmount},单日限额：${if (item.dayMaxAmount.toBigDecimal() > BigDecimal.ZERO) item.dayMaxAmount else "不限"}")
        }
    }

    override fun layoutId(): Int = R.layout.activity_support_bank

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        btnBack.setOnClickListener { finish() }
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = SupportBankAdapter(R.layout.item_support_bank)
        recyclerView.adapter = adapter

        // The listener is set before autoRefresh so that the automatic refresh also reaches
        // getData.
        refreshLayout.setOnRefreshListener { getData() }
        refreshLayout.autoRefresh()
    }

    fun getData() {
        val disposable = AppModule.accountService.getSupportBanks()
            .subscribeOn(AppModule.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // On success the list is replaced entirely; on failure finishRefresh(false) ends
                // the spinner and keeps the rows already shown.
                if (it.success) {
                    adapter.setNewData(it.data)
                    refreshLayout.finishRefresh()
                } else {
                    AntiToast.show(this@SupportBankActivity, it.msg)
                    refreshLayout.finishRefresh(false)
                }
            }, {
                it.printStackTrace()
                AntiToast.show(this@SupportBankActivity, getString(R.string.net_error))
                refreshLayout.finishRefresh(false)
            })
        // Passed to the base activity's addDisposable along with its other subscriptions.
        addDisposable(disposable)
    }
}
