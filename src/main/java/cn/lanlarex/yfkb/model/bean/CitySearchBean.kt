package cn.lanlarex.yfkb.model.bean

/**
 * The city list; DatCnAreaVoListBean is one city, also cached and posted on its own.
 */
class CitySearchBean {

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
