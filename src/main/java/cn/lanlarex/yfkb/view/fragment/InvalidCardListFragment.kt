/*
 * Shows a paged list of the user's invalid cards from the payment service, with pull-to-refresh
 * and load-more. onViewCreated injects the route argument, sets up the empty view, the
 * RecyclerView and the refresh callbacks, then calls autoRefresh, which starts the first load.
 * Each listener sets page and loadMore before calling getData. getData reads loadMore to choose
 * between replacing or appending records and between the matching finish calls. The inner adapter
 * binds each card by its type and status codes and sends clicks to a detail screen for that type.
 */
package cn.lanlarex.yfkb.view.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.inject.BaseBindingAdapter
import app.config.inject.BindingItemHolder
import app.di.AppModule
import api.applySchedulers
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseFragment
import cn.lanlarex.yfkb.databinding.ItemInvalidCardBinding
import cn.lanlarex.yfkb.model.bean.InvalidCardBean
import cn.lanlarex.yfkb.utils.EmptyViewFactory
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import dog.abcd.lib.utils.AntiToast
import kotlin.jvm.JvmField
import kotlinx.android.synthetic.main.fragment_invalid_card_list.*
import me.jessyan.autosize.utils.AutoSizeUtils

@Route(path = "/main/fragment/auth/vip/card/invalid/list")
class InvalidCardListFragment : BaseFragment() {
    /**
     * Page numbers start at 1. A refresh resets the page to 1, and load-more increments it before
     * the request is made.
     */
    var page = 1
    /**
     * Set by the listeners just before getData runs. The success and failure branches both read it
     * to choose between the refresh and load-more paths.
     */
    var loadMore: Boolean = false
    lateinit var emptyView: EmptyViewFactory.EmptyView
    lateinit var normalConfig: EmptyViewFactory.EmptyConfig
    lateinit var errorConfig: EmptyViewFactory.EmptyConfig
    override fun layoutId(): Int = R.layout.fragment_invalid_card_list

    companion object {
        const val KEY_INVALID_STATUS = "invalidStatus"
        /**
         * Lives in the companion object as a var, so every instance of this fragment shares one
         * value.
         */
        var pageSize = 20
    }

    /**
     * JvmField exposes a plain field so that ARouter's inject call in onViewCreated can write the
     * route extra into it.
     */
    @JvmField
    @Autowired(name = KEY_INVALID_STATUS)
    var invalidStatus: Int = 0
    val adapter = InvalidCardAdapter(null)

    fun getData() {
        // The status filter is sent only when it is positive. For example, invalidStatus 0 sends
        // null, so the request has no status filter.
        val apiDis = AppModule.paymentService.getInvalidCards(page, pageSize, if (invalidStatus > 0) invalidStatus else null).applySchedulers()
            .subscribe({ corporateBean ->
                if (corporateBean.success) {
                    if (loadMore) {
                        adapter.addData(corporateBean.data.records)
                        // The last argument marks that no more data remains when haveNext is
                        // false, so the layout stops offering load-more.
                        refreshLayout.finishLoadMore(200, true, !corporateBean.data.haveNext)
                    } else {
                        adapter.setNewData(corporateBean.data.records)
                        refreshLayout.finishRefresh(200, true, !corporateBean.data.haveNext)
                    }
                    emptyView.setConfig(normalConfig)
                } else {
                    AntiToast.show(context, corporateBean.msg)
                    if (loadMore) {
                        refreshLayout.finishLoadMore(false)
                        // Undoes the increment made by the load-more listener. For example, if
                        // page 3 fails, page goes back to 2 and the next load-more asks for 3
                        // again. The floor keeps page at 1 or above.
                        page = (page - 1).coerceAtLeast(1)
                    } else {
                        refreshLayout.finishRefresh(false)
                    }
                    // The error config carries the retry click set up in onViewCreated.
                    emptyView.setConfig(errorConfig)
                }
            }) {
                it.printStackTrace()
                AntiToast.show(context, getString(R.string.net_error))
                if (loadMore) {
                    refreshLayout.finishLoadMore(false)
                    page = (page - 1).coerceAtLeast(1)
                } else {
                    refreshLayout.finishRefresh(false)
                }
                emptyView.setConfig(errorConfig)
            }
        // Hands the subscription to BaseFragment's add.
        add(apiDis)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ARouter.getInstance().inject(this)
        // The empty view is built once and hidden. getData only swaps its config between normal
        // and error.
        emptyView = EmptyViewFactory(context!!).build()
        normalConfig = EmptyViewFactory.createEmptyConfig(context!!)
        // Tapping the error view calls autoRefresh, which runs the refresh listener and reloads
        // from page 1.
        errorConfig = EmptyViewFactory.create404Config(context!!, View.OnClickListener { refreshLayout.autoRefresh() })
        emptyView.visibility = View.GONE
        adapter.setEmptyView(emptyView)
        val manager = LinearLayoutManager(context)
        recyclerView.apply {
            layoutManager = manager
            adapter = this@InvalidCardListFragment.adapter
        }
        refreshLayout.setOnRefreshListener {
            page = 1
            loadMore = false
            getData()
        }
        refreshLayout.setOnLoadMoreListener {
            page++
            loadMore = true
            getData()
        }
        // Triggers the refresh listener, so the first request always loads page 1 and replaces the
        // list.
        refreshLayout.autoRefresh()
    }

