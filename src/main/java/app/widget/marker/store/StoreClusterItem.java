/*
 * Wraps one store record with its map position so the store can be grouped as a cluster item.
 */
package app.widget.marker.store;

import cn.lanlarex.yfkb.model.bean.StoreListBean;

import com.amap.api.maps.model.LatLng;

import app.widget.marker.ClusterItem;

/**
 * 门店聚合点
 */
public class StoreClusterItem implements ClusterItem {
    public LatLng position;
    public StoreListBean store;

    public StoreClusterItem(LatLng position, StoreListBean storeListBean) {
        this.position = position;
        this.store = storeListBean;
    }

    public StoreListBean getStore() {
        return store;
    }

    /**
     * Reads the name from the wrapped record; a null record makes this throw NullPointerException.
     */
    public String getStoreName() {
        return store.getStoreName();
    }

    @Override
    public LatLng getPosition() {
        return position;
    }
}
