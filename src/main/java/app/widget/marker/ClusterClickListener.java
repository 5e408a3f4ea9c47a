/*
 * Receives a tapped cluster's marker together with every item grouped under it.
 */
package app.widget.marker;

import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * 点击事件
 */
public interface ClusterClickListener {
    void onClick(Marker marker, List<ClusterItem> clusterItems);
}
