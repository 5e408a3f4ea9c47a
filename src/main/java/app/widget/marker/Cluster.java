/*
 * Groups map items that share one cluster position and holds the map marker drawn for that group
 * once one is attached.
 */
package app.widget.marker;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * 聚合点，一个聚合点包含多少个覆盖物
 */
public class Cluster {
    public Marker marker;
    public LatLng position;
    public List<ClusterItem> items;

    public Cluster(LatLng position) {
        this.position = position;
        items = new ArrayList<>();
    }

    /**
     * 添加覆盖物到聚合点
     */
    public void addItem(ClusterItem clusterItem) {
        items.add(clusterItem);
    }

    /**
     * 获取聚合点位置信息
     */
    public LatLng getPosition() {
        return position;
    }

    /**
     * 获取聚合点包含覆盖物的数量
     */
    public int getSize() {
        return items.size();
    }

    /**
     * 获取聚合点包含所有的覆盖物
     */
    public List<ClusterItem> getItems() {
        // Returns the internal list itself, so changes made by the caller alter this cluster's
        // contents and size.
        return items;
    }

    /**
     * Null until setMarker is called.
     */
    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }
}
