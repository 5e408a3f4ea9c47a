/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, covering login, cards,
 * wallet, orders, messages, user profile, addresses and bank cards. Retrofit builds the
 * implementation at runtime, reading each method's annotations for the HTTP verb, path, query,
 * form fields and body. Most methods return an RxJava Flowable of BaseResponse, so the request
 * runs when a subscriber arrives. A few wrap the body in retrofit2.Response so the caller can also
 * see HTTP status and headers. The last group returns BaseResponse directly, for code that needs
 * the value without a stream.
 */
package app.network.api

import cn.lanlarex.yfkb.model.bean.BasePage
import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.model.bean.CollectionResultBean
import cn.lanlarex.yfkb.model.bean.FlowDetailsBean
import cn.lanlarex.yfkb.model.bean.FrequencyDeductionBean
import cn.lanlarex.yfkb.model.bean.HomeVipCardBean
import cn.lanlarex.yfkb.model.bean.InvalidCardBean
import cn.lanlarex.yfkb.model.bean.LoginInfoBean
import cn.lanlarex.yfkb.model.bean.MembershipCardBean
import cn.lanlarex.yfkb.model.bean.MessageExistBean
import cn.lanlarex.yfkb.model.bean.MessageListBean
import cn.lanlarex.yfkb.model.bean.MessageModuleBean
import cn.lanlarex.yfkb.model.bean.StoreListBean
import cn.lanlarex.yfkb.model.bean.TransactionBean
import cn.lanlarex.yfkb.model.bean.UserAddressInfoBean
import cn.lanlarex.yfkb.model.bean.UserBankCardBean
import cn.lanlarex.yfkb.model.bean.UserConfigDataBean
import cn.lanlarex.yfkb.model.bean.UserInfoBean
import cn.lanlarex.yfkb.model.bean.UserInvitationCodeBean
import cn.lanlarex.yfkb.model.bean.UserVerifyInfoBean
import cn.lanlarex.yfkb.model.bean.WalletInfoBean
import cn.lanlarex.yfkb.model.bean.WalletRecordBean
import cn.lanlarex.yfkb.model.bean.WalletRecordDetailBean
import cn.lanlarex.yfkb.model.bean.WechatLoginBean
import cn.lanlarex.yfkb.model.bean.order.OrderDetailsBean
import cn.lanlarex.yfkb.model.bean.vipcard.UserVipCardDetailsBean

import com.google.gson.JsonObject

import io.reactivex.Flowable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path on that base. For example, a base ending in an api folder plus the user info path
 * gives the host followed by the user info path. Kotlin default arguments, such as key = "mobile"
 * in login, are filled in on the caller's side before Retrofit sees the call. Retrofit skips only
 * null query or field values, so an empty-string default is still sent with an empty value.
 * Methods taking a String body send a JSON text the caller has already built.
 */
@Suppress("unused", "SpellCheckingInspection", "NAME_SHADOWING")
interface AppApi {

    //<editor-fold desc="登录">
    /**
     * 微信登录
     */
    @GET("/app/app/open/login/weixin-login")
    fun weChatLogin(
        @Query("code") code: String
    ): Flowable<BaseResponse<WechatLoginBean>>

    /**
     * 三方登录
     */
    @FormUrlEncoded
    @POST("/auth/three/login")
    fun login(
        @Query("key") key: String = "mobile",
        @Field("mobile") mobile: String = "",
        @Field("smsCode") smsCode: String = "",
        @Field("weChatCode") weChatCode: String = "",
        @Field("token") token: String = "",
    ): Flowable<BaseResponse<LoginInfoBean>>

    /**
     * 一键登录
     */
    @GET("/app/app/open/login/fastLogin")
    fun fastLogin(
        @Query("token") token: String
    ): Flowable<BaseResponse<JsonObject>>

    /**
     * 校验验证码
     */
    @GET("/app/app/open/login/sms-code")
    fun verifySmsCode(
        @Query("mobile") mobile: String,
        @Query("smsCode") smsCode: String
    ): Flowable<BaseResponse<JsonObject>>

    /**
     * 检查手机号是否存在
     */
    @GET("/app/app/open/login/check-mobile-exist")
    fun checkMobileExist(
        @Query("mobile") mobile: String
    ): Flowable<Response<BaseResponse<String>>>

    /**
     * 获取验证码
     */
    @GET("/app/app/open/verification-code")
    fun getVerificationCode(
        @Query("mobile") mobile: String
    ): Flowable<Response<BaseResponse<String>>>

    /**
     * Requests a verification code for binding a mobile number, on a separate path from
     * getVerificationCode. The result is wrapped in retrofit2.Response, so with the RxJava adapter
     * an HTTP error status is delivered to onNext as a Response rather than failing the stream.
     * Only transport or conversion failures reach onError. The caller therefore has to check the
     * status and the body, which may be null for non-2xx replies, before treating the code as
     * sent.
     */
    @GET("/app/app/open/bindMobile/verification-code")
    fun getBindMobileCode(
        @Query("mobile") mobile: String
    ): Flowable<Response<BaseResponse<String>>>

