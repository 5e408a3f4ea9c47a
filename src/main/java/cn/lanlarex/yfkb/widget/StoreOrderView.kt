/*
 * A horizontal bar of four sort-order tabs plus a layout-switch button, built by inflating a
 * layout into this RelativeLayout. Tapping a tab clears every tab, then selects and bolds the
 * tapped one and reports its index 0 to 3 to onChangeListener. orderType reads that same index
 * back from the tabs' selected state. The switch button only flips the staggered flag in
 * SettingsCache.
 */
package cn.lanlarex.yfkb.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import app.localcache.SettingsCache
import cn.lanlarex.yfkb.R
import kotlinx.android.synthetic.main.layout_store_order.view.*

class StoreOrderView : RelativeLayout, View.OnClickListener {
    constructor(context: Context?) : super(context) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    // Called with the tapped tab's index 0 to 3 after the selection changes. It is not called for
    // the initial selection in initView or for the switch button.
    var onChangeListener: ((Int) -> Unit)? = null

    private fun clearSelectAll(){
        tvOrder1.isSelected = false
        tvOrder1.typeface = Typeface.DEFAULT
        tvOrder2.isSelected = false
        tvOrder2.typeface = Typeface.DEFAULT
        tvOrder3.isSelected = false
        tvOrder3.typeface = Typeface.DEFAULT
        tvOrder4.isSelected = false
        tvOrder4.typeface = Typeface.DEFAULT
    }

    // Clearing all four tabs first leaves only tv selected, and the bold typeface follows the
    // selection.
    private fun select(tv: TextView){
        clearSelectAll()
        tv.isSelected = true
        tv.typeface = Typeface.DEFAULT_BOLD
    }

    // Inflation must come before the synthetic lookups below, which resolve child views of this
    // layout. tvOrder1 starts selected, so orderType starts at 0.
    fun initView(context: Context?) {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_store_order, this, true)
        tvOrder1.setOnClickListener(this)
        tvOrder2.setOnClickListener(this)
        tvOrder3.setOnClickListener(this)
        tvOrder4.setOnClickListener(this)
        ibSwitchStaggeredOrList.setOnClickListener(this)
        select(tvOrder1)
    }

    // Returns the index of the first selected tab; for example, tvOrder3 selected gives 2. If no
    // tab is selected, it falls back to 0.
    val orderType:Int get() {
        return if (tvOrder1.isSelected){
            0
        }else if(tvOrder2.isSelected){
            1
        }else if (tvOrder3.isSelected){
            2
        }else if (tvOrder4.isSelected){
            3
        }else{
            0
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            tvOrder1.id ->{
                select(tvOrder1)
                onChangeListener?.let { it(0) }
            }
            tvOrder2.id ->{
                select(tvOrder2)
                onChangeListener?.let { it(1) }
            }
            tvOrder3.id ->{
                select(tvOrder3)
                onChangeListener?.let { it(2) }
            }
            tvOrder4.id ->{
                select(tvOrder4)
                onChangeListener?.let { it(3) }
            }
            // Only the stored staggered flag is inverted here; the tab selection and the listener
            // are left untouched.
            ibSwitchStaggeredOrList.id ->{
                SettingsCache.instance.let {
                    it.setStaggered(!it.isStaggered())
                }
            }
        }
    }
}
