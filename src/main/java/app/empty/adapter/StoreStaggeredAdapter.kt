/*
 * Binds a list of StoreListBean items to two-column store cards inside a vlayout DelegateAdapter.
 * Each card shows a picture, an icon, a name, a formatted distance, label chips and a badge for
 * the store's first card. Callers feed data through addStores or replaceStores. Both refresh the
 * view, then swap this adapter's helper in the shared VirtualLayoutManager: a staggered grid when
 * there is more than one store, a plain grid otherwise. Clicks reach the store through the card's
 * view tag, and an optional touch listener posts to an event bus on press-down.
 */
package app.empty.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.databinding.ItemStoreStaggeredBinding
import cn.lanlarex.yfkb.model.bean.StoreListBean
import cn.lanlarex.yfkb.utils.FixClickListener

import app.config.inject.BindingViewHolder

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.math.BigDecimal
import java.math.RoundingMode

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * bgColor paints the background of both layout helpers; touchEnabled decides at bind time whether
 * cards get the touch listener.
 */
class StoreStaggeredAdapter(context: Context, layoutManager: VirtualLayoutManager, val bgColor:Int = Color.parseColor("#f4f4f4"),  val touchEnabled:Boolean=false): DelegateAdapter.Adapter<BindingViewHolder<ItemStoreStaggeredBinding>>()  {

    val appContext=context
    val layoutManager=layoutManager
    val tagGap = AutoSizeUtils.dp2px(context, 5f)
    val labelPadding = AutoSizeUtils.dp2px(appContext, 7f)
    val maxFlowHeight = AutoSizeUtils.dp2px(appContext, 16f)
    val cardHeight = AutoSizeUtils.dp2px(appContext, 175f)
    /**
     * Truncated to an Int, so if dp2px returned 350 for cardHeight, the image would be 262 px tall
     * (262.5 truncated).
     */
    val imageHeight = (cardHeight * 3f / 4f).toInt()
    /**
     * Both helpers are built once and kept as fields, because switchLayoutHelper finds them by
     * identity in the layout manager's helper list.
     */
    val staggeredLayoutHelper = StaggeredGridLayoutHelper(2)
    val gridLayoutHelper = GridLayoutHelper(2)
    val layoutInflater=LayoutInflater.from(appContext)

    init {
        // Both helpers get the same padding, gap and background, so swapping between them does not
        // change spacing or colour.
        staggeredLayoutHelper.setBgColor(bgColor)
        staggeredLayoutHelper.paddingLeft= AutoSizeUtils.dp2px(appContext, 10f)
        staggeredLayoutHelper.paddingRight= AutoSizeUtils.dp2px(appContext, 10f)
        staggeredLayoutHelper.setGap(AutoSizeUtils.dp2px(appContext, 5f))
        gridLayoutHelper.setBgColor(bgColor)
        gridLayoutHelper.paddingLeft= AutoSizeUtils.dp2px(appContext, 10f)
        gridLayoutHelper.paddingRight= AutoSizeUtils.dp2px(appContext, 10f)
        gridLayoutHelper.setGap(AutoSizeUtils.dp2px(appContext, 5f))
        // With auto-expand off, a lone item in the plain grid keeps a single column's width
        // instead of stretching across both columns.
        gridLayoutHelper.setAutoExpand(false)

    }

    /**
     * Backing data. Only addStores and replaceStores change it, and both refresh the view
     * afterwards.
     */
    private val storeList=ArrayList<StoreListBean>()

