package cn.lanlarex.yfkb.model.bean

/**
 * The cities of one initial; DatCnAreaVoListBean is one city, also cached and posted on its own.
 */
class CitySearchBean {
    var initial: String = ""
    var datCnAreaVoList: ArrayList<DatCnAreaVoListBean> = ArrayList()

    class DatCnAreaVoListBean {
        var id: String = ""
        var areaCode: String = ""
        var cityCode: String = ""
        var name: String = ""
        var pinyin: String = ""
        var lng: String = ""
        var lat: String = ""
        var initial: String = ""
    }
}
