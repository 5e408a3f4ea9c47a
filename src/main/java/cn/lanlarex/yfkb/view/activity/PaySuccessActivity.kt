/*
 * Shows the final screen after a payment as a list of up to three rows: a header with the title
 * and amount, an optional card row, and an ad banner. The title comes from the "type" extra. The
 * card row appears only when a "userCardId" extra is present, and the ad row appears once getAds
 * has loaded a non-empty list for the current location and type. ResultAdapter is an inner class,
 * so it reads the activity's intent extras directly when counting and binding rows.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.SearchAdApi
import app.config.inject.BindingViewHolder
import cn.bingoogolapple.bgabanner.BGABanner
import app.di.DaggerAppComponent
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.databinding.ItemPaySuccessAdBinding
import cn.lanlarex.yfkb.databinding.ItemPaySuccessCardBinding
import cn.lanlarex.yfkb.databinding.ItemPaySuccessHeaderBinding
import cn.lanlarex.yfkb.model.bean.PayAdListBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_pay_success.*

/**
 * 支付结果: the page every payment, purchase, recharge and withdrawal ends on. type is 2/11 recharge,
 * 3/4 card bought, 9 merchant payment, 10 withdrawal, 12 experience card bought, 15 stored-value
 * payment. A bought experience card (userCardId) can be used at once; the ads follow.
 */
@Route(path = "/main/activity/auth/pay/success")
class PaySuccessActivity : BaseActivity() {

    // Filled by the Dagger component in onCreate, which runs before getAds uses it.
    @Inject
    lateinit var commonApi: SearchAdApi

    private val adapter = ResultAdapter()

    override fun layoutId(): Int = R.layout.activity_pay_success

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerAppComponent.create().injectPaySuccessActivity(this)
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init()
        btnBack.setOnClickListener { finish() }
        btnFinish.setOnClickListener { finish() }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        getAds()
    }

    // A missing type reads as 0, which gives the generic title and is passed to the ad request
    // unchanged.
    fun getType(): Int = intent.getIntExtra("type", 0)

    // Types 9 and 15, like any unlisted value, fall through to 支付成功.
    fun getTitleText(): String = when (getType()) {
        2, 11 -> "充值成功"
        10 -> "提现申请已提交"
        3, 4, 12 -> "购买成功"
        else -> "支付成功"
    }

    private fun getAds() {
        val location = MyApplication.instance().locationLiveData.current()
        // Without a location fix, both coordinates are sent as empty strings.
        add(commonApi.getPaymentAd(location?.latitude?.toString() ?: "", location?.longitude?.toString() ?: "", getType())
            .subscribe({
                if (it.success) {
                    adapter.ads = it.data.adList
                    // Setting ads changes getItemCount, so the whole list is refreshed rather than
                    // a single row.
                    adapter.notifyDataSetChanged()
                }
            }, {
                // Ads are optional: the page stays as it is.
                it.printStackTrace()
            }))
    }

    inner class ResultAdapter : RecyclerView.Adapter<BindingViewHolder<*>>() {
        var ads: List<PayAdListBean> = emptyList()

        /**
         * Checked on every call, so the card row depends only on the extra being present, not on
         * its value.
         */
        private val hasCard get() = intent.getStringExtra("userCardId") != null

        /**
         * Example: with a card and ads there are 3 rows (header, card, ads). With no card but with
         * ads there are 2, and the ads sit at position 1.
         */
        override fun getItemCount(): Int = 1 + (if (hasCard) 1 else 0) + (if (ads.isEmpty()) 0 else 1)

        override fun getItemViewType(position: Int): Int = when {
            position == 0 -> R.layout.item_pay_success_header
            // Position 1 is the card row only when there is a card. Otherwise that position and
            // any later one are ad rows.
            position == 1 && hasCard -> R.layout.item_pay_success_card
            else -> R.layout.item_pay_success_ad
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
            val inflater = LayoutInflater.from(parent.context)
            // The view types are the layout ids, so each one maps straight to its binding class.
            val binding: ViewDataBinding = when (viewType) {
                R.layout.item_pay_success_header -> ItemPaySuccessHeaderBinding.inflate(inflater, parent, false)
                R.layout.item_pay_success_card -> ItemPaySuccessCardBinding.inflate(inflater, parent, false)
                else -> ItemPaySuccessAdBinding.inflate(inflater, parent, false)
            }
            return BindingViewHolder(binding)
        }

        override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
            when (val binding = holder.binding) {
                is ItemPaySuccessHeaderBinding -> {
                    binding.tvTitle.text = getTitleText()
                    // A missing amount extra shows just ¥.
                    binding.tvAmount.text = "¥" + (intent.getStringExtra("amount") ?: "")
                }
                is ItemPaySuccessCardBinding -> {
                    binding.tvStoreName.text = intent.getStringExtra("storeName")
                    binding.tvStoreAddress.text = intent.getStringExtra("storeAddress")
                    // The bought experience card is used at the store it was bought for.
                    binding.cardView.setOnClickListener {
                        ARouter.getInstance().build("/main/activity/auth/experience/pay")
                            .withString("userCardId", intent.getStringExtra("userCardId"))
                            .withString("storeId", intent.getStringExtra("storeId"))
                            .withString("storeName", intent.getStringExtra("storeName"))
                            .withString("storeAddress", intent.getStringExtra("storeAddress"))
                            .navigation()
                        // This page closes after handing off to the experience-card payment.
                        finish()
                    }
                    // The row's root gets its own listener, separate from the card view's.
                    binding.root.setOnClickListener(CardViewClickListener(holder))
                }
                is ItemPaySuccessAdBinding -> {
                    binding.banner.setAdapter(BGABanner.Adapter<ImageView, PayAdListBean> { _, itemView, model, _ ->
                        Glide.with(itemView).load(model.imageLink).into(itemView)
                    })
                    binding.banner.setDelegate(BannerItemClickDelegate)
                    // The whole ads list feeds one banner, and the second argument is passed as
                    // null.
                    binding.banner.setData(ads, null)
                }
            }
        }
    }
}
