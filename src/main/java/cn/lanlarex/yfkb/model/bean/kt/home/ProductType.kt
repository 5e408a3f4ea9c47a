/*
 * Holds a product category and its paged list of home items, split into the full `children` list,
 * a `first` group and a `last` group. `setNewData` replaces everything and regroups it. `addData`
 * appends later pages to `children` and `last` only. Both call `init` before touching the lateinit
 * lists, so `getChildren` must run only after one of them.
 */
package cn.lanlarex.yfkb.model.bean.kt.home

import java.util.LinkedList

data class ProductType(
        val createTime: Long,
        val deleteTime: Long,
        val description: String,
        val groupTypeId: String,
        val isDeleted: Int,
        val modifyTime: Long,
        val name: String,
        val personNumber: Int
) {
    var page = 1
    var haveNext = true
    lateinit var children: ArrayList<KtHomeItemBean>
    lateinit var first: ArrayList<KtHomeItemBean>
    lateinit var last: ArrayList<KtHomeItemBean>

    fun addData(list: List<KtHomeItemBean>) {
        if (this::children.isInitialized) {
            if (children == null) {
                this.init()
            }
        } else {
            this.init()
        }
        this.children.addAll(list)
        // New pages go only to `last`, so `first` keeps the head of the most recent `setNewData`.
        last.addAll(list)
    }

    fun getChildren(): List<KtHomeItemBean> {
        return children
    }

    fun init() {
        // This allocates the lists only once; later calls keep the existing contents instead of
        // resetting them.
        if (!this::children.isInitialized) {
            children = ArrayList()
            first = ArrayList()
            last = ArrayList()
            haveNext = true
        }
    }

    fun setNewData(list: List<KtHomeItemBean>) {
        if (this::children.isInitialized) {
            if (children == null) {
                this.init()
            }
        } else {
            this.init()
        }
        this.children.clear()
        this.children.addAll(list)
        // `first` must be emptied first, because `splitData` adds only while `first` holds fewer
        // than four items; a leftover full `first` would take nothing.
        this.first.clear()
        last.clear()
        splitData()
    }

    // Moves up to the first four children into `first`, the remainder into `last`
    fun splitData() {
        val linkedList= LinkedList<KtHomeItemBean>()
        linkedList.addAll(children)
        // With seven children, `first` gets four and `last` gets three; with two children, `first`
        // gets both and `last` gets none.
        while (first.size < 4 && linkedList.size > 0) {
            val firstItem = linkedList.removeFirst()
            first.add(firstItem)
        }
        last.addAll(linkedList)
    }
}
