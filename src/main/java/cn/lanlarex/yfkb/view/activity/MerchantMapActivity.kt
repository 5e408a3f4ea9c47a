/*
 * Shows one merchant on an AMap map, using the coordinates, title, address and logo URL passed in
 * the launching intent. If permissions are granted, it then tracks the user's location and shows
 * the straight-line distance to the merchant. onCreate forwards lifecycle calls to mapView, builds
 * the map through initMap, and starts location tracking only after the permission request
 * succeeds. The marker created in initMap is shared with a Glide callback, which later swaps its
 * icon for the merchant logo.
 */
package cn.lanlarex.yfkb.view.activity

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.view.dialog.MapSelectDialog

import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.tbruyelle.rxpermissions2.RxPermissions

import java.math.BigDecimal

import kotlinx.android.synthetic.main.activity_merchant_map.*

import me.jessyan.autosize.utils.AutoSizeUtils

@Route(path = "/main/activity/merchant/map")
class MerchantMapActivity : BaseActivity() {
    /**
     * Intent extra keys this screen reads. A missing lat or lng extra reads as 0.0.
     */
    companion object {
        const val KEY_ADDRESS = "address"
        const val KEY_LAT = "lat"
        const val KEY_LNG = "lng"
        const val KEY_TITLE = "title"
        const val KEY_LOGO = "logo"
    }

    /**
     * Set from mapView inside initMap and null before that, so each map?. call in initMyLocation
     * does nothing if it runs first.
     */
    var map: AMap? = null

    fun initMap() {
        if (map == null) {
            map = mapView.map
        }
        map?.uiSettings?.apply {
            //地图缩放按钮 　是否显示缩放控制 View
            isZoomControlsEnabled = false
        }

        // Built from the same two extras that initMyLocation and the go-here button read again
        // later.
        val point = LatLng(intent.getDoubleExtra(KEY_LAT,0.0), intent.getDoubleExtra(KEY_LNG,0.0))

        // The title serves as both title and snippet, because the custom info window displays only
        // the snippet.
        val markerOption = MarkerOptions()
            .position(point)
            .title(intent.getStringExtra(KEY_TITLE))
            .snippet(intent.getStringExtra(KEY_TITLE))
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.ic_map_marker)))
        val marker = map?.addMarker(markerOption)
        marker?.isDraggable = false

        // Returning the view from getInfoWindow replaces the whole default bubble. The view is
        // inflated once and reused, and its text is refreshed on every call.
        map?.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
            var infoWindowView: View? = null
            override fun getInfoContents(p0: Marker?): View? {
                return null
            }

            override fun getInfoWindow(p0: Marker?): View? {

                if (infoWindowView == null) {
                    infoWindowView = LayoutInflater.from(this@MerchantMapActivity)
                        .inflate(R.layout.layout_map_info_window, null)
                }

                infoWindowView?.findViewById<TextView>(R.id.tvInfo)?.run {
                    text = p0?.snippet
                }

                return infoWindowView
            }

        })
        // Runs after the adapter is set, so the first bubble already uses the custom layout.
        marker?.showInfoWindow()

        map?.moveCamera(CameraUpdateFactory.changeLatLng(point))

        // Centering and zooming are two separate camera updates: first center on the point, then
        // zoom to level 15.
        map?.moveCamera(CameraUpdateFactory.zoomTo(15f))

        //设置Logo大小
        val size = AutoSizeUtils.dp2px(this, 34f)

        // Loads the logo at size by size pixels, with corners rounded to a radius of size.
        val options = RequestOptions.bitmapTransform(RoundedCorners(size)).override(size, size)

        Glide.with(this).asBitmap()
            .load(intent.getStringExtra(KEY_LOGO))
            .apply(options)
            .into(object : CustomViewTarget<TextView, Bitmap>(tvName) {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                    marker?.setIcon(BitmapDescriptorFactory.fromBitmap(resource))
                }

                override fun onResourceCleared(placeholder: Drawable?) {

                }
            })

    }

    fun initMyLocation() {
        // 自定义系统定位小蓝点
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.interval(2000) //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationType(5)
        myLocationStyle.showMyLocation(true)//设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
        map?.myLocationStyle = myLocationStyle //设置定位蓝点的Style

        // Runs on every location fix. calculateLineDistance returns meters. For example, 1234.5
        // becomes 1.2345 after dividing by 1000, and rounding up to two decimals gives "距您1.24km".
        // Dividing by 1000 always ends in a finite decimal, so divide without a scale cannot
        // throw.
        map?.setOnMyLocationChangeListener(object :AMap.OnMyLocationChangeListener{
            override fun onMyLocationChange(location: Location) {
                val lat: Double = location.getLatitude()
                val lng: Double = location.getLongitude()

                val myLatLng = LatLng(lat, lng)

                val shopLat: Double = intent.getDoubleExtra(KEY_LAT,0.0)
                val shopLng: Double = intent.getDoubleExtra(KEY_LNG,0.0)
                val shopLatLng = LatLng(shopLat,shopLng)

                val distance = AMapUtils.calculateLineDistance(myLatLng,shopLatLng).toString()
                val showDistance = BigDecimal(distance).divide(
                    BigDecimal("1000")).setScale(2, BigDecimal.ROUND_UP).toPlainString()

                tvDistance.text = "距您${showDistance}km"
            }
        })

        // Enabled after the style and listener are set, so the first fix already reaches the
        // listener.
        map?.isMyLocationEnabled = true
    }

    override fun layoutId(): Int = R.layout.activity_merchant_map


    /**
     * Each of these lifecycle overrides forwards the same event to mapView, which the map needs in
     * order to render, pause and free its resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }


    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).statusBarColor(
            R.color.transparent).init()

        (ibBack.layoutParams as RelativeLayout.LayoutParams).apply {
            // With fitsSystemWindows(false) the layout extends under the status bar, so the back
            // button is pushed down by its height.
            topMargin = statusBarHeight
        }

        ibBack.setOnClickListener {
            finish()
        }

        // Runs before initMap, which reads mapView.map.
        mapView.onCreate(savedInstanceState)

        tvAddress.text = intent.getStringExtra(KEY_ADDRESS)

        initMap()

        // The callback receives true only if every listed permission is granted. Otherwise no
        // location is shown and the distance text is never set.
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).subscribe {
            if (it) {
                initMyLocation()
            }
        }

        tvName.text = intent.getStringExtra(KEY_TITLE)

        btnGoHere.setOnClickListener {
            // Passes the same merchant coordinates and title to the dialog for navigation.
            val dialog = MapSelectDialog.newInstance(LatLng(
                intent.getDoubleExtra(KEY_LAT,0.0), intent.getDoubleExtra(KEY_LNG,0.0)),intent.getStringExtra(KEY_TITLE))

            dialog.show(supportFragmentManager,"selectMap")
        }

    }
}
