/*
 * Wraps search, hot-word, ad and message-channel setup calls of the bound Retrofit interface.
 * Calls with several parameters pack them into a JSONObject and send its string form. Single-value
 * calls pass their arguments straight through. Each result goes through applySchedulers, so work
 * runs on the IO scheduler and results are delivered on the main thread.
 */
package api

import app.network.api.MiscApi
import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.model.bean.PayAdBean
import cn.lanlarex.yfkb.model.bean.SearchHotWordBean
import cn.lanlarex.yfkb.model.bean.WindowAdDataBean
import cn.lanlarex.yfkb.model.bean.search.SearchBean
import io.reactivex.Flowable
import io.reactivex.Scheduler
import org.json.JSONObject
import retrofit2.Retrofit
import javax.inject.Inject

/**
 * Search/Ads API:
 * - payment ad
 * - device init
 * - search
 * - hot words
 * - pendant ad
 */
class SearchAdApi @Inject constructor(
    retrofit: Retrofit,
    scheduler: Scheduler
) : BaseApiService<MiscApi>(retrofit, scheduler) {

    /**
     * 获取支付广告
     */
    fun getPaymentAd(lat: String, lng: String, type: Int): Flowable<BaseResponse<PayAdBean>> {
        // 构建请求 JSON
        val requestJson = JSONObject().apply {
            put("lat", lat)
            put("lng", lng)
            // type is an Int, so it serializes as a JSON number while lat and lng remain quoted
            // strings, e.g. {"lat":"31.2","lng":"121.4","type":2}.
            put("type", type)
        }
        // The service's Flowable is returned with only the scheduler change applied; no mapping
        // happens here.
        val encrypted = service.getPayAd(requestJson.toString())
        return encrypted.applySchedulers()
    }

    /**
     * 获取设备初始化结果（DeviceToken）
     */
    fun getDeviceInitResult(deviceToken: String): Flowable<BaseResponse<Any>> {
        // deviceToken is forwarded as it is. The response body is typed Any, so callers get no
        // typed payload.
        return service.initMessageChannel(deviceToken).applySchedulers()
    }

    /**
     * 搜索
     */
    fun getSearchResult(
        districtCode: String,
        searchContent: String,
        lat: String,
        lng: String,
        page: Int = 1,
        pageSize: Int = 20
    ): Flowable<BaseResponse<SearchBean>> {
        val json = JSONObject().apply {
            put("districtCode", districtCode)
            put("searchContent", searchContent)
            put("lat", lat)
            put("lng", lng)
            // With the defaults, a caller that supplies only the required fields sends page 1 with
            // pageSize 20. Both are written as JSON numbers.
            put("page", page)
            put("pageSize", pageSize)
        }
        val encrypted = service.search(json.toString())
        return encrypted.applySchedulers()
    }

    /**
     * 获取热门搜索词
     */
    fun getHotSearchWords(): Flowable<BaseResponse<List<SearchHotWordBean>>> {
        // This takes no parameters, so no body is built.
        return service.getHotWords().applySchedulers()
    }

    /**
     * 获取挂件广告
     */
    fun getPendantAd(windowLocation: String, positionId: String? = null): Flowable<BaseResponse<WindowAdDataBean>> {
        // positionId defaults to null and is passed on unchanged next to windowLocation.
        return service.getWindowAd(windowLocation, positionId).applySchedulers()
    }
}
