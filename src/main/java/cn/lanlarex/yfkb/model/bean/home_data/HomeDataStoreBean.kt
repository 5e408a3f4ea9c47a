package cn.lanlarex.yfkb.model.bean.home_data

/**
 * A store recommendation tab of the home page and the industry categories it lists.
 */
data class HomeDataStoreBean(
    val recommendName: String,
    val industryCategoryIds: List<String>
)
