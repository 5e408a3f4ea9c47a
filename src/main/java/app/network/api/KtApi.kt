package app.network.api

import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.model.bean.PageTypeList
import cn.lanlarex.yfkb.model.bean.kt.KtMyInfoBean
import cn.lanlarex.yfkb.model.bean.kt.home.KtHomeBean
import cn.lanlarex.yfkb.model.bean.kt.home.KtHomeItemBean
import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Kt 业务接口
 */
interface KtApi {
    
    /**
     * 获取 Kt 首页数据
     */
    @GET("/app/kt/product/productHomePreSell")
    fun getKtHome(): Flowable<BaseResponse<KtHomeBean>>
    
    /**
     * 获取 Kt 我的余额与奖励信息
     */
    @GET("/app/kt/group/queryBalanceAndReward")
    fun getKtMyInfo(): Flowable<BaseResponse<KtMyInfoBean>>
    
    /**
     * 获取 Kt 商品列表
     * @param groupTypeId 商品类型ID
     * @param page 页码
     * @param pageSize 每页数量
     */
    @GET("/app/kt/product/productHomeType")
    fun getKtHomeItems(
        @Query("groupTypeId") groupTypeId: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Flowable<BaseResponse<PageTypeList<KtHomeItemBean>>>
}