    /**
     * 绑定微信手机号
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/open/login/bindWxMobile")
    fun bindWxMobile(
        @Body json: String
    ): Flowable<BaseResponse<JsonObject>>

    /**
     * 退出登录
     */
    @GET("/app/app/logout")
    fun logout(
        @Query("deviceToken") deviceToken: String
    ): Flowable<BaseResponse<Any>>
    //</editor-fold>

    //<editor-fold desc="营业厅">
    /**
     * 首页营业厅列表
     */
    @GET("/app/app/user/vipCard")
    fun vipCard(
        @Query("lat") lat: String = "",
        @Query("lng") lng: String = "",
        @Query("all") all: Boolean = false,
        @Query("page") page: Int = 1,
        @Query("pageSize") pageSize: Int = 10,
        @Query("cardInType") cardInType: String = "ALL",
    ): Flowable<BaseResponse<BasePage<HomeVipCardBean>>>

    /**
     * 收藏列表
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/user/collection/list")
    fun getCollectionList(
        @Body json: String
    ): Flowable<BaseResponse<BasePage<StoreListBean>>>

    /**
     * 收藏
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/user/collection/add")
    fun addCollection(
        @Body json: String
    ): Flowable<BaseResponse<CollectionResultBean>>

    /**
     * 取消收藏
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/user/collection/cancel")
    fun cancelCollection(
        @Body json: String
    ): Flowable<BaseResponse<CollectionResultBean>>

    /**
     * 充值码
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/user/wallet/recharge/code")
    fun getRechargeCode(
        @Body json: String
    ): Flowable<BaseResponse<JsonObject>>
    //</editor-fold>

    //<editor-fold desc="会员卡">
    /**
     * 会员卡列表
     */
    @GET("/app/app/user/userCard/balance/list")
    @Headers("Content-Type:application/json; charset=utf-8")
    fun getMembershipCards(): Flowable<BaseResponse<MembershipCardBean>>

    /**
     * 流水记录
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/user/userCard/record/list")
    fun getFlowDetails(
        @Body json: String
    ): Flowable<BaseResponse<FlowDetailsBean>>

    /**
     * 频次抵扣
     */
    @GET("/app/app/payment/pay/count/calc/{cardId}")
    fun getFrequencyDeduction(
        @Path("cardId") cardId: String
    ): Flowable<BaseResponse<List<FrequencyDeductionBean>>>

    /**
     * 会员卡详情
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/user/userCard/cardInfo")
    fun getVipCardDetails(
        @Body json: String
    ): Flowable<BaseResponse<UserVipCardDetailsBean>>

    /**
     * 无效卡列表
     */
    @GET("/app/app/user/card/invalid-list")
    fun getInvalidCards(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("invalidStatus") invalidStatus: Int?
    ): Flowable<BaseResponse<BasePage<InvalidCardBean>>>
    //</editor-fold>

    //<editor-fold desc="轨迹">
    @GET("/app/app/trade/transaction")
    fun tradeTransaction(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("transactionType") transactionType: Int,
        @Query("cardInType") cardInType: String = "ALL",
    ): Flowable<BaseResponse<BasePage<TransactionBean>>>
    //</editor-fold>

    //<editor-fold desc="钱包">
    /**
     * 钱包信息
     */
    @GET("/app/app/user/wallet/info")
    fun getWalletInfo(): Flowable<BaseResponse<WalletInfoBean>>

