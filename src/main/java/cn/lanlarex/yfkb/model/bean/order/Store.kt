/*
 * Holds only the name of the store an order belongs to.
 */
package cn.lanlarex.yfkb.model.bean.order

data class Store(
    val storeName: String
)
