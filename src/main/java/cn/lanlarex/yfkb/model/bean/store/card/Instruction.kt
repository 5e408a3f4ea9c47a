package cn.lanlarex.yfkb.model.bean.store.card

import java.io.Serializable

/**
 * Part of CardInfoBean, so Serializable like it.
 */
data class Instruction(
    val title: String,
    val content: String
) : Serializable
