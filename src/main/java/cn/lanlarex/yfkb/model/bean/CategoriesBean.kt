package cn.lanlarex.yfkb.model.bean

/**
 * A parent industry category and its children. Callers build these too, so every field is a var.
 */
class CategoriesBean {
    var parentName: String? = null
    var industryCategoryVoList: ArrayList<IndustryCategoryVoListBean>? = null

    class IndustryCategoryVoListBean {
        var id: String? = null
        var pid: String? = null
        var name: String? = null
        var parent: String? = null
        var icon: String? = null
    }
}