    /**
     * Every row reports the same view type, so all cards share one holder pool and
     * onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int =500


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemStoreStaggeredBinding> {
        val bwind= ItemStoreStaggeredBinding.inflate(LayoutInflater.from(parent.context), parent, false)


        return BindingViewHolder( bwind)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {

        // This is the initial helper. switchLayoutHelper may later put gridLayoutHelper into the
        // manager's list without changing what this returns.
        return staggeredLayoutHelper
    }

    override fun getItemCount(): Int {
        return storeList.size
    }

    /**
     * Transparent placeholder and error drawable, applied only to the icon load. The store picture
     * load uses neither.
     */
    val requestOptions =
        RequestOptions.errorOf(R.color.transparent)
            .placeholder(R.color.transparent)




    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemStoreStaggeredBinding>,
        position: Int
    ) {


        val item = storeList[position]
       // Reapplied on every bind so the image always takes three quarters of the card height,
       // whatever bitmap loads into it.
       holder.binding.ivStore.layoutParams.also {
           it.height=imageHeight
            holder.binding.ivStore.layoutParams=it
       }
        Glide.with(holder.itemView)
                .load(item.storePic)
                .into(holder.binding.ivStore)
        Glide.with(holder.itemView)
            .load(item.storeIcon)
            .apply(requestOptions)
            .into(holder.binding.ivLabel)
        holder.binding.tvStoreName.text=item.storeName
        // The distance is parsed as a decimal. Above 1000 it is divided by 1000 and rounded up to
        // one place, so "1234" becomes "1.3km". Below 100 it shows "<100m". Values from 100 to
        // 1000 keep the raw string plus "m", so "1000" gives "1000m". An unparseable string is
        // shown as-is, with no unit.
        holder.binding.tvDistance.text="距离 "+(item.distance.toBigDecimalOrNull()?.let {
            if(it> BigDecimal.valueOf(1000)){
                (it.divide(BigDecimal.valueOf(1000),1,RoundingMode.UP).toPlainString())+"km"
            }else if(it<BigDecimal.valueOf(100)){
                "<100m"
            }else{
                item.distance+"m"
            }
        } ?: item.distance)

       holder.binding.flowLayout.run {
           // Holders are recycled, so chips from a previous store must be removed before new ones
           // are added.
           removeAllViews()
           setMaxHeight(maxFlowHeight)
           for(l in item.label){
               addView(createLabelView(l))
           }
           // The label row is hidden when the store has no labels, so no empty gap is left.
           if(item.label.isNullOrEmpty()){
               visibility=View.GONE
           }else{
               visibility=View.VISIBLE
           }
       }

        // Only the first card in the list is shown. With no cards, the whole gift row is hidden.
        val firstCard = item.cardList.firstOrNull()
         if(firstCard==null){

             holder.binding.rlGift.visibility=View.GONE
         }else{
             holder.binding.rlGift.visibility=View.VISIBLE
             holder.binding.tvStandards.text = firstCard.standards
             // Card types "1", "2" and "3" each set the badge text, both text colours, the icon
             // tint and the background tint.
             when(firstCard.cardType){
                 "1"->{
                     holder.binding.tvCardType.text = "储"
                     holder.binding.tvCardType.setTextColor(Color.parseColor("#2286FF"))
                     holder.binding.tvStandards.setTextColor(Color.parseColor("#2286FF"))
                     holder.binding.ivCardType.imageTintList = ColorStateList.valueOf(Color.parseColor("#2286FF"))
                     holder.binding.llGift.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#DEEDFF"))
                 }
                 "2"->{
                     holder.binding.tvCardType.text = "次"
                     holder.binding.tvCardType.setTextColor(Color.parseColor("#FF691C"))
                     holder.binding.tvStandards.setTextColor(Color.parseColor("#FF691C"))
                     holder.binding.ivCardType.imageTintList = ColorStateList.valueOf(Color.parseColor("#FF691C"))
                     holder.binding.llGift.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FCF4EF"))
                 }
                 "3"->{
                     holder.binding.tvCardType.text = "体"
                     holder.binding.tvCardType.setTextColor(Color.parseColor("#F7B500"))
                     holder.binding.tvStandards.setTextColor(Color.parseColor("#F7B500"))
                     holder.binding.ivCardType.imageTintList = ColorStateList.valueOf(Color.parseColor("#F7B500"))
                     holder.binding.llGift.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FDF0CC"))
                 }
             }
         }

        // The store is stored on the view so that the one shared click listener can find it
        // without a closure per position.
        holder.binding.cardView.tag=item

        holder.binding.cardView.setOnClickListener (clickListener )

        // The touch listener is attached only when the adapter was built with touchEnabled.
        if(touchEnabled)
        holder.binding.cardView.setOnTouchListener (
            touchListener
        )



    }

    /**
     * Appends to the current list. The helper switch runs after the refresh so it sees the new
     * size.
     */
    fun addStores(list:List<StoreListBean>){
        storeList.addAll(list)
        notifyDataSetChanged()
        switchLayoutHelper()
    }

    /**
     * Clears the list before adding, so the new list fully replaces the old stores.
     */
    fun replaceStores(list:List<StoreListBean>){
        storeList.clear()
        storeList.addAll(list)
        notifyDataSetChanged()
        switchLayoutHelper()

    }

    // Uses the plain grid helper for a single item and the staggered one otherwise.
    private fun switchLayoutHelper(){
        val currentLayoutHelpers=layoutManager.layoutHelpers
        // Looks for whichever of this adapter's two helpers is currently installed. If neither is
        // in the manager's list, nothing is swapped.
        var helperIndex=currentLayoutHelpers.indexOf(staggeredLayoutHelper)
        if(helperIndex<0){
            helperIndex=currentLayoutHelpers.indexOf(gridLayoutHelper)
        }
        if(helperIndex>=0){
            // "At most one" also covers an empty list, which likewise switches to the plain grid.
            if(storeList.size<=1){
                if(currentLayoutHelpers[helperIndex] is StaggeredGridLayoutHelper){
                    // The helper list is copied and only this adapter's slot is replaced, so other
                    // adapters' helpers keep their order. Then the copy is installed and the view
                    // refreshed again.
                    val replaceLayoutHelpers = ArrayList<LayoutHelper>()
                    replaceLayoutHelpers.addAll(currentLayoutHelpers)
                    replaceLayoutHelpers[helperIndex]=gridLayoutHelper
                    layoutManager.setLayoutHelpers(replaceLayoutHelpers)
                    notifyDataSetChanged()
                    Logger.e("change layout helper")
                }

            }else if(currentLayoutHelpers[helperIndex] is GridLayoutHelper){
                if(currentLayoutHelpers[helperIndex] is GridLayoutHelper){
                    val replaceLayoutHelpers = ArrayList<LayoutHelper>()
                    replaceLayoutHelpers.addAll(currentLayoutHelpers)
                    replaceLayoutHelpers[helperIndex]=staggeredLayoutHelper
                    layoutManager.setLayoutHelpers(replaceLayoutHelpers)
                    notifyDataSetChanged()
                    Logger.e("change layout helper")
                }

            }
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    val touchListener=object: View.OnTouchListener{
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if(touchEnabled){
                when(event.action){
                    MotionEvent.ACTION_DOWN->{
                        LiveEventBus.get("homeStoreFragmentOnTouchDown", Boolean::class.java)
                            .post(true)
                    }
                }
            }

           return false
        }
    }

    /**
     * Builds a grey rounded chip with 10dp text. It is wrapped in a LinearLayout whose right
     * padding of tagGap spaces neighbouring chips apart.
     */
    fun createLabelView(label:String): View {
        val lightColor2 = "#f4f4f4"
        val tvLabel = TextView(appContext)

        tvLabel.setPadding(labelPadding, 0, labelPadding, 0)
        tvLabel.setBackgroundResource(R.drawable.shape_circle_rect_2dp)
        tvLabel.backgroundTintList = ColorStateList.valueOf(Color.parseColor(lightColor2))
        tvLabel.setTextColor(Color.parseColor("#999999"))
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        tvLabel.text = label
        val llLabel=LinearLayout(appContext)
        llLabel.setPadding(0,0,tagGap,0)
        llLabel.addView(tvLabel, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))

        return llLabel
    }

    /**
     * A single instance is shared by all cards. Views whose tag is not a StoreListBean are
     * ignored; otherwise the click goes to the store's handleClick.
     */
    object CardClickListener:View.OnClickListener{
        override fun onClick(v: View) {
            val store = v.tag
            if (store is StoreListBean) {
                store.handleClick()

            }
        }

    }

    /**
     * Each card receives the CardClickListener wrapped in FixClickListener, not the bare listener.
     */
    val clickListener =
        FixClickListener(CardClickListener)

}
