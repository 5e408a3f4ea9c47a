package cn.lanlarex.yfkb.model.bean

/**
 * A hot search word.
 */
data class SearchHotWordBean(
    val hotWordId: String,
    val content: String,
    val sort: String
)
