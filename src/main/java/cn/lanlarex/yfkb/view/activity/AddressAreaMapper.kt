/*
 * Adapts a server response into a publisher of one (success flag, area list) pair, with a Function
 * signature that fits Flowable.flatMap.
 */
package cn.lanlarex.yfkb.view.activity

import cn.lanlarex.yfkb.model.bean.AddressAreaSelectBean
import cn.lanlarex.yfkb.model.bean.BaseResponse
import com.google.gson.JsonObject
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal object AddressAreaMapper :
    Function<BaseResponse<JsonObject>, Publisher<Pair<Boolean, List<AddressAreaSelectBean>>>> {
    /**
     * A fresh publisher is made per response, and no decoding happens until it is subscribed.
     */
    override fun apply(response: BaseResponse<JsonObject>): Publisher<Pair<Boolean, List<AddressAreaSelectBean>>> =
        AddressAreaPublisher(response)
}
