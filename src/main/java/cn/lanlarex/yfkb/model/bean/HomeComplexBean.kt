package cn.lanlarex.yfkb.model.bean

/**
 * The older home page data: banners, category icons and recommended stores.
 */
class HomeComplexBean {

    data class BannerBean(
        val link: String,
        val name: String?,
        val imageUrl: String?
    )

    data class CategoryBean(
        val icon: String,
        val title: String
    )

    data class RecommandStoreBean(
        val indexImage: String
    )
}
