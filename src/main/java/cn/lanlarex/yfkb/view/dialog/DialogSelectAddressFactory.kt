/*
 * Builds a full-screen address picker that walks a province, city and area tree one level at a
 * time in a single RecyclerView. Three tab buttons show the current picks, and a letter sidebar
 * jumps through the list by initial. Tapping a province or city row stores the pick, clears the
 * picks below it and loads that row's children through AreaAdapter.showLevel, which also rebuilds
 * the sidebar and highlights the matching tab. Tapping an area passes all three picks to next and
 * dismisses the dialog. The tabs and the adapter share the selectProvince, selectCity and
 * selectArea properties, whose setters write tab text through dialog.binding.
 */
package cn.lanlarex.yfkb.view.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.databinding.DialogSelectAddressBinding
import cn.lanlarex.yfkb.model.bean.AddressAreaSelectBean

import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.navigationBarHeight

import dog.abcd.lib.utils.AntiScreenUtils
import dog.abcd.nicedialog.NiceDialogConfig
import dog.abcd.nicedialog.NiceDialogFactory
import dog.abcd.nicedialog.NiceDialogFragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * The third type argument is the result type, and the only call to next passes a list of province,
 * city and area in that order.
 */
class DialogSelectAddressFactory(
    val context: Context,
    val areas: List<AddressAreaSelectBean>
) :
    NiceDialogFactory<DialogSelectAddressBinding, List<AddressAreaSelectBean>, List<AddressAreaSelectBean>>(
        context
    ) {
    /**
     * The tab and sidebar handlers share this manager so they can scroll the list, and
     * scrollToPositionWithOffset(i, 0) puts row i at the top.
     */
    val layoutManager = LinearLayoutManager(context)
    /**
     * The adapter gets a fresh list because showLevel clears and refills its data in place, and
     * sharing areas would empty the province list.
     */
    val adapter = AreaAdapter(areas.toMutableList())

    override fun binder(): NiceDialogFragment<DialogSelectAddressBinding>.() -> Unit = {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            statusBarColor(R.color.f7)
            fitsSystemWindows(true)
            navigationBarDarkIcon(true)
            // Keep the content above the navigation bar when one is shown
            if (AntiScreenUtils.getNavigationBarHeight(context) > 0)
                binding.rlContent.setPadding(0, 0, 0, navigationBarHeight)
            init()
        }

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.sidebar.setDefaultColor(Color.WHITE)
        binding.sidebar.setTextDialog(binding.textHint)
        showSide(areas)

        binding.btnProvince.isSelected = true

        binding.btnProvince.setOnClickListener {
            // The property is copied to a local because a var with a custom setter can't be
            // smart-cast. The tab does nothing until a province is picked, then reloads every
            // province and scrolls to the pick, located with indexOf and therefore equals.
            val selectProvince = selectProvince
            if (selectProvince != null) {
                adapter.showLevel(AddressLevel.PROVINCE, areas)
                layoutManager.scrollToPositionWithOffset(areas.indexOf(selectProvince), 0)
            }
        }

        binding.btnCity.setOnClickListener {
            val selectProvince = selectProvince
            val selectCity = selectCity
            // The city list is rebuilt from the chosen province's children, so both picks must be
            // set.
            if (selectProvince != null && selectCity != null) {
                val data = selectProvince.children
                if (data != null) {
                    adapter.showLevel(AddressLevel.CITY, data)
                    layoutManager.scrollToPositionWithOffset(data.indexOf(selectCity), 0)
                }
            }
        }

        binding.btnArea.setOnClickListener {
            val selectCity = selectCity
            val selectArea = selectArea
            if (selectCity != null && selectArea != null) {
                val data = selectCity.children
                if (data != null) {
                    adapter.showLevel(AddressLevel.AREA, data)
                    layoutManager.scrollToPositionWithOffset(data.indexOf(selectArea), 0)
                }
            }
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The dialog fills the screen below a 75dp top gap and slides up from the bottom. Cancelable
     * is off, so in this code it closes only through the cancel text or an area pick.
     */
    override fun config(): NiceDialogConfig.() -> Unit = {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        paddingTop = AutoSizeUtils.dp2px(context, 75f)
        gravity = Gravity.BOTTOM
        animatorStyleRes = R.style.NiceDialog_Animation_SlideBottom
        isCancelable = false
    }

    /**
     * Every assignment, null included, refreshes the province tab text, and both setSelected and
     * the row clicks go through here.
     */
    var selectProvince: AddressAreaSelectBean? = null
        set(value) {
            field = value
            showButton(dialog.binding.btnProvince, value)
        }

    var selectCity: AddressAreaSelectBean? = null
        set(value) {
            field = value
            showButton(dialog.binding.btnCity, value)
        }

    var selectArea: AddressAreaSelectBean? = null
        set(value) {
            field = value
            showButton(dialog.binding.btnArea, value)
        }

    /**
     * Exactly one tab is highlighted at a time, and btnProvince starts highlighted in binder.
     */
    fun selectButton(button: Button) {
        dialog.binding.btnProvince.isSelected = false
        dialog.binding.btnCity.isSelected = false
        dialog.binding.btnArea.isSelected = false
        button.isSelected = true
    }

    /**
     * Presets the picks for chaining, but it only updates tab text and changes neither the list
     * level nor the row highlights.
     */
    fun setSelected(
        province: AddressAreaSelectBean?,
        city: AddressAreaSelectBean?,
        area: AddressAreaSelectBean?
    ): DialogSelectAddressFactory {
        selectProvince = province
        selectCity = city
        selectArea = area
        return this
    }

    fun showButton(button: Button, bean: AddressAreaSelectBean?) = button.run {
        // A null bean shows the fixed prompt, so clearing a pick resets its tab.
        text = bean?.name ?: "请选择"
    }

    fun showSide(list: List<AddressAreaSelectBean>) {
        binding@ run { }
        // Each call replaces the listener, which scrolls to the first row whose initial equals the
        // touched letter. A letter with no match does nothing.
        dialog.binding.sidebar.setOnTouchingLetterChangedListener { s ->
            val find = list.firstOrNull {
                it.initial == s
            }
            if (find != null) {
                val indexOf = list.indexOf(find)
                layoutManager.scrollToPositionWithOffset(indexOf, 0)
            }
        }
        // The set drops repeats but keeps first-seen order, so initials A, A, B, C, C give labels
        // A, B, C.
        val labels = linkedSetOf<String>().apply {
            for (areaChoiceBean in list) {
                add(areaChoiceBean.initial)
            }
        }
        // With an empty list, setLabels is skipped and the sidebar keeps the labels of the
        // previous level.
        if (labels.isNotEmpty())
            dialog.binding.sidebar.setLabels(labels.toTypedArray())
    }


    enum class AddressLevel {
        PROVINCE, CITY, AREA
    }

    // Shows one level of the address tree (provinces, cities or areas)
    inner class AreaAdapter(list: MutableList<AddressAreaSelectBean>?) :
        BaseQuickAdapter<AddressAreaSelectBean, BaseViewHolder>(R.layout.item_address_select, list) {

        var selectedBean: AddressAreaSelectBean? = null

        /**
         * This decides what a row click does, and only showLevel sets it.
         */
        var level = AddressLevel.PROVINCE

        override fun convert(helper: BaseViewHolder, b: AddressAreaSelectBean?) {
            val bean = b!!
            helper.setText(R.id.tvHeader, bean.initial)
            helper.setText(R.id.tvContent, bean.name)

            // The select flag is stored on the bean itself, so a pick stays highlighted when its
            // level is reloaded from a tab. Passing true to setGone shows the view.
            if (bean.select) {
                helper.setBackgroundColor(R.id.rlContent, Color.parseColor("#FFB53E"))
                helper.setGone(R.id.ivSelect, true)
            } else {
                helper.setBackgroundColor(R.id.rlContent, Color.WHITE)
                helper.setGone(R.id.ivSelect, false)
            }

            // Only the first item of each initial shows the letter header
            val previousIndex = helper.adapterPosition - 1
            // For initials A, A, B, row 0 shows a header because previousIndex is -1, row 1 hides
            // it, and row 2 shows it.
            if (previousIndex >= 0 && data[previousIndex].initial == bean.initial) {
                helper.setGone(R.id.tvHeader, false)
                helper.setGone(R.id.gapHeader, false)
            } else {
                helper.setGone(R.id.tvHeader, true)
                helper.setGone(R.id.gapHeader, true)
            }

            helper.getView<RelativeLayout>(R.id.rlContent).setOnClickListener {
                // Only the rows of the current level lose their flag, so picks at other levels
                // keep theirs.
                data.forEach { x -> x.select = false }
                bean.select = true
                when (level) {
                    AddressLevel.PROVINCE -> {
                        val children = bean.children
                        // A province without children leaves the list at the province level, and
                        // only the select flags change.
                        if (children != null) {
                            selectProvince = bean
                            showLevel(AddressLevel.CITY, children)
                            // The lower picks belonged to the former province, and clearing them
                            // through the setters also resets their tab text.
                            selectCity = null
                            selectArea = null
                            selectButton(dialog.binding.btnCity)
                            dialog.binding.recyclerView.scrollToPosition(0)

                        }
                    }
                    AddressLevel.CITY -> {
                        val children = bean.children
                        if (children != null) {
                            selectCity = bean
                            showLevel(AddressLevel.AREA, children)
                            selectArea = null
                            selectButton(dialog.binding.btnArea)
                            dialog.binding.recyclerView.scrollToPosition(0)
                        }
                    }
                    AddressLevel.AREA -> {
                        selectArea = bean
                        // The !! needs province and city to be set, and the row-click path sets
                        // both before any area list is shown.
                        next(listOf(selectProvince!!, selectCity!!, selectArea!!))
                        dialog.dismiss()
                    }
                }

            }
        }

        fun showLevel(type: AddressLevel, data: List<AddressAreaSelectBean>) {
            this.level = type
            // The adapter's own list is refilled rather than swapped, so it must never be the same
            // list object as areas or a children list.
            this.data.clear()
            this.data.addAll(data)
            // Because this.data is passed, the sidebar listener searches the rows as they are at
            // touch time.
            showSide(this.data)
            val button = when (type) {
                AddressLevel.PROVINCE -> dialog.binding.btnProvince
                AddressLevel.CITY -> dialog.binding.btnCity
                AddressLevel.AREA -> dialog.binding.btnArea
            }
            selectButton(button)
            notifyDataSetChanged()
        }
    }
}
