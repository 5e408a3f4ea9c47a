/*
 * Pages through one module's messages in a list with pull-to-refresh and load-more. A refresh
 * resets page to 1 and its reply replaces the rows; a load-more raises page before the request and
 * its reply appends. The listeners and getData share page and loadMore, and getData reads loadMore
 * to decide how to apply the reply. failed uses the same flag to end the right gesture and to roll
 * page back after a failed load-more.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import api.MessageService

import app.di.DaggerAppComponent
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.model.bean.MessageListBean
import cn.lanlarex.yfkb.utils.toDateFormatStringMessageList

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar

import dog.abcd.lib.utils.AntiToast

import io.reactivex.functions.Consumer

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_message_list.*

/**
 * The messages of one module of the message centre, a page at a time. The row layout (no image,
 * image on the left, image on top) comes from the caller.
 */
@Route(path = "/main/activity/auth/message/list")
class MessageListActivity : BaseActivity() {

    companion object {
        const val KEY_ITEM_LAYOUT_ID = "itemLayoutId"
        const val KEY_TITLE = "title"
        const val KEY_MODULE_ID = "moduleId"
    }

    @Inject
    lateinit var userApi: MessageService

    lateinit var adapter: MessageListAdapter

    // The page last asked for; after a successful reply it holds the server's current page.
    var page = 1

    val pageSize = 20

    // Set by the listener that started the request; getData and failed read it to choose between
    // appending and replacing.
    var loadMore = false

    override fun layoutId() = R.layout.activity_message_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerAppComponent.create().injectMessageListActivity(this)
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init()
        tvTitle.text = intent.getStringExtra(KEY_TITLE)
        btnBack.setOnClickListener { finish() }
        // A caller that passes no layout gets the text-only row.
        adapter = MessageListAdapter(intent.getIntExtra(KEY_ITEM_LAYOUT_ID, R.layout.item_message_list_none_img))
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
        // Only the animation is started here; the getData call below does the first load, and
        // since loadMore is false its reply replaces the list.
        refreshLayout.autoRefreshAnimationOnly()
        getData()
    }

    fun getData() {
        add(
            userApi.getMessageList(page, pageSize, intent.getStringExtra(KEY_MODULE_ID) ?: "")
                .subscribe(Consumer { response ->
                    if (response.success) {
                        // The server's page number takes precedence over the local counter.
                        page = response.data.current.toInt()
                        if (loadMore) {
                            // The third argument marks that no data remains when haveNext is
                            // false, which stops further load-more.
                            refreshLayout.finishLoadMore(0, true, !response.data.haveNext)
                            adapter.addData(response.data.records)
                        } else {
                            refreshLayout.finishRefresh(0, true, !response.data.haveNext)
                            adapter.setNewData(response.data.records)
                        }
                    } else {
                        failed()
                        AntiToast.show(this, response.msg)
                    }
                }, Consumer {
                    it.printStackTrace()
                    failed()
                    AntiToast.show(this, getString(R.string.net_error))
                })
        )
    }

    /**
     * A failed load-more gives its page back, so the next one asks for it again.
     */
    private fun failed() {
        if (loadMore) {
            page--
            refreshLayout.finishLoadMore(false)
        } else {
            refreshLayout.finishRefresh(false)
        }
    }

    inner class MessageListAdapter(layoutId: Int) : BaseQuickAdapter<MessageListBean, BaseViewHolder>(layoutId, ArrayList()) {
        override fun convert(helper: BaseViewHolder, item: MessageListBean) {
            helper.setText(R.id.tvTitle, item.title)
            helper.setText(R.id.tvContent, item.content)
            // createTime is in seconds, so it is multiplied by 1000 to get milliseconds; a value
            // that does not parse as a number shows no time.
            helper.setText(R.id.tvTime, item.createTime.toLongOrNull()?.let { (it * 1000).toDateFormatStringMessageList() } ?: "")
            // Layouts without ivImage give null here, so no image is loaded for them.
            helper.getView<ImageView>(R.id.ivImage)?.let { image ->
                Glide.with(image).load(item.imageLink).into(image)
            }
        }
    }
}
