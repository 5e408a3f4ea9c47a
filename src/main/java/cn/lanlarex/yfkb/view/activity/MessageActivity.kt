package cn.lanlarex.yfkb.view.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.di.DaggerAppComponent
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import app.config.inject.BaseBindingAdapter
import app.config.inject.BindingItemHolder
import cn.lanlarex.yfkb.databinding.ItemMessageBinding
import api.MessageService
import cn.lanlarex.yfkb.model.bean.MessageModuleBean
import cn.lanlarex.yfkb.model.bean.MessageModuleInfoBean
import cn.lanlarex.yfkb.utils.fix
import cn.lanlarex.yfkb.utils.toDateFormatStringMessageModule

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide

import dog.abcd.lib.utils.AntiToast

import io.reactivex.functions.Consumer

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_message.*

import me.jessyan.autosize.utils.AutoSizeUtils

@Route(path = "/main/activity/auth/message")
class MessageActivity : BaseActivity() {

    @Inject
    lateinit var userApi: MessageService
    val adapter = MessageAdapter()

    var messageModuleBean: MessageModuleBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerAppComponent.create().injectMessageActivity(this)

        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = AutoSizeUtils.dp2px(this@MessageActivity, 10f)
                } else {
                    outRect.top = 1
                }
                if (parent.getChildAdapterPosition(view) == adapter.data.size - 1) {
                    outRect.bottom = AutoSizeUtils.dp2px(this@MessageActivity, 10f)
                }
            }
        })
        val linearLayoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener {
            getData()
        }
        refreshLayout.autoRefreshAnimationOnly()
        getData()
        llAccountNotification.setOnClickListener(View.OnClickListener {
            ARouter.getInstance().build("/main/activity/auth/message/list")
                .withInt("itemLayoutId", R.layout.item_message_list_none_img)
                .withString("title", "账户通知")
                .withString("moduleId", "1")
                .navigation()
            messageModuleBean?.apply {
                accountChange?.apply {
                    status = "1"
                }
            }
            ivAccount.visibility = View.GONE
            showBtnRightTop()
        }.fix())
        llMyFocus.setOnClickListener(View.OnClickListener {
            ARouter.getInstance().build("/main/activity/auth/message/list")
                .withInt("itemLayoutId", R.layout.item_message_list_left_img)
                .withString("title", "我的关注")
                .withString("moduleId", "2")
                .navigation()
            messageModuleBean?.apply {
                myConcerns?.apply {
                    status = "1"
                }
            }
            ivMyFocus.visibility = View.GONE
            showBtnRightTop()
        }.fix())

        adapter.setOnItemClickListener { baseAdapter, _, position ->
            messageModuleBean?.apply {
                resultList?.apply {
                    get(position)?.apply {
                        ARouter.getInstance().build("/main/activity/auth/message/list")
                            .withInt("itemLayoutId", R.layout.item_message_list_top_img)
                            .withString("title", moduleName)
                            .withString("moduleId", moduleId)
                            .navigation()
                        this.status = "1"
                        baseAdapter.notifyItemChanged(position)
                        showBtnRightTop()
                    }
                }
            }

        }
        llAllRead.setOnClickListener {
            allRead()
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_message
    }

    inner class MessageAdapter :
        BaseBindingAdapter<MessageModuleInfoBean, ItemMessageBinding>() {
        override fun convert(
            helper: BindingItemHolder<ItemMessageBinding>,
            item: MessageModuleInfoBean
        ) {
            Glide.with(helper.itemView)
                .load(item.imageLink)
                .into(helper.binding.ivHeader)
            helper.binding.tvTitle.text = item.moduleName
            helper.binding.tvMessage.text = item.content
            helper.binding.ivCircle.visibility = if (item.status == "0") View.VISIBLE else View.INVISIBLE

            try {
                // createTime is in seconds
                helper.binding.tvDateTime.text = (item.createTime.toLong() * 1000).toDateFormatStringMessageModule()
            } catch (e: Exception) {
                helper.binding.tvDateTime.text = ""
            }
        }

        override fun createBinding(parent: ViewGroup): ItemMessageBinding {
            return ItemMessageBinding.inflate(layoutInflater, parent, false)
        }
    }

    fun getData() {
        add(
            userApi.getMessageModules()
                .subscribe(Consumer { response ->
                    if (response.success) {
                        refreshLayout.finishRefresh()
                        messageModuleBean = response.data
                        showData()
                    } else {
                        refreshLayout.finishRefresh(false)
                        AntiToast.show(this, response.msg)
                    }
                }, Consumer {
                    it.printStackTrace()
                    refreshLayout.finishRefresh(false)
                    AntiToast.show(this@MessageActivity, getString(R.string.net_error))
                })
        )
    }

    fun allRead() {
        showProgress()
        add(
            userApi.getNoticeStatus()
                .subscribe(Consumer { response ->
                    hideProgress()
                    if (response.success) {
                        AntiToast.show(this, "已标记全部已读")
                        messageModuleBean?.apply {
                            accountChange.status = "1"
                            myConcerns.status = "1"
                            resultList.forEach { messageModuleInfoBean ->
                                messageModuleInfoBean.status = "1"
                            }
                            showData()
                        }
                    } else {
                        AntiToast.show(
                            this,
                            response.msg
                        )
                    }
                }, Consumer {
                    hideProgress()
                    it.printStackTrace()
                    AntiToast.show(this@MessageActivity, getString(R.string.net_error))
                })
        )
    }

    fun showData() {
        messageModuleBean?.apply {
            ivAccount.visibility=if(accountChange.status == "0") View.VISIBLE else View.INVISIBLE
            ivMyFocus.visibility=if(myConcerns.status == "0") View.VISIBLE else View.INVISIBLE
            adapter.setNewData(resultList)
        }
        showBtnRightTop()
    }

    // Greys out the "all read" button once nothing is left unread
    fun showBtnRightTop() {
        val readAll = messageModuleBean?.run {
            (accountChange.status == "1" && myConcerns.status == "1") && (resultList.count { it.status == "0" } == 0)
        } ?: kotlin.run {
            true
        }
        val color = if (readAll) {
            Color.parseColor("#999999")
        } else {
            Color.parseColor("#333333")
        }
        ivAllRead.imageTintList = ColorStateList.valueOf(color)
        tvAllRead.setTextColor(color)
    }


}
