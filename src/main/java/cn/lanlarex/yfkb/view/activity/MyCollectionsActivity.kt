/*
 * Lists the user's collected stores and lets them be removed in batches. load fills the adapter
 * from getNearbyStores. showEditing switches edit mode, which shows a select icon on every row and
 * the bottom bar. In edit mode a tap toggles the row's storeId in selectedIds, and removeSelected
 * sends that set to collectStores, then leaves edit mode and reloads.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import api.MessageService
import app.config.inject.BaseBindingAdapter
import app.config.inject.BindingItemHolder
import app.di.DaggerAppComponent
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.databinding.ItemStoreCollectionBinding
import cn.lanlarex.yfkb.model.bean.StoreListBean
import cn.lanlarex.yfkb.utils.EmptyViewFactory
import cn.lanlarex.yfkb.utils.toDistanceFormat
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import dog.abcd.lib.utils.AntiToast
import kotlinx.android.synthetic.main.activity_my_collections.*
import javax.inject.Inject

/**
 * 我的收藏: the collected stores, nearest first as the server sends them; in edit mode rows are
 * selected and removed together.
 */
@Route(path = "/main/activity/auth/collections")
class MyCollectionsActivity : BaseActivity() {

    @Inject
    lateinit var userApi: MessageService

    val adapter = CollectionAdapter()
    /**
     * Store ids picked in edit mode; the set keeps each id once, in the order they were tapped.
     */
    val selectedIds = LinkedHashSet<String>()
    /**
     * Each row reads this at bind time, so a change needs notifyDataSetChanged, which showEditing
     * does.
     */
    var editing = false

    override fun layoutId() = R.layout.activity_my_collections

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerAppComponent.create().injectMyCollectionsActivity(this)
        btnBack.setOnClickListener { finish() }
        tvEdit.setOnClickListener { showEditing(!editing) }
        btnDelete.setOnClickListener { removeSelected() }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setEmptyView(EmptyViewFactory(this).build().also {
            it.setConfig(EmptyViewFactory.createEmptyConfig(this))
        })
        refreshLayout.setOnRefreshListener { load() }
        refreshLayout.autoRefresh()
    }

    fun showEditing(editing: Boolean) {
        this.editing = editing
        // Every switch, on or off, drops the selection.
        selectedIds.clear()
        tvEdit.setText(if (editing) R.string.done else R.string.edit)
        llBottom.visibility = if (editing) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
    }

    fun load() {
        // With no known location the coordinates are sent as empty strings.
        val location = MyApplication.instance().locationLiveData.current()
        add(userApi.getNearbyStores(location?.latitude?.toString() ?: "", location?.longitude?.toString() ?: "")
            .subscribe({
                refreshLayout.finishRefresh()
                if (it.success) {
                    adapter.setNewData(it.data.records)
                    // The edit button is hidden when there is nothing to edit.
                    tvEdit.visibility = if (it.data.records.isEmpty()) View.GONE else View.VISIBLE
                } else {
                    AntiToast.show(this, it.msg)
                }
            }, {
                it.printStackTrace()
                refreshLayout.finishRefresh(false)
                AntiToast.show(this, getString(R.string.net_error))
            }))
    }

    fun removeSelected() {
        if (selectedIds.isEmpty()) {
            AntiToast.show(this, getString(R.string.collection_select_first))
            return
        }
        showProgress()
        // All selected ids go in one call, spread as varargs.
        add(userApi.collectStores(*selectedIds.toTypedArray()).subscribe({
            hideProgress()
            if (it.success) {
                // On success the screen leaves edit mode, which also clears the selection, and
                // then reloads the list.
                showEditing(false)
                load()
            } else {
                AntiToast.show(this, it.msg)
            }
        }, {
            it.printStackTrace()
            hideProgress()
            AntiToast.show(this, getString(R.string.net_error))
        }))
    }

    inner class CollectionAdapter : BaseBindingAdapter<StoreListBean, ItemStoreCollectionBinding>() {
        override fun createBinding(parent: ViewGroup): ItemStoreCollectionBinding =
            ItemStoreCollectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        override fun convert(helper: BindingItemHolder<ItemStoreCollectionBinding>, item: StoreListBean) {
            val binding = helper.binding
            Glide.with(helper.itemView).load(item.storePic).into(binding.ivStore)
            Glide.with(helper.itemView).load(item.storeIcon).into(binding.ivLabel)
            binding.tvStoreName.text = item.storeName
            binding.tvStoreAddress.text = item.address
            binding.tvScore.text = item.score
            binding.tvDistance.text = item.distance.toDistanceFormat()
            binding.tvCut.text = item.discount
            binding.tvCut.visibility = if (item.discount.isEmpty()) View.GONE else View.VISIBLE
            binding.ivSelect.visibility = if (editing) View.VISIBLE else View.GONE
            // Rebinding restores the select state from selectedIds, since row views are reused.
            binding.ivSelect.isSelected = selectedIds.contains(item.storeId)
            helper.itemView.setOnClickListener {
                if (editing) {
                    // remove returns false when the id was absent, so one tap adds the id and the
                    // next tap removes it.
                    if (!selectedIds.remove(item.storeId)) selectedIds.add(item.storeId)
                    // Only this row's icon is refreshed; no full notify is needed.
                    binding.ivSelect.isSelected = selectedIds.contains(item.storeId)
                } else {
                    item.handleClick()
                }
            }
        }
    }
}
