package app.network.api

import cn.lanlarex.yfkb.model.bean.BankCardBinCodeBean
import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.model.bean.PayAdBean
import cn.lanlarex.yfkb.model.bean.SearchHotWordBean
import cn.lanlarex.yfkb.model.bean.SupportBankBean
import cn.lanlarex.yfkb.model.bean.SystemDictionaryBean
import cn.lanlarex.yfkb.model.bean.WindowAdDataBean
import cn.lanlarex.yfkb.model.bean.search.SearchBean
import com.google.gson.JsonObject
import io.reactivex.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 杂项类接口
 */
interface MiscApi {
    
    /**
     * 上传银行卡 OCR 识别图片
     */
    @POST("/app/app/bank/bankOcr")
    fun uploadBankOcr(@Body body: RequestBody): Flowable<BaseResponse<JsonObject>>
    
    /**
     * 获取系统字典
     * @param terminal 终端类型，默认1
     */
    @GET("/app/app/common/system/dictionary/map")
    fun getSystemDictionary(@Query("terminal") terminal: Int = 1)
    : Flowable<BaseResponse<SystemDictionaryBean>>
    
    /**
     * 获取支持的银行列表
     */
    @GET("/app/app/common/channel/limit")
    fun getSupportBanks(): Flowable<BaseResponse<List<SupportBankBean>>>
    
    /**
     * 通过卡号查询银行卡信息
     */
    @GET("/app/app/open/common/bankCard/bin")
    fun getBankCardBin(@Query("cardNo") cardNo: String)
    : Flowable<BaseResponse<BankCardBinCodeBean>>
    
    /**
     * 获取支付广告信息
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/payad/data")
    fun getPayAd(@Body body: String): Flowable<BaseResponse<PayAdBean>>
    
    /**
     * 获取窗口广告数据
     */
    @GET("/app/app/window")
    fun getWindowAd(
        @Query("windowLocation") windowLocation: String,
        @Query("channelId") channelId: String?
    ): Flowable<BaseResponse<WindowAdDataBean>>
    
    /**
     * 获取区域信息列表
     */
    @GET("/app/app/open/common/area/list")
    fun getAreaList(): Flowable<BaseResponse<JsonObject>>
    
    /**
     * 初始化消息平台渠道
     */
    @GET("/app/app/msg/channel/init")
    fun initMessageChannel(@Query("deviceToken") deviceToken: String): Flowable<BaseResponse<Any>>
    
    /**
     * 获取热门搜索词
     */
    @GET("/app/app/search/hot-words")
    fun getHotWords(): Flowable<BaseResponse<List<SearchHotWordBean>>>
    
    /**
     * 搜索
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/search")
    fun search(@Body body: String): Flowable<BaseResponse<SearchBean>>
}
