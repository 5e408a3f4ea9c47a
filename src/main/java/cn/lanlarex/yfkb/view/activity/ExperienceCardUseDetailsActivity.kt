/*
 * Shows a paged list of usage records for one card, fetched from the payment service and shown in
 * a RecyclerView inside a SmartRefreshLayout. Pull-to-refresh resets page to 1 and replaces the
 * list, while load-more increments page and appends to it. getData reads the shared page and
 * loadMore fields, so each listener sets them before calling it. On success oldPage records the
 * page that worked. On an error response or a network failure, page is rolled back to oldPage. The
 * adapter binds each item either as a month header or as a record row.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.databinding.ItemExperienceCardUseDetailsBinding
import cn.lanlarex.yfkb.model.bean.FlowDetailsBean

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import dog.abcd.lib.utils.AntiToast

import app.config.inject.BaseBindingAdapter
import app.config.inject.BindingItemHolder
import app.di.AppModule

import io.reactivex.android.schedulers.AndroidSchedulers

import org.json.JSONObject

@Route(path = "/main/activity/auth/experience/use_details")
class ExperienceCardUseDetailsActivity : BaseActivity() {
    /**
     * Last page number that loaded successfully; failed requests restore page from this value.
     */
    var oldPage = 1
    var page = 1

    /**
     * 是否加载更多
     */
    var loadMore = false


    companion object {
        /**
         * Sent as pageSize in every request.
         */
        const val PAGE_SIZE = 20

        /**
         * 卡的id
         */
        const val KEY_USER_CARD_ID = "userCardId"
    }


    override fun layoutId(): Int {
        return R.layout.activity_experience_card_use_details
    }

    /**
     * Starts empty; setNewData replaces its items on refresh and addData appends them on
     * load-more.
     */
    val adapter = DetailsAdapter(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this).apply {
            statusBarColor(R.color.f7)
            init()
        }
        findViewById<AppCompatImageButton>(R.id.btnBack).setOnClickListener {
            finish()
        }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            loadMore = false
            page = 1
            getData()
        }

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            loadMore = true
            // For example, page goes from 2 to 3; if that request fails, page returns to 2 through
            // oldPage, so the next load-more asks for page 3 again.
            page++
            getData()
        }
        // autoRefresh fires the refresh listener above, so the first page loads through the same
        // path as a manual pull.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    fun getData() {
        addDisposable(
            AppModule.paymentService.getFlowDetails(
                JSONObject().apply {
                    // The request body is a JSON string holding currentPage, pageSize and a nested
                    // params object.
                    put("currentPage", page)
                    put("pageSize", PAGE_SIZE)
                    put("params", JSONObject().apply {
                        put("recordType", 1)
                        // cardId comes from the intent extra under KEY_USER_CARD_ID, and
                        // recordType is always 1.
                        put("cardId", intent.getStringExtra(KEY_USER_CARD_ID))
                    })
                }.toString()
            ).subscribeOn(AppModule.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                if (it.success) {
                    // Runs before the list is updated, so oldPage matches the page whose results
                    // are now shown.
                    oldPage = page
                    if (loadMore) {
                        it.data?.results?.let { results -> adapter.addData(results) }
                        // The third argument marks that there is no more data when haveNext(page)
                        // is false, which stops further load-more.
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            .finishLoadMore(
                                200,
                                true,
                                !it.data!!.haveNext(page)
                            )
                    } else {
                        it.data?.results?.let { results -> adapter.setNewData(results) }
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            .finishRefresh(200, true, !it.data!!.haveNext(page))
                    }
                } else {
                    // The server's msg is shown, and the refresh or load-more indicator is closed
                    // as failed.
                    AntiToast.show(this, it.msg)
                    if (loadMore) {
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            .finishLoadMore(false)
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            .finishRefresh(false)
                    }
                    // Undoes the increment made by load-more, so the failed page is requested
                    // again next time.
                    page = oldPage
                }

            }, {
                it.printStackTrace()
                // Network or parsing failures show a generic string resource instead of a server
                // message.
                AntiToast.show(this, getString(R.string.net_error))
                if (loadMore) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .finishLoadMore(false)
                } else {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .finishRefresh(false)
                }
                page = oldPage
            })
        )
    }

    inner class DetailsAdapter(list: List<FlowDetailsBean.ResultsBean>?) :
        BaseBindingAdapter<FlowDetailsBean.ResultsBean, ItemExperienceCardUseDetailsBinding>(
            list
        ) {
        override fun convert(
            helper: BindingItemHolder<ItemExperienceCardUseDetailsBinding>,
            item: FlowDetailsBean.ResultsBean
        ) {
            // A data_type of "0" marks a month header that shows only timeNode. Every other value
            // shows the record body.
            if (item.data_type == "0") {
                helper.binding.tvMonth.visibility = View.VISIBLE
                helper.binding.rlContent.visibility = View.GONE
                helper.binding.tvMonth.text = item.timeNode
            } else {
                helper.binding.tvMonth.visibility = View.GONE
                helper.binding.rlContent.visibility = View.VISIBLE
                Glide.with(helper.binding.ivStoreLogo).load(item.card_logo)
                    .into(helper.binding.ivStoreLogo)
                helper.binding.tvStoreName.text = item.store_name
                helper.binding.tvTime.text = item.create_time_str
                // Card type "1" shows a money amount with no unit or balance. Types "2" and "3"
                // show a count with its unit and the remaining count. Any other type leaves these
                // three views as they were last bound.
                when (item.card_type) {
                    "1" -> {
                        // The prefix is "+" only when record_flag is "income" and "-" otherwise,
                        // so an amount of 5 with any other flag shows "-5".
                        helper.binding.tvNumber.text =
                            if (item.record_flag == "income") "+${item.amount}" else "-${item.amount}"
                        helper.binding.tvUnit.visibility = View.GONE
                        helper.binding.tvRemain.visibility = View.GONE
                    }
                    "2", "3" -> {
                        helper.binding.tvNumber.text =
                            if (item.record_flag == "income") "+${item.number}" else "-${item.number}"
                        helper.binding.tvUnit.visibility = View.VISIBLE
                        helper.binding.tvUnit.text = item.unit
                        helper.binding.tvRemain.visibility = View.VISIBLE
                        // Builds the balance line from remain_number and unit, for example a
                        // remain_number of 3 with unit "次" gives "该卡剩余3次".
                        helper.binding.tvRemain.text = "该卡剩余${item.remain_number}${item.unit}"
                    }
                }
            }
        }

        override fun createBinding(parent: ViewGroup): ItemExperienceCardUseDetailsBinding {
            // attachToRoot is false because the RecyclerView attaches item views itself.
            return ItemExperienceCardUseDetailsBinding.inflate(layoutInflater, parent, false)
        }
    }
}
