/*
 * Holds one area in a tree nested through children, which may be null.
 */
package cn.lanlarex.yfkb.model.bean

data class AddressAreaSelectBean(
    val areaCode: String,
    val cityCode: String,
    val id: String,
    val initial: String,
    val lat: String,
    val lng: String,
    val name: String,
    val parentCode: String?,
    val pinyin: String,

    val children: List<AddressAreaSelectBean>?
) {
    /**
     * Body property, so equals, hashCode, copy and toString ignore it.
     */
    var select: Boolean = false
}
