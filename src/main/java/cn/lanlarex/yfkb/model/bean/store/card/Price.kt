package cn.lanlarex.yfkb.model.bean.store.card

import java.io.Serializable

/**
 * Part of CardInfoBean, so Serializable like it.
 */
data class Price(
    val title: String,
    val amount: String,
    val price: String
) : Serializable
