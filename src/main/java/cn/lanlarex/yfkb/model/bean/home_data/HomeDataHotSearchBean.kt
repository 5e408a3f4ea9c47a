package cn.lanlarex.yfkb.model.bean.home_data

/**
 * The hot words shown in the search box, one every alertInterval seconds.
 */
data class HomeDataHotSearchBean(
    val alertInterval: String,
    val alertContent: List<String>
)
