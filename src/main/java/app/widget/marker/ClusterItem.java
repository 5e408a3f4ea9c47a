/*
 * Supplies the map position by which an item is grouped into clusters.
 */
package app.widget.marker;

import com.amap.api.maps.model.LatLng;

/**
 * 覆盖物聚合接口
 */
public interface ClusterItem {
    LatLng getPosition();// 覆盖物的位置
}
