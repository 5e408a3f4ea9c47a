/*
 * Shows a channel's stores on an AMap map, grouping stores that lie close together under one
 * marker. onCreate sets up the map and centres it on the current city. load then fetches up to
 * PAGE_SIZE stores in one request, and showStores rebuilds the clusters and markers from them.
 * Each marker carries its Cluster as its object, which the marker click handler reads back to open
 * a single store or to zoom into a group. The activity passes its lifecycle calls on to the
 * MapView.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.view.View
import api.StoreService
import app.di.DaggerAppComponent
import app.localcache.CityCache
import app.widget.marker.Cluster
import app.widget.marker.ClusterClickListener
import app.widget.marker.store.StoreClusterItem
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.model.bean.StoreListBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import dog.abcd.lib.utils.AntiToast
import kotlinx.android.synthetic.main.activity_find_recommend_map.*
import javax.inject.Inject

/**
 * 地图找店: the channel's stores on a map; stores close together share one marker.
 */
@Route(path = "/main/activity/channel/map")
class FindRecommendMapActivity : BaseActivity() {

    companion object {
        /** Stores within this many degrees of each other share a marker. */
        const val CLUSTER_SIZE = 0.01
        /**
         * Only one page of this size is fetched, so stores beyond it are not shown.
         */
        const val PAGE_SIZE = 100
    }

    @Inject
    lateinit var merchantApi: StoreService

    var map: AMap? = null
    /**
     * Cleared and rebuilt on each showStores call.
     */
    val clusters = ArrayList<Cluster>()

    /** One store opens its details; a group zooms the map in on it and lists its stores. */
    val clusterClickListener = ClusterClickListener { marker, items ->
        if (items.size == 1) {
            (items[0] as StoreClusterItem).store.handleClick()
        } else {
            // Zooms in two levels from the current zoom, or from 12 if the camera position is
            // unknown, centred on the group.
            map?.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.position, (map?.cameraPosition?.zoom ?: 12f) + 2))
            tvStores.visibility = View.VISIBLE
            tvStores.text = items.joinToString("\n") { (it as StoreClusterItem).storeName }
        }
    }

    override fun layoutId() = R.layout.activity_find_recommend_map

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerAppComponent.create().injectFindRecommendMapActivity(this)
        btnBack.setOnClickListener { finish() }
        // The MapView needs its onCreate before mapView.map is used.
        mapView.onCreate(savedInstanceState)
        map = mapView.map
        map?.uiSettings?.isZoomControlsEnabled = false
        map?.setOnMarkerClickListener { marker ->
            val cluster = marker.`object` as? Cluster
            cluster?.let { clusterClickListener.onClick(marker, it.items) }
            // Returns true, consuming the click, only for cluster markers.
            cluster != null
        }
        val city = CityCache.getCurrentCity(this)
        // The camera moves only when the cached city's latitude parses; otherwise the map keeps
        // its default view.
        city.lat.toDoubleOrNull()?.let { lat ->
            map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, city.lng.toDouble()), 12f))
        }
        load(intent.getStringExtra("channelId") ?: "")
    }

    fun load(channelId: String) {
        val location = MyApplication.instance().locationLiveData.current()
        add(merchantApi.searchStores(
            channelId = channelId,
            lat = location?.latitude?.toString() ?: "",
            lng = location?.longitude?.toString() ?: "",
            districtCode = CityCache.getCurrentCity(this).areaCode,
            pageSize = PAGE_SIZE
        ).subscribe({
            if (it.success) showStores(it.data.records) else AntiToast.show(this, it.msg)
        }, {
            it.printStackTrace()
            AntiToast.show(this, getString(R.string.net_error))
        }))
    }

    fun showStores(stores: List<StoreListBean>) {
        clusters.clear()
        for (store in stores) {
            // Stores whose coordinates are missing or do not parse are left off the map.
            val lat = store.lat?.toDoubleOrNull() ?: continue
            val lng = store.lng?.toDoubleOrNull() ?: continue
            val item = StoreClusterItem(LatLng(lat, lng), store)
            // Stores are grouped in one pass: each store joins the first cluster whose position is
            // less than CLUSTER_SIZE away in both latitude and longitude, or else starts a new
            // cluster at its own position. For example, stores at (30.000, 120.000), (30.005,
            // 120.008) and (30.012, 120.000) make two clusters, since 0.012 is not under 0.01.
            val cluster = clusters.firstOrNull {
                Math.abs(it.position.latitude - lat) < CLUSTER_SIZE && Math.abs(it.position.longitude - lng) < CLUSTER_SIZE
            } ?: Cluster(item.position).also { clusters.add(it) }
            cluster.addItem(item)
        }
        // All old markers are removed before the new ones are added.
        map?.clear()
        for (cluster in clusters) {
            val title = if (cluster.size == 1) (cluster.items[0] as StoreClusterItem).storeName
            else getString(R.string.store_count, cluster.size)
            map?.addMarker(MarkerOptions().position(cluster.position).title(title))?.let {
                it.`object` = cluster
                cluster.marker = it
            }
        }
        // Counts every store returned, including those left off the map for lacking coordinates.
        tvStoreCount.text = getString(R.string.store_count, stores.size)
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }
}
