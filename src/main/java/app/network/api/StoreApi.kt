package app.network.api

import cn.lanlarex.yfkb.model.bean.BasePage
import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.model.bean.StoreListBean
import cn.lanlarex.yfkb.model.bean.StoreScanListBean
import cn.lanlarex.yfkb.model.bean.merchant.MerchantStoreInfoBean
import cn.lanlarex.yfkb.model.bean.merchant.StoreListInfoBean
import cn.lanlarex.yfkb.model.bean.merchantcr.MerchantCardRecommendBean
import cn.lanlarex.yfkb.model.bean.store.StoreInfoBean
import cn.lanlarex.yfkb.model.bean.store.card.CardInfoBean
import cn.lanlarex.yfkb.model.bean.vipcard.VipCardInfoBean
import com.google.gson.JsonObject
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 门店/扫码类接口
 */
interface StoreApi {
    
    /**
     * 获取商户门店列表
     */
    @GET("/app/app/open/merchant/store")
    fun merchantStoreList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("lat") lat: String = "",
        @Query("lng") lng: String = "",
        @Query("categoryId") categoryId: String = "",
        @Query("merchantId") merchantId: String = "",
        @Query("orderBy") orderBy: String = "",
        @Query("isRecommend") isRecommend: String = "",
        @Query("keyWord") keyWord: String = "",
        @Query("cardId") cardId : String = "",
        @Query("areaCode") areaCode: String = "",
        @Query("storeId") storeId: String = ""
    ): Flowable<BaseResponse<BasePage<StoreListInfoBean>>>
    
    /**
     * 获取商户门店详情
     */
    @GET("/app/app/open/merchant/store/{storeId}")
    fun getMerchantStore(@Path("storeId") storeId: String): Flowable<BaseResponse<MerchantStoreInfoBean>>
    
    /**
     * 获取商户门店详情（同步版本）
     */
    @GET("/app/app/open/merchant/store/{storeId}")
    fun getMerchantStoreSync(@Path("storeId") storeId: String): BaseResponse<MerchantStoreInfoBean>
    
    /**
     * 获取商户卡片推荐列表
     * @param type 推荐类型
     */
    @GET("/app/app/open/merchant/card/recommend/list")
    fun getCardRecommendList(
        @Query("type") type: Int,
        @Query("lat") lat: String = "",
        @Query("lng") lng: String = ""
    ): Flowable<BaseResponse<List<MerchantCardRecommendBean>>>
    
    /**
     * 获取门店详情
     */
    @GET("/app/app/store/{storeId}")
    fun getStoreDetails(
        @Path("storeId") storeId: String,
        @Query("lat") lat: String,
        @Query("lng") lng: String,
        @Query("cardInType") cardInType: String = "ALL"
    ): Flowable<BaseResponse<StoreInfoBean>>
    
    /**
     * 获取门店扫码列表
     */
    @GET("/app/app/store/{storeId}/scanner-code")
    fun getScannerCode(
        @Path("storeId") storeId: String,
        @Query("lat") lat: String,
        @Query("lng") lng: String
    ): Flowable<BaseResponse<StoreScanListBean>>
    
    /**
     * 同步获取门店扫码列表
     */
    @GET("/app/app/store/{storeId}/scanner-code")
    fun getScannerCodeSync(
        @Path("storeId") storeId: String,
        @Query("lat") lat: String,
        @Query("lng") lng: String
    ): BaseResponse<StoreScanListBean>
    
    /**
     * 获取门店卡片详情
     */
    @GET("/app/app/store/{storeId}/card/{cardId}")
    fun getStoreCard(
        @Path("storeId") storeId: String,
        @Path("cardId") cardId: String,
        @Query("lat") lat: String,
        @Query("lng") lng: String
    ): Flowable<BaseResponse<CardInfoBean>>
    
    /**
     * 获取会员卡详情
     */
    @GET("/app/app/open/merchant/product/vipCard/{vipCardId}")
    fun getVipCardInfo(@Path("vipCardId") vipCardId: String): Flowable<BaseResponse<VipCardInfoBean>>
    
    /**
     * 获取门店列表
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/v2/store/list")
    fun getStoreList(@Body body: String): Flowable<BaseResponse<BasePage<StoreListBean>>>
    
    /**
     * 获取门店辅助信息
     */
    @GET("/app/app/assist/store/{storeId}")
    fun getStoreAssist(@Path("storeId") storeId: String): Flowable<BaseResponse<JsonObject>>
}