    inner class InvalidCardAdapter(list: List<InvalidCardBean>?) : BaseBindingAdapter<InvalidCardBean, ItemInvalidCardBinding>(list) {
        override fun convert(helper: BindingItemHolder<ItemInvalidCardBinding>, item: InvalidCardBean) {
            // Only the first row gets 10dp of top padding. Other rows reset it to 0 because
            // holders are recycled.
            if (helper.adapterPosition == 0) {
                helper.binding.root.setPadding(0, AutoSizeUtils.dp2px(context, 10f), 0, 0)
            } else {
                helper.binding.root.setPadding(0, 0, 0, 0)
            }
            Glide.with(helper.itemView).load(item.cardLogo).into(helper.binding.ivCardLogo)
            helper.binding.tvCardName.text = item.cardName
            // Status arrives as a string code "1" to "3". Any other value shows an empty label.
            helper.binding.tvCardStatus.text = when (item.invalidStatus) {
                "1" -> "已过期"
                "2" -> "已用完"
                "3" -> "已退卡"
                else -> ""
            }
            // Card type codes "1", "2" and "3" each set their own type label, remaining text,
            // background image and colours.
            when (item.cardType) {
                "1" -> {
                    helper.binding.tvCardType.text = "储值卡"
                    helper.binding.tvRemain.text = "剩余：¥${item.remainAmount}"
                    helper.binding.llContent.setBackgroundResource(R.mipmap.bg_invalid_card_blue)
                    helper.binding.tvCardStatus.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#5676D4"))
                    helper.binding.tvRemain.setTextColor(Color.parseColor("#4D6CC8"))
                }
                "2" -> {
                    helper.binding.tvCardType.text = "次数卡 ${item.equityName}"
                    // For example, remainAmount 50, remainNumber 3 and unit "次" render as
                    // "剩余：¥50/3次".
                    helper.binding.tvRemain.text = "剩余：¥${item.remainAmount}/${item.remainNumber}${item.unit}"
                    helper.binding.llContent.setBackgroundResource(R.mipmap.bg_invalid_card_red)
                    helper.binding.tvCardStatus.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#DA4D60"))
                    helper.binding.tvRemain.setTextColor(Color.parseColor("#DA4D60"))
                }
                "3" -> {
                    helper.binding.tvCardType.text = "体验卡 ${item.equityName}"
                    helper.binding.tvRemain.text = "剩余：¥${item.remainAmount}/${item.remainNumber}${item.unit}"
                    helper.binding.llContent.setBackgroundResource(R.mipmap.bg_invalid_card_yellow)
                    helper.binding.tvCardStatus.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#EF8F4A"))
                    helper.binding.tvRemain.setTextColor(Color.parseColor("#FCC56C"))
                }
            }
            // Clicks route on the same type codes and pass userCardId. A card of any other type
            // does nothing on click.
            helper.binding.cardView.setOnClickListener {
                when (item.cardType) {
                    "1" -> {
                        ARouter.getInstance().build("/main/activity/auth/vip/card/value").withString("userCardId", item.userCardId).navigation()
                    }
                    "2" -> {
                        ARouter.getInstance().build("/main/activity/auth/vip/card/frequency").withString("userCardId", item.userCardId).navigation()
                    }
                    "3" -> {
                        ARouter.getInstance().build("/main/activity/auth/experience/my").withString("userCardId", item.userCardId).navigation()
                    }
                }
            }
        }

        override fun createBinding(parent: ViewGroup): ItemInvalidCardBinding {
            // Passes the parent for layout params but does not attach, leaving that to the
            // RecyclerView.
            return ItemInvalidCardBinding.inflate(layoutInflater, parent, false)
        }
    }
}
