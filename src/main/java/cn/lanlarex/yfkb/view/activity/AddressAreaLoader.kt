/*
 * Builds the area list from local storage when a Flowable built on this source is subscribed. It
 * asks AreaListCache for the list under a key string read from RemoteConfigStrings.
 */
package cn.lanlarex.yfkb.view.activity

import app.localcache.AreaListCache
import app.config2.RemoteConfigStrings
import cn.lanlarex.yfkb.model.bean.AddressAreaSelectBean
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

// Emits the locally cached area list once, then completes
internal object AddressAreaLoader : FlowableOnSubscribe<List<AddressAreaSelectBean>> {
    override fun subscribe(emitter: FlowableEmitter<List<AddressAreaSelectBean>>) {
        // The cache read happens inside subscribe, so it runs on the subscribing thread.
        emitter.onNext(
            AreaListCache.instance.getAreaList(
                RemoteConfigStrings.getTextFromGlobalConfig()
            )
        )
        emitter.onComplete()
    }
}
