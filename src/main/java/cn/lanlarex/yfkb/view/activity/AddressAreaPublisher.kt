/*
 * Turns one BaseResponse into a single (success, area list) result for a reactive stream. On
 * success it passes the areaList string through GZIP.unCompress, parses it with Gson and
 * AddressAreaListType, and stores it in AreaListCache under the response version. The result is
 * computed eagerly in subscribe, before onSubscribe. A small Subscription then hands that
 * precomputed pair over on the first positive request.
 */
package cn.lanlarex.yfkb.view.activity

import app.localcache.AreaListCache
import cn.lanlarex.yfkb.model.bean.AddressAreaSelectBean
import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.utils.GZIP
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

internal class AddressAreaPublisher(val response: BaseResponse<JsonObject>) :
    Publisher<Pair<Boolean, List<AddressAreaSelectBean>>> {
    /**
     * Emits exactly one pair once it is requested, then completes; every failure shows up as a false flag,
     * not as onError.
     */
    override fun subscribe(subscriber: Subscriber<in Pair<Boolean, List<AddressAreaSelectBean>>>) {

        // Each new subscriber repeats the decode and the cache write, because the work sits in
        // subscribe and not in the constructor.
        val pair = try {

            // Decompress the area list and cache it under the returned version
            val list = if (response.success) {
                Gson().fromJson<List<AddressAreaSelectBean>>(
                    (GZIP.unCompress(
                        response.data["areaList"].asString
                    )),
                    AddressAreaListType().type
                )
                    .also {
                        // The cache is written only after parsing succeeds. A missing version
                        // field throws here, so a parsed list still ends up as the false, empty
                        // pair.
                        AreaListCache.instance.saveAreaList(response.data["version"].asString, it)
                    }
            } else {
                emptyList<AddressAreaSelectBean>()
            }

            Pair<Boolean, List<AddressAreaSelectBean>>(response.success, list)
        } catch (e: Exception) {
            e.printStackTrace()
            Pair(false, ArrayList<AddressAreaSelectBean>())
        }

        subscriber.onSubscribe(object : Subscription {
            private var done = false

            override fun request(n: Long) {
                // The done flag turns repeat requests, and requests after cancel, into no-ops, and
                // a request of n zero or below is ignored.
                if (done || n <= 0) return
                done = true
                subscriber.onNext(pair)
                subscriber.onComplete()
            }

            override fun cancel() {
                done = true
            }
        })
    }
}
