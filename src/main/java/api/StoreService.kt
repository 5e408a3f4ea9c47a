/*
 * Builds the store search request for StoreApi. searchStores takes optional filters with defaults,
 * writes them into one JSONObject and sends its string form to getStoreList, returning a Flowable
 * after applySchedulers.
 */
package api

import cn.lanlarex.yfkb.model.bean.BasePage
import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.model.bean.StoreListBean
import app.network.api.StoreApi
import io.reactivex.Flowable
import io.reactivex.Scheduler
import java.math.BigDecimal
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Retrofit

class StoreService @Inject
constructor(retrofit: Retrofit, net: Scheduler) : BaseApiService<StoreApi>(retrofit, net) {

    /**
     * 商户列表
     */
    fun searchStores(categoryIds: List<String>? = null,                         // 行业类型ID
                     searchContent: String = "",                           // 搜索内容
                     lat: String = "",                                     // 纬度
                     lng: String = "",                // 经度
                     districtCode: String = "",
                     channelId: String = "",
                     sortByGold: Int = 0,
                     distanceBy: BigDecimal? = null,
                     orderBy: Int = 0,
                     page: Int = 1,
                     pageSize: Int = 20
    ): Flowable<BaseResponse<BasePage<StoreListBean>>> {
        val param = JSONObject()
        // 类型ID以字符串传入，按Long放入参数
        if (categoryIds != null) {
            val ids = JSONArray()
            for (id in categoryIds) {
                // For example ["12","5"] becomes [12,5]; a non-numeric id throws
                // NumberFormatException before any request is built.
                ids.put(java.lang.Long.parseLong(id))
            }
            param.put("industryCategoryIds", ids)
        }
        // String and int filters are always written, so unset defaults still appear in the body as
        // "" or 0.
        param.put("searchContent", searchContent)
        param.put("lat", lat)
        param.put("lng", lng)
        param.put("districtCode", districtCode)
        param.put("channelId", channelId)
        param.put("sortByGold", sortByGold)
        // distanceBy is written only when given, so a null leaves the key out.
        if (distanceBy != null) {
            param.put("distanceBy", distanceBy)
        }
        param.put("orderBy", orderBy)
        param.put("page", page)
        param.put("pageSize", pageSize)
        return service.getStoreList(param.toString()).applySchedulers()
    }

}
