package cn.lanlarex.yfkb.model.bean

/**
 * One page of a list. current is the page the server returned, as text.
 */
data class BasePage<T>(
    val current: String,
    val haveNext: Boolean,
    val records: MutableList<T>
)