    /**
     * 钱包流水
     */
    @GET("/app/app/user/wallet/v2/cash/list")
    fun getWalletRecords(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Flowable<BaseResponse<BasePage<WalletRecordBean>>>

    /**
     * 钱包流水详情
     */
    @GET("/app/app/user/wallet/v2/cash/detail")
    fun getWalletRecordDetail(
        @Query("walletDetailType") walletDetailType: Int,
        @Query("orderNo") orderNo: String
    ): Flowable<BaseResponse<WalletRecordDetailBean>>

    /**
     * 充值
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/user/wallet/recharge")
    fun recharge(
        @Body json: String
    ): Flowable<BaseResponse<Any>>

    /**
     * 提现码
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/user/wallet/withdraw/code")
    fun getWithdrawCode(
        @Body json: String
    ): Flowable<BaseResponse<String>>

    /**
     * 提现
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/user/wallet/withdraw")
    fun withdraw(
        @Body json: String
    ): Flowable<BaseResponse<Any>>
    //</editor-fold>

    //<editor-fold desc="订单">
    /**
     * 订单详情
     */
    @GET("/app/app/trade/order/{orderId}")
    fun orderDetails(
        @Path("orderId") orderId: String,
        @Query("orderType") orderType: String = ""
    ): Flowable<BaseResponse<OrderDetailsBean>>
    //</editor-fold>

    //<editor-fold desc="消息">
    /**
     * 消息列表
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/msg/list")
    fun getMessageList(
        @Body json: String
    ): Flowable<BaseResponse<BasePage<MessageListBean>>>

    /**
     * 全部已读
     */
    @GET("/app/app/msg/read/all")
    fun readAllMessages(): Flowable<BaseResponse<Any>>

    /**
     * 分类
     */
    @GET("/app/app/msg/module")
    fun getMessageModule(): Flowable<BaseResponse<MessageModuleBean>>

    /**
     * 红点
     */
    @GET("/app/app/msg/exist")
    fun hasMessage(): Flowable<BaseResponse<MessageExistBean>>
    //</editor-fold>

    //<editor-fold desc="用户">
    /**
     * 邀请码
     */
    @GET("/app/app/user/invite/get")
    fun getInvitationCode(): Flowable<BaseResponse<UserInvitationCodeBean>>

    /**
     * 绑定邀请码
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/user/invite/add")
    fun addInvitationCode(
        @Body json: String
    ): Flowable<BaseResponse<JsonObject>>

    /**
     * 认证信息
     */
    @GET("/app/app/user/certification/info")
    fun getVerifyInfo(): Flowable<BaseResponse<UserVerifyInfoBean>>

    /**
     * 配置信息
     */
    @GET("/app/app/user/config-data")
    fun getConfigData(): Flowable<BaseResponse<UserConfigDataBean>>

    /**
     * 用户信息
     */
    @GET("/app/app/user/userInfo")
    fun getUserInfo(): Flowable<BaseResponse<UserInfoBean>>

    /**
     * 更新用户信息
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/user/userInfo/update")
    fun updateUserInfo(
        @Body json: String
    ): Flowable<BaseResponse<Any>>

    /**
     * 地址列表
     */
    @GET("/app/app/user/address/list")
    fun getAddressList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Flowable<BaseResponse<BasePage<UserAddressInfoBean>>>

    /**
     * 添加地址
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/user/address/add")
    fun addAddress(
        @Body json: String
    ): Flowable<BaseResponse<JsonObject>>

    /**
     * 获取地址详情
     */
    @GET("/app/app/user/address/detail")
    fun getAddressDetail(
        @Query("userAddressId") userAddressId: String
    ): Flowable<BaseResponse<UserAddressInfoBean>>

    /**
     * 编辑地址
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/user/address/edit")
    fun editAddress(
        @Body json: String
    ): Flowable<BaseResponse<JsonObject>>

    /**
     * 删除地址
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/user/address/del")
    fun deleteAddress(
        @Body json: String
    ): Flowable<BaseResponse<JsonObject>>
    //</editor-fold>

    //<editor-fold desc="银行卡">
    /**
     * 银行卡列表
     */
    @GET("/app/app/user/bank/list")
    fun getUserBankList(
        @Query("type") type: String = ""
    ): Flowable<BaseResponse<List<UserBankCardBean>>>

    /**
     * 绑卡码
     */
    @GET("/app/app/user/bank/add/code")
    fun getBankAddCode(
        @Query("mobile") mobile: String,
        @Query("cardNum") cardNum: String
    ): Flowable<BaseResponse<Any>>

    /**
     * 绑卡
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/user/bank/add")
    fun addBankCard(
        @Body json: String
    ): Flowable<BaseResponse<Any>>

    /**
     * 解绑
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/user/bank/unBind")
    fun unbindBankCard(
        @Body json: String
    ): Flowable<BaseResponse<Any>>
    //</editor-fold>

    //<editor-fold desc="非 Rx">
    @GET("/app/app/user/config-data")
    fun getConfigDataSync(): BaseResponse<UserConfigDataBean>

    /**
     * Hits the same user info path as getUserInfo but returns the parsed BaseResponse itself
     * rather than a Flowable. The request must finish before this method returns, and no
     * subscription exists that could defer or cancel it.
     */
    @GET("/app/app/user/userInfo")
    fun getUserInfoSync(): BaseResponse<UserInfoBean>

    /**
     * Hits the same certification info path as getVerifyInfo, returning the parsed BaseResponse as
     * a plain value. There is no stream wrapper, so errors come out of the call itself rather than
     * through onError.
     */
    @GET("/app/app/user/certification/info")
    fun getVerifyInfoSync(): BaseResponse<UserVerifyInfoBean>

    /**
     * Hits the same wallet info path as getWalletInfo and returns the BaseResponse directly.
     * Callers that need the Rx form should use getWalletInfo, since both map to one endpoint and
     * differ only in return type.
     */
    @GET("/app/app/user/wallet/info")
    fun getWalletInfoSync(): BaseResponse<WalletInfoBean>

    /**
     * Hits the same path as getUserBankList with the same type default. Calling it with no
     * argument sends type with an empty value, because Retrofit drops only a null query value, not
     * an empty string. Passing a real value, such as a card category string, replaces the empty
     * one in the query.
     */
    @GET("/app/app/user/bank/list")
    fun getUserBankListSync(@Query("type") type: String = ""): BaseResponse<List<UserBankCardBean>>

    /**
     * Posts to the same cardInfo path as getVipCardDetails and returns UserVipCardDetailsBean
     * inside BaseResponse without a Flowable. The json argument is the full request body the
     * caller has already built, sent as the annotated JSON content type. Its fields must match
     * what getVipCardDetails sends, because both hit one endpoint.
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/user/userCard/cardInfo")
    fun getVipCardDetailsSync(
        @Body json: String
    ): BaseResponse<UserVipCardDetailsBean>
    //</editor-fold>
}
