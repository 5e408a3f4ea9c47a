package cn.lanlarex.yfkb.model.bean

/**
 * One page of Kt shop items.
 */
data class PageTypeList<T>(
    val current: String,
    val haveNext: Boolean,
    val records: List<T>
)
