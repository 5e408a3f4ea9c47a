/*
 * Lists the scheduled deductions for one user card, loaded by the card id passed in the launching
 * intent. Pull-to-refresh and the automatic first refresh both call getData, which puts the result
 * into ExplainAdapter. The adapter colours each row by where it sits relative to the row flagged
 * as current. It records that row's position in nowIndex while binding, so the colouring depends
 * on binding order and on nowIndex being reset before new data arrives.
 */
package cn.lanlarex.yfkb.view.activity

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.AppModule
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.model.bean.FrequencyDeductionBean
import com.alibaba.android.arouter.facade.annotation.Route
import dog.abcd.lib.utils.AntiToast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.animation.SlideInBottomAnimation
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_frequency_deduction_explain.*

/** 按期扣款说明页 */
@Route(path = "/main/activity/auth/vip/card/frequency/deduction")
class FrequencyDeductionExplainActivity : BaseActivity() {

    override fun layoutId() = R.layout.activity_frequency_deduction_explain

    companion object {
        /**
         * Intent extra holding the card id; getData asserts it is non-null, so launching without
         * it throws.
         */
        const val KEY_USER_CARD_ID = "userCardId"
    }

    lateinit var adapter: ExplainAdapter

    // Position of the row whose isNow is true, or -1 until that row has been bound; rows bound
    // later compare against it.
    var nowIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        btnBack.setOnClickListener {
            finish()
        }

        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = ExplainAdapter(R.layout.item_frequency_deduction_explain).apply {
            openLoadAnimation(SlideInBottomAnimation())
            // With this flag the slide-in animation plays only the first time each item appears,
            // not every time it is rebound.
            isFirstOnly(true)
        }
        recyclerView.adapter = adapter

        refreshLayout.setOnRefreshListener {
            getData()
        }
        // Starts the first load through the refresh listener set just above, so it must come after
        // that listener is set.
        refreshLayout.autoRefresh()
    }


    /** 查询按期扣款明细 */
    fun getData() {
        addDisposable(AppModule.paymentService
            .getFrequencyDeduction(intent.getStringExtra(KEY_USER_CARD_ID)!!)
            .subscribeOn(AppModule.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.success) {
                    refreshLayout.finishRefresh()
                    // Cleared before new data is set, so rows are coloured against the new list's
                    // current period and not a stale position.
                    nowIndex = -1
                    adapter.setNewData(it.data)
                } else {
                    AntiToast.show(this, it.msg)
                    // Passing false ends the refresh as failed; the server message is shown as a
                    // toast.
                    refreshLayout.finishRefresh(false)
                }
            }, {
                it.printStackTrace()
                AntiToast.show(this, getString(R.string.net_error))
                refreshLayout.finishRefresh(false)
            }))
    }

    // Inner class, so convert can read and write the activity's nowIndex.
    inner class ExplainAdapter(layoutResId: Int) :
        BaseQuickAdapter<FrequencyDeductionBean, BaseViewHolder>(layoutResId) {

        override fun convert(helper: BaseViewHolder, item: FrequencyDeductionBean) {
            helper.setText(R.id.tvExplain1, "第${item.no}${item.unit}")
            helper.setText(R.id.tvExplain2, "¥${item.subAmount}")
            helper.setText(R.id.tvExplain3, "¥${item.remindAmount}")
            // Example with the current period at position 2 and rows bound top-down: rows 0 and 1
            // are bound while nowIndex is -1 and turn grey, row 2 turns red and sets nowIndex to
            // 2, and rows 3 onward turn dark grey.
            if (item.isNow) {
                helper.setGone(R.id.llNow, true)
                helper.setTextColor(R.id.tvExplain1, Color.parseColor("#E74D39"))
                helper.setTextColor(R.id.tvExplain2, Color.parseColor("#E74D39"))
                helper.setTextColor(R.id.tvExplain3, Color.parseColor("#E74D39"))
                nowIndex = helper.adapterPosition
            } else {
                helper.setGone(R.id.llNow, false)
                // Grey marks rows before the current one, or any row bound before the current row
                // has been seen.
                if (nowIndex < 0 || helper.adapterPosition < nowIndex) {
                    helper.setTextColor(R.id.tvExplain1, Color.parseColor("#A8A8A8"))
                    helper.setTextColor(R.id.tvExplain2, Color.parseColor("#A8A8A8"))
                    helper.setTextColor(R.id.tvExplain3, Color.parseColor("#A8A8A8"))
                } else {
                    helper.setTextColor(R.id.tvExplain1, Color.parseColor("#404040"))
                    helper.setTextColor(R.id.tvExplain2, Color.parseColor("#404040"))
                    helper.setTextColor(R.id.tvExplain3, Color.parseColor("#404040"))
                }
            }
        }
    }
}
