/*
 * Bottom sheet offering three map apps for driving directions to one point. newInstance stores the
 * point and name in the fragment arguments, and onViewCreated reads them back and builds one deep
 * link per app. open launches a link inside that app's package only; when no activity there can
 * handle it, open shows a toast and the sheet stays open.
 */
package cn.lanlarex.yfkb.view.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.lanlarex.yfkb.R
import com.amap.api.maps.model.LatLng
import dog.abcd.lib.utils.AntiToast

/**
 * 选择地图导航: opens directions to the point in the AMap, Baidu or Tencent map app; a map app
 * that is not installed is named in a toast.
 */
class MapSelectDialog : DialogFragment() {

    companion object {
        const val KEY_LAT = "lat"
        const val KEY_LNG = "lng"
        const val KEY_NAME = "name"
        const val PACKAGE_AMAP = "com.autonavi.minimap"
        const val PACKAGE_BAIDU = "com.baidu.BaiduMap"
        const val PACKAGE_TENCENT = "com.tencent.map"

        /**
         * Arguments, unlike constructor parameters, are restored when the system recreates the
         * fragment; a null name is stored as an empty string.
         */
        fun newInstance(latLng: LatLng, name: String?): MapSelectDialog {
            return MapSelectDialog().apply {
                arguments = Bundle().apply {
                    putDouble(KEY_LAT, latLng.latitude)
                    putDouble(KEY_LNG, latLng.longitude)
                    putString(KEY_NAME, name ?: "")
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_dialog_select_map, container, false)
    }

    override fun onResume() {
        // Window settings are applied in onResume, when the dialog and its window exist:
        // transparent background, no decor padding, full width and pinned to the bottom.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.let { window ->
            window.attributes = window.attributes.also {
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.height = WindowManager.LayoutParams.WRAP_CONTENT
                it.gravity = Gravity.BOTTOM
            }
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if the dialog was built without newInstance; a missing
        // coordinate key reads as 0.0.
        val lat = requireArguments().getDouble(KEY_LAT)
        val lng = requireArguments().getDouble(KEY_LNG)
        val name = requireArguments().getString(KEY_NAME) ?: ""
        view.findViewById<TextView>(R.id.tvTitle).setText(R.string.map_select_title)
        view.findViewById<TextView>(R.id.tvAMap).setText(R.string.map_amap)
        view.findViewById<TextView>(R.id.tvBaidu).setText(R.string.map_baidu)
        view.findViewById<TextView>(R.id.tvTencent).setText(R.string.map_tencent)
        view.findViewById<View>(R.id.tvAMap).setOnClickListener {
            // Uri.encode escapes the name so its characters cannot break the query; for lat 30.5,
            // lng 114.3 and name "A B" this link carries dlat=30.5&dlon=114.3&dname=A%20B.
            open(PACKAGE_AMAP, R.string.map_amap,
                "amapuri://route/plan/?dlat=$lat&dlon=$lng&dname=${Uri.encode(name)}&dev=0&t=0")
        }
        view.findViewById<View>(R.id.tvBaidu).setOnClickListener {
            // Here the name follows a '|' separator inside destination, so encoding also stops a
            // '|' in the name from splitting it; only this link declares the coordinates as gcj02.
            open(PACKAGE_BAIDU, R.string.map_baidu,
                "baidumap://map/direction?destination=latlng:$lat,$lng|name:${Uri.encode(name)}&coord_type=gcj02&mode=driving")
        }
        view.findViewById<View>(R.id.tvTencent).setOnClickListener {
            open(PACKAGE_TENCENT, R.string.map_tencent,
                "qqmap://map/routeplan?type=drive&tocoord=$lat,$lng&to=${Uri.encode(name)}")
        }
        view.findViewById<View>(R.id.tvCancel).setOnClickListener { dismiss() }
    }

    private fun open(packageName: String, appName: Int, uri: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName)
        // setPackage limits resolution to that one app, so null here means it is absent or cannot
        // handle the link.
        if (intent.resolveActivity(requireContext().packageManager) == null) {
            AntiToast.show(context, getString(R.string.map_not_installed, getString(appName)))
            return
        }
        startActivity(intent)
        dismiss()
    }
}
