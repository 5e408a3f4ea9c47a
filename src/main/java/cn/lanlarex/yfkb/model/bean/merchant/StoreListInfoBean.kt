/*
 * Holds one store's listing record: identity, category, location, image and contact fields as
 * strings, plus a nullable, replaceable recommend array and a select flag.
 */
package cn.lanlarex.yfkb.model.bean.merchant

data class StoreListInfoBean(
        val categoryId: String,
        val categoryName: String,
        val distance: String,
        val indexImage: String,
        val lat: String,
        val lng: String,
        val merchantId: String,
        var recommend: Array<String>?,
        val sale_out_count: String,
        val storeAddress: String,
        val storeId: String,
        val storeName: String,
        val storeLogo: String,
        val serviceTel: String
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and a
     * copy starts with select false.
     */
    var select: Boolean = false
}
