/*
 * Shows a paged wallet transaction history in a list grouped under month headers. onCreate wires
 * the pull-to-refresh and load-more callbacks, which set loadMore and page before calling getData.
 * getData fetches one page, clears the groups on a refresh, appends records through addData and
 * tells the adapter to redraw. The inner RecordAdapter reads the shared group map directly, so the
 * map's order and contents decide what the list shows. On a failed request, page is stepped back
 * so the next load-more asks for the same page again.
 */
package cn.lanlarex.yfkb.view.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.databinding.ItemWalletRecordBinding
import cn.lanlarex.yfkb.model.bean.WalletRecordBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import dog.abcd.lib.utils.AntiDateUtils
import dog.abcd.lib.utils.AntiToast
import api.applySchedulers
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import app.di.AppModule
import kotlinx.android.synthetic.main.activity_wallet_record.*
import java.text.SimpleDateFormat
import kotlin.math.max

@Route(path = "/main/activity/auth/wallet/record")
class WalletRecordActivity : BaseActivity() {

    override fun layoutId(): Int { return R.layout.activity_wallet_record }

    var loadMore = false
    val pageSize = 20
    var page = 1

    /**
     * Insertion-ordered map from a year-month label to that month's records, so headers appear in
     * the order their months first occur in the fetched data.
     */
    val group = LinkedHashMap<String, ArrayList<WalletRecordBean>>()

    val dateFormatYMDHM = SimpleDateFormat("yyyy-MM-dd HH:mm")
    val dateFormatYM = SimpleDateFormat("yyyy年MM月")

    lateinit var adapter: RecordAdapter

    inner class RecordAdapter(context: Context?): GroupedRecyclerViewAdapter(context, true) {
        override fun getGroupCount(): Int { return group.size }
        /**
         * elementAt walks the map's values on each call, so each lookup takes time linear in the
         * number of groups.
         */
        override fun getChildrenCount(groupPosition: Int): Int { return group.values.elementAt(groupPosition).size }
        override fun onBindFooterViewHolder(holder: BaseViewHolder, groupPosition: Int) {}

        override fun onBindHeaderViewHolder(holder: BaseViewHolder, groupPosition: Int) {
            holder.setText(R.id.tvTime, group.keys.elementAt(groupPosition))
        }

        override fun getHeaderLayout(groupPosition: Int): Int { return R.layout.item_wallet_record_time }
        override fun hasFooter(groupPosition: Int): Boolean { return false }
        override fun getChildLayout(groupPosition: Int): Int { return R.layout.item_wallet_record }
        override fun getFooterLayout(childPosition: Int): Int { return R.layout.item_wallet_record_time }
        override fun hasHeader(childPosition: Int): Boolean { return true }

        override fun onBindChildViewHolder(holder: BaseViewHolder, groupPosition: Int, childPosition: Int) {
            val binding = holder.getBinding<ItemWalletRecordBinding>()
            // The gap view is hidden on the first row of each month group and shown between later
            // rows.
            if (childPosition == 0) { binding.gap.visibility = View.GONE } else { binding.gap.visibility = View.VISIBLE }
            val bean = group.values.elementAt(groupPosition)[childPosition]
            // The amount is shown as the sign followed by the amount, so "+" and "12.5" give
            // "+12.5"; rows with "+" are drawn in the orange color.
            binding.tvPrice.text = bean.plusOrSub + bean.deductAmount
            binding.tvPrice.setTextColor(if (bean.plusOrSub == "+") { Color.parseColor("#FFB53E") } else { Color.parseColor("#333333") })
            binding.tvName.text = bean.title
            binding.tvTime.text = AntiDateUtils.convertToString(bean.tradeTime * 1000, dateFormatYMDHM)
            // Clearing any pending Glide request first stops a recycled row from later receiving a
            // logo from an earlier bind on top of a resource icon.
            Glide.with(binding.ivHeader).clear(binding.ivHeader)
            // Types 2 and 3 use bundled icons; every other type loads the bean's logo URL.
            when (bean.walletDetailType) {
                2 -> binding.ivHeader.setImageResource(R.mipmap.ic_wallet_record_recharge)
                3 -> binding.ivHeader.setImageResource(R.mipmap.ic_wallet_record_cash)
                else -> Glide.with(binding.ivHeader).load(bean.logo).into(binding.ivHeader)
            }
            binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ARouter.getInstance().build("/main/activity/auth/wallet/record/detail")
                        .withInt("type", bean.walletDetailType)
                        .withString("orderNo", bean.orderNo)
                        .navigation()
                }
            })
        }
    }

    fun getData() {
        add(AppModule.paymentService.getWalletRecords(page, pageSize).applySchedulers()
            .subscribe({
                if (it.success) {
                    // The third argument marks that no more data remains, which holds when
                    // haveNext is false.
                    if (loadMore) { refreshLayout.finishLoadMore(200, true, !it.data.haveNext) }
                    else { group.clear(); refreshLayout.finishRefresh(200, true, !it.data.haveNext) }
                    // page is taken from the server's current page, so the next load-more counts
                    // up from the page actually returned.
                    page = it.data.current.toInt()
                    addData(it.data.records)
                    adapter.notifyDataChanged()
                } else {
                    if (loadMore) { refreshLayout.finishLoadMore(false) }
                    else { refreshLayout.finishRefresh(false) }
                    // This undoes the load-more increment: a failed request for page 3 puts page
                    // back to 2, and max keeps a failed refresh at 1.
                    page = max(1, page-1)
                    AntiToast.show(this, it.msg)
                }
            }, {
                it.printStackTrace()
                if (loadMore) { refreshLayout.finishLoadMore(false) }
                else { refreshLayout.finishRefresh(false) }
                page = max(1, page-1)
                AntiToast.show(this, getString(R.string.net_error))
            }))
    }

    // Groups records by the month of their trade time (given in seconds)
    fun addData(list: List<WalletRecordBean>) {
        list.forEach {
            // tradeTime is in seconds, so it is multiplied by 1000 to get milliseconds before
            // being formatted as a year-month label.
            val key = AntiDateUtils.convertToString(it.tradeTime * 1000, dateFormatYM)
            // A record whose month already exists joins that list, so a month split across two
            // pages stays in one group.
            if (group[key] == null) { group[key] = arrayListOf() }
            group[key]?.add(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stickyLayout.isSticky = true
        adapter = RecordAdapter(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener {
            loadMore = false
            page = 1
            getData()
        }
        refreshLayout.setOnLoadMoreListener {
            loadMore = true
            page += 1
            getData()
        }
        // Starting a refresh runs the refresh listener, which loads page 1 as soon as the screen
        // opens.
        refreshLayout.autoRefresh()
    }
}
