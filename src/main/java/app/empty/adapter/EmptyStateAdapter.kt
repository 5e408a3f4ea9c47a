/*
 * Shows a single placeholder row in place of a list when the subclass reports no data, as one
 * section of a vlayout DelegateAdapter. Subclasses supply the count, view types, holder creation
 * and binding for real items, and each RecyclerView callback here sends work either to those hooks
 * or to EmptyViewHolder. getItemCount refreshes the shared empty flag, which getItemViewType and
 * onBindViewHolder then read, so those two depend on a count having been taken first. The visible
 * flag and emptyConfig decide how the placeholder looks, and changing either one triggers a full
 * refresh.
 */
package app.empty.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.utils.EmptyViewFactory
import com.alibaba.android.vlayout.DelegateAdapter

/**
 * 空状态的适配器
 * 子类可继承此类，完成列表的空状态显示
 */
abstract class EmptyStateAdapter<T : RecyclerView.ViewHolder> : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the placeholder's image, title and retry button, looked up once from the inflated
     * layout_empty view.
     */
    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView = itemView.findViewById(R.id.ivEmpty)
        var title: TextView = itemView.findViewById(R.id.tvEmpty)
        var button: Button = itemView.findViewById(R.id.btnRetry)
    }

    // 为true时隐藏空状态视图
    private var visible = true

    fun isVisible(): Boolean {
        return visible
    }

    fun setVisible(visible: Boolean) {
        // Notifies only on an actual change, so repeated calls from getItemCount with the same
        // value do not trigger another refresh.
        if (visible != this.visible) {
            this.visible = visible
            notifyDataSetChanged()
        }
    }

    /**
     * 是否为空状态
     * 每次获取itemCount之前，会更新此状态
     * 由子类调用此变量，来判断是否为空状态
     */
    var empty = false

    /**
     * 状态配置对象
     */
    var emptyConfig: EmptyViewFactory.EmptyConfig? = null
        set(value) {
            // Any new config, including null, forces a rebind so the placeholder shows it.
            field = value
            notifyDataSetChanged()
        }

    /**
     * 子类需要实现，以确定数据量
     * 方法返回值 = 真实数量
     */
    abstract fun getDataCount(): Int

    /**
     * 在child中，itemCount为新的数量
     * 当数量为0时，显示placeholder视图
     */
    override fun getItemCount(): Int {
        var count = getDataCount()
        if (count > 0) { // 使用真实数据存在数据时，不显示空状态、
            empty = false
            // Once data has appeared the flag becomes false, so if the count later drops to 0 the
            // placeholder is bound as VISIBLE; until then the initial true keeps it GONE.
            setVisible(false)
        } else {
            empty = true
            // Example: getDataCount 0 gives count 1 and view type 1, a single placeholder row; a
            // count of 3 gives 3 rows typed by getDataViewType.
            count = 1
        }
        return count
    }

    /**
     * 真正该控件的ViewType
     * @param position int
     * @return int
     */
    open fun getDataViewType(position: Int): Int {
        return 0
    }

    /**
     * 本方法返回当前位置条目的类型
     * @param position int
     * @return int
     */
    override fun getItemViewType(position: Int): Int {
        // Type 1 marks the placeholder, and onCreateViewHolder builds an EmptyViewHolder for any
        // type 1, including one returned by getDataViewType.
        return if (empty) 1 else getDataViewType(position)
    }

    /**
     * 创建真正的ViewHolder
     * @param view ViewGroup
     * @return T
     */
    abstract fun createDataViewHolder(view: ViewGroup): T

    /**
     * 创建ViewHolder
     * @param view ViewGroup
     * @param viewType Int
     * @return EmptyViewHolder|ViewHolder
     */
    override fun onCreateViewHolder(view: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            EmptyViewHolder(
                LayoutInflater.from(view.context).inflate(R.layout.layout_empty, null)
            )
        } else {
            createDataViewHolder(view)
        }
    }

    /**
     * 将视图与holder绑定
     * @param holder T
     * @param position Int
     */
    abstract fun bindDataViewHolder(holder: T, position: Int)

    /**
     * 绑定ViewHolder，加入data和placeholder(EmptyViewHolder)
     * @param holder ViewHolder
     * @param position Int
     */
    @Suppress("UNCHECKED_CAST")
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (empty) {
            if (holder is EmptyStateAdapter<*>.EmptyViewHolder) {
                // Here a true flag hides the placeholder, the reverse of SingleEmptyAdapter's
                // flag.
                if (visible) holder.itemView.visibility = View.GONE
                else holder.itemView.visibility = View.VISIBLE
                // Without a config the image is left as it was, while title and button text are
                // set to null.
                emptyConfig?.run {
                    holder.image.setImageResource(imageRes)
                }
                holder.title.text = emptyConfig?.title
                holder.button.text = emptyConfig?.btnString
                if (emptyConfig?.onClickListener != null) {
                    holder.button.setOnClickListener(emptyConfig!!.onClickListener)
                    holder.button.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the button's space in the layout.
                    holder.button.visibility = View.INVISIBLE
                }
            }
        } else {
            // The cast matches because every holder for a non-1 type comes from
            // createDataViewHolder.
            bindDataViewHolder(holder as T, position)
        }
    }

}
