/*
 * Displays a two-level category picker in a full-width PopupWindow: a list of parent names on one
 * side and the chosen parent's child names on the other, both backed by TypeSelectAdapter.
 * setCategoriesAndSelect must run before the lists are touched, because updateSelection reads the
 * lateinit categoriesList. Tapping a title reloads the child list, and tapping a child records the
 * pair, starts the closing animation and reports both indices to SelectListener. Closing happens
 * in two phases: animateDismiss fades the background and slides the content up 303 dp, and 250 ms
 * later it clears readyToDismiss so dismiss really closes. A direct dismiss call is turned into
 * that animation.
 */
package app.ui.popup

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.model.bean.CategoriesBean
import cn.lanlarex.yfkb.ui.typeselect.TypeSelectAdapter
import cn.lanlarex.yfkb.utils.AnimatorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import me.jessyan.autosize.utils.AutoSizeUtils

class CategoryPopupWindow(paramActivity: Activity, popupHeight: Int) : PopupWindow() {
    interface SelectListener {
        fun onSelect(titleIndex: Int, contentIndex: Int)
    }

    var activity: Activity = paramActivity
    var backgroundView: View
    lateinit var categoriesList: ArrayList<CategoriesBean>
    lateinit var contentAdapter: TypeSelectAdapter
    var contentLayout: LinearLayout
    var contentRecyclerView: RecyclerView
    private var isAnimating = false
    private var readyToDismiss = true
    var rootView: View
    var selectListener: SelectListener? = null
    var selectedTitle = 0
    /**
     * Index 0 is the title and index 1 the child chosen in it; a child of -1 means none is
     * highlighted.
     */
    var selectedPositions = intArrayOf(0, -1)
    var selectedContent = -1
    lateinit var titleAdapter: TypeSelectAdapter

    var titleRecyclerView: RecyclerView

    /**
     * Rebuilds both lists from categoriesList. The children come from entry titleIndex, whose
     * industryCategoryVoList must not be null or the !! throws.
     */
    private fun updateSelection(titleIndex: Int, contentIndex: Int) {
        selectedTitle = titleIndex
        selectedContent = contentIndex
        val titles = ArrayList<String>()
        categoriesList.forEach {
            it.parentName?.let { it1 ->
                titles.add(it1)
            }
        }
        titleAdapter.setDataAndSelect(titles, titleIndex)
        val categories = categoriesList[titleIndex]
        val children = ArrayList<String>()
        categories.industryCategoryVoList!!.forEach {
            it.name?.let { it1 ->
                children.add(it1)
            }
        }
        contentAdapter.setDataAndSelect(children, contentIndex)
    }

    private fun setupViews(activity: Activity) {
        backgroundView.setOnClickListener { animateDismiss() }
        // Losing focus closes the popup with the same animation as a background tap.
        contentView.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                animateDismiss()
            }
        })
        titleRecyclerView.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = titleAdapter
        }
        contentRecyclerView.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = contentAdapter
        }
        titleAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Example: with selectedPositions [2, 5], tapping title 2 restores child 5, while
                // tapping title 3 shows its children with none highlighted (-1).
                updateSelection(position, if (position == selectedPositions[0]) selectedPositions[1] else -1)
            }
        })
        contentAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                updateSelection(selectedTitle, position)
                // The close animation starts before the listener is told, and the listener gets
                // the tapped position as the child index.
                animateDismiss()
                if (selectListener != null) {
                    selectListener!!.onSelect(selectedTitle, position)
                }
            }
        })
    }

    fun animateDismiss() {
        // isAnimating blocks a second start while closing and is reset only when dismiss really
        // closes the window.
        if (!isAnimating) {
            isAnimating = true
            AnimatorUtils.startAnimatorAlpha(backgroundView, 1.0f, 0.0f)
            // Slides from 0 to -303 dp, which is the reverse of the slide-in in showAt.
            AnimatorUtils.startAnimatorTranslateY(contentLayout, 0, 0 - AutoSizeUtils.dp2px(activity, 303.0f), 0)
            backgroundView.postDelayed(Runnable {
                // Clearing the flag tells dismiss that the animation has finished, so it closes
                // for real.
                readyToDismiss = false
                dismiss()
            }, 250)
        }
    }

    override fun dismiss() {
        // A dismiss that arrives while readyToDismiss is true did not come from the finished
        // animation, so it is turned into animateDismiss. The flag is set back to true afterwards
        // so the next such call animates again.
        if (!readyToDismiss) {
            isAnimating = false
            super.dismiss()
        } else {
            animateDismiss()
        }
        readyToDismiss = true
    }

    fun setCategoriesAndSelect(categoriesList: ArrayList<CategoriesBean>, selected: IntArray) {
        this.categoriesList = categoriesList
        // The array is kept as given, not copied, and must have at least two entries.
        selectedPositions = selected
        updateSelection(selected[0], selected[1])
        titleRecyclerView.scrollToPosition(selected[0])
        contentRecyclerView.scrollToPosition(selected[1])
    }

    fun setOnSelectListener(selectListener: SelectListener) {
        this.selectListener = selectListener
    }

    fun showAt(anchor: View?, xOffset: Int, yOffset: Int) {
        // Focusability is set before showing, so the shown window can take focus, which the
        // focus-change listener depends on.
        isFocusable = true
        showAsDropDown(anchor, xOffset, yOffset)
        update()
        // Fades the background in and slides the content down from -303 dp, the reverse of
        // animateDismiss.
        AnimatorUtils.startAnimatorAlpha(backgroundView, 0.0f, 1.0f)
        AnimatorUtils.startAnimatorTranslateY(contentLayout, 0 - AutoSizeUtils.dp2px(activity, 303.0f), 0, 0)
    }

    init {
        rootView = LayoutInflater.from(paramActivity).inflate(R.layout.popwindow_buycard_categories, null)
        backgroundView = rootView.findViewById(R.id.viewBg)
        contentLayout = rootView.findViewById(R.id.layoutContent)
        titleRecyclerView = rootView.findViewById(R.id.recyclerViewTitle) as RecyclerView
        contentRecyclerView = rootView.findViewById(R.id.recyclerViewContent) as RecyclerView
        contentView = rootView
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The width is the full display width in pixels, while the height comes from the caller.
        setWidth(displayMetrics.widthPixels)
        height = popupHeight
        animationStyle = 0
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows.
        setBackgroundDrawable(ColorDrawable(0))
        titleAdapter = TypeSelectAdapter(R.layout.item_home_card_window_text)
        contentAdapter = TypeSelectAdapter(R.layout.item_home_card_window_text)
        // Runs after both adapters exist, because setupViews attaches them and their click
        // listeners.
        setupViews(activity)
    }
}
