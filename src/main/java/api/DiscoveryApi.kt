/*
 * Wraps three home and discovery calls of the bound Retrofit interface. Each result goes through
 * applySchedulers, so the request is subscribed on the IO scheduler and results are delivered on
 * the Android main thread.
 */
package api

import app.network.api.HomeApi
import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.model.bean.DiscoveryChannelDataBean
import cn.lanlarex.yfkb.model.bean.DiscoveryDataBean
import cn.lanlarex.yfkb.model.bean.home_data.HomeDataBean
import io.reactivex.Flowable
import io.reactivex.Scheduler
import retrofit2.Retrofit
import javax.inject.Inject

/**
 * 发现/首页 API
 * 包含：发现频道、发现数据、首页数据
 */
class DiscoveryApi @Inject constructor(
    retrofit: Retrofit,
    scheduler: Scheduler
) : BaseApiService<HomeApi>(retrofit, scheduler) {

    /**
     * 发现频道数据
     */
    fun getDiscoveryChannel(
        channelId: String
    ): Flowable<BaseResponse<DiscoveryChannelDataBean>> {
        // channelId is passed on unchanged, with no local check for empty or malformed values.
        return service.getChannelDetail(channelId).applySchedulers()
    }

    /**
     * 发现页数据
     */
    fun getDiscoveryData(): Flowable<BaseResponse<DiscoveryDataBean>> {
        // This takes no arguments, so repeated calls send identical requests; nothing is cached
        // here.
        return service.getDiscoveryData().applySchedulers()
    }

    /**
     * 首页数据
     */
    fun getHomeData(): Flowable<BaseResponse<HomeDataBean>> {
        return service.getHomeData().applySchedulers()
    }
}
