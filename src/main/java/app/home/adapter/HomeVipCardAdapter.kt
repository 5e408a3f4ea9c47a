/*
 * Shows the user's membership cards as a swipeable banner in a single row of a vlayout
 * DelegateAdapter. updateCards stores the cards, inflates one page view per card and rebinds the
 * row. When there are no cards, binding hides the banner. The first time a banner view is bound,
 * it gets an adapter that fills the logo, name, address and distance of each page, and a delegate
 * that opens a screen chosen by the card type. Every bind then passes the current page views to
 * setData.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import cn.bingoogolapple.bgabanner.BGABanner
import app.config.inject.BindingViewHolder
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.databinding.ItemHomeMainCardBinding
import cn.lanlarex.yfkb.model.bean.HomeMyVipCardBean

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.bumptech.glide.Glide

class HomeVipCardAdapter(val context: Context): DelegateAdapter.Adapter<BindingViewHolder<ItemHomeMainCardBinding>>() {
    /**
     * Both banner callbacks index this list by banner position, so it must stay the same size as
     * bannerViews.
     */
    val cards: MutableList<HomeMyVipCardBean> = ArrayList()
    /**
     * Page views for the banner, one per card, rebuilt on each updateCards call.
     */
    val bannerViews:MutableList<View> = ArrayList()

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemHomeMainCardBinding>,
        position: Int
    ) {
        val banner = holder.binding.banner
        // The row itself stays, because the count is always 1; only the banner inside it is
        // hidden.
        if (cards.isEmpty()){
            banner.visibility = View.GONE
        }else {
            banner.visibility = View.VISIBLE
            // banner adapter and delegate are only set once per banner view
            if (banner.tag != true){
                holder.binding.banner.setAdapter(object :BGABanner.Adapter<View,Any>{
                    override fun fillBannerItem(
                        banner: BGABanner?,
                        itemView: View?,
                        model: Any?,
                        position: Int
                    ) {
                        itemView?.let {
                            // The views are looked up on every fill, because the pages are plain
                            // inflated layouts with no holder that caches them.
                            val logo = itemView.findViewById<ImageView>(R.id.ivCard)
                            val mainTitle = itemView.findViewById<TextView>(R.id.tvCard)
                            val shopAddress = itemView.findViewById<TextView>(R.id.tvShopAddress)
                            val shopDistance = itemView.findViewById<TextView>(R.id.tvDistance)

                            Glide.with(context)
                                .load(cards[position].cardLogo)
                                .into(logo)
                            mainTitle.text = cards[position].cardName
                            shopAddress.text = cards[position].storeAddress
                            shopDistance.text = cards[position].storeDistance
                        }
                    }
                })
                holder.binding.banner.setDelegate(object : BGABanner.Delegate<View,String>{
                    override fun onBannerItemClick(
                        banner: BGABanner?,
                        itemView: View?,
                        model: String?,
                        position: Int
                    ) {
                        // Card type "1" opens the value card screen, "2" opens the frequency card
                        // screen and "3" opens the experience screen, each passing userCardId; any
                        // other type does nothing on click.
                        when(cards.get(position).cardType){
                            "1" -> ARouter.getInstance()
                                .build("/main/activity/auth/vip/card/value")
                                .withString("userCardId",cards.get(position).userCardId)
                                .navigation()
                            "2" -> ARouter.getInstance()
                                .build("/main/activity/auth/vip/card/frequency")
                                .withString("userCardId",cards.get(position).userCardId)
                                .navigation()
                            "3" -> ARouter.getInstance()
                                .build("/main/activity/auth/experience/my")
                                .withString("userCardId",cards.get(position).userCardId)
                                .navigation()
                        }
                    }
                })
                // Set only after both the adapter and the delegate are attached, so later binds of
                // this banner view go straight to setData.
                banner.tag = true
            }

            // This runs on every bind, including the rebind after updateCards, so the banner
            // always gets the current page views.
            holder.binding.banner.setData(bannerViews)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemHomeMainCardBinding> {
        val binding = ItemHomeMainCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        val layoutHelper = SingleLayoutHelper()
        return layoutHelper
    }

    /**
     * Both lists are cleared together, so the pages and the cards keep the same count after the
     * refill.
     */
    fun updateCards(list:List<HomeMyVipCardBean>){
        cards.clear()
        bannerViews.clear()
        if (list.size > 4){
            cards.addAll(list.subList(0,3))
        }else {
            cards.addAll(list)
        }
        // one banner page per card
        for (i in 0 until cards.size){
            // Inflating with a null root means the root layout_* attributes of the page layout are
            // not applied at inflate time.
            bannerViews.add(LayoutInflater.from(context).inflate(R.layout.item_home_main_card_banner,null))
        }
        // Rebinding the single row runs onBindViewHolder again, which shows or hides the banner
        // and calls setData with the new pages.
        this.notifyDataSetChanged()
    }
}
