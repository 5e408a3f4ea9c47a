/*
 * Shows a full-width drop-down of sort labels. Tapping one closes the popup and hands the matching
 * orderBy string to the registered listener. ORDERS, ORDER_NAMES and the adapter rows are matched
 * by index, so they must stay aligned. init marks the first order as selected through
 * setCurrentOrder.
 */
package app.ui.popup

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.ui.typeselect.TypeSelectAdapter

/**
 * The sort choices of the merchant list, dropped down under the sort bar.
 */
class SortPopupWindow(val activity: Activity, popupHeight: Int) : PopupWindow() {
    /**
     * Receives one of the ORDERS strings, after the popup has already been dismissed.
     */
    interface SortSelectListener {
        fun onSelect(orderBy: String)
    }

    companion object {
        /** The orderBy values, in the order shown. */
        val ORDERS = listOf("NORMAL_DESC", "DISTANCE_ASC", "SALE_COUNT_DESC")
        /**
         * String resources that label ORDERS at the same index; a new order needs its name at the
         * same position, or the row shown and the value reported will disagree.
         */
        val ORDER_NAMES = listOf(R.string.comprehensive_recommend, R.string.distance_first, R.string.sales_priority)
    }

    private val adapter = TypeSelectAdapter(R.layout.item_home_card_window_text)
    /**
     * Null until setSortSelectListener is called; a tap before then only dismisses.
     */
    private var sortSelectListener: SortSelectListener? = null

    init {
        // Inflated with no parent, so the popup's size comes from the width and height set below.
        val rootView = LayoutInflater.from(activity).inflate(R.layout.popwindow_sort, null)
        // Tapping the background view closes the popup without a selection.
        rootView.findViewById<View>(R.id.viewBg).setOnClickListener { dismiss() }
        rootView.findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(activity)
            // Inside run, a plain adapter would mean the RecyclerView's own property, so the
            // qualified name is needed to reach this popup's adapter.
            adapter = this@SortPopupWindow.adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            // The row position indexes ORDERS directly; for example, the second row reports
            // DISTANCE_ASC.
            sortSelectListener?.onSelect(ORDERS[position])
        }
        contentView = rootView
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        width = displayMetrics.widthPixels
        height = popupHeight
        isFocusable = true
        // Color 0 is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(ColorDrawable(0))
        setCurrentOrder(ORDERS[0])
    }

    fun setCurrentOrder(orderBy: String) {
        // An orderBy not in ORDERS passes index -1 to setDataAndSelect; the labels are read from
        // resources again on each call.
        adapter.setDataAndSelect(ORDER_NAMES.map { activity.getString(it) }, ORDERS.indexOf(orderBy))
    }

    fun setSortSelectListener(listener: SortSelectListener) {
        // Holds one listener; a later call replaces the earlier one.
        sortSelectListener = listener
    }

    fun showAt(anchor: View?, xOffset: Int, yOffset: Int) {
        showAsDropDown(anchor, xOffset, yOffset)
    }
}
