/*
 * Fetches the payment channels for a payment type, merchant and store from PaymentApi, handing the
 * three values through unchanged and returning the list as a Flowable after applySchedulers.
 */
package api

import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.model.bean.PayChannelBean
import app.network.api.PaymentApi
import io.reactivex.Flowable
import io.reactivex.Scheduler
import javax.inject.Inject
import retrofit2.Retrofit

class PayService @Inject
constructor(retrofit: Retrofit, net: Scheduler) : BaseApiService<PaymentApi>(retrofit, net) {
    /**
     * 支付渠道
     *
     * @param type       支付类型
     * @param merchantId 商户id
     * @param storeId    门店id
     * @return 所有支付渠道
     */
    fun getPayChannels(type: Int, merchantId: String, storeId: String): Flowable<BaseResponse<List<PayChannelBean>>> {
        return service.getPayChannels(type, merchantId, storeId).applySchedulers()
    }
}
