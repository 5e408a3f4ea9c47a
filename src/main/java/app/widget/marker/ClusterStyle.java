/*
 * Supplies cluster imagery: a marker bitmap descriptor, and a drawable chosen from how many items
 * a cluster holds.
 */
package app.widget.marker;

import android.graphics.drawable.Drawable;

import com.amap.api.maps.model.BitmapDescriptor;

public interface ClusterStyle {

    /**
     * 获取BitmapDescriptor
     */
    BitmapDescriptor getBD();


    /**
     * 获取Drawable
     *
     * @param clusterNum 当前聚合点的数量
     */
    Drawable getDrawAble(int clusterNum);
}
