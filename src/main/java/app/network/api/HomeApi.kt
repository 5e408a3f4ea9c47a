package app.network.api

import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.model.bean.CategoriesBean
import cn.lanlarex.yfkb.model.bean.CitySearchBean
import cn.lanlarex.yfkb.model.bean.DiscoveryChannelDataBean
import cn.lanlarex.yfkb.model.bean.DiscoveryDataBean
import cn.lanlarex.yfkb.model.bean.HomeComplexBean
import cn.lanlarex.yfkb.model.bean.home_data.HomeDataBean
import cn.lanlarex.yfkb.model.bean.homealert.HomeAlertBean
import com.google.gson.JsonObject
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 首页/发现/分类类接口
 */
interface HomeApi {
    
    /**
     * 获取首页复合数据
     */
    @GET("/app/app/common/home/data")
    fun getHomeComplex(
        @Query("lat") lat: String,
        @Query("lng") lng: String,
        @Query("areaCode") areaCode: String,
        @Query("bannerType") bannerType: Int = 2,
        @Query("cardInType") cardInType: String = "ALL"
    ): Flowable<BaseResponse<HomeComplexBean>>
    
    /**
     * 发现页面数据
     */
    @GET("/app/app/find/data")
    fun getDiscoveryData(): Flowable<BaseResponse<DiscoveryDataBean>>
    
    /**
     * 获取渠道详情
     */
    @GET("/app/app/channel/detail")
    fun getChannelDetail(@Query("channelId") channelId: String)
    : Flowable<BaseResponse<DiscoveryChannelDataBean>>
    
    /**
     * 获取首页数据（V2接口）
     */
    @GET("/app/app/index/v2/home/data")
    fun getHomeData(): Flowable<BaseResponse<HomeDataBean>>
    
    /**
     * 获取首页用户弹窗数据
     */
    @GET("/app/app/index/user/alert")
    fun getUserAlert(): Flowable<BaseResponse<HomeAlertBean>>
    
    /**
     * 获取分类列表
     */
    @GET("/app/app/common/category/list")
    fun getCategories(): Flowable<BaseResponse<ArrayList<CategoriesBean>>>
    
    /**
     * 城市搜索
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/common/city/search")
    fun searchCity(@Body body: String): Flowable<BaseResponse<ArrayList<CitySearchBean>>>
    
    /**
     * 获取新人活动状态
     */
    @GET("/app/app/activity/new-member/state")
    fun getNewMemberState(): Flowable<BaseResponse<JsonObject>>
}
