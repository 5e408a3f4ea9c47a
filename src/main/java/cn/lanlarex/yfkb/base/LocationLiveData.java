package cn.lanlarex.yfkb.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.amap.api.location.AMapLocation;

import app.localcache.SettingsCache;

/**
 * The current position for every nearby list: starts at the last saved one, then takes each fix of
 * the location client, which it also saves.
 */
public class LocationLiveData extends MutableLiveData<AMapLocation> {

    public LocationLiveData() {
        super(SettingsCache.INSTANCE.getLocation());
    }

    public AMapLocation current() {
        return getValue();
    }

    public AMapLocation getCurrentLocation() {
        return getValue();
    }

    public void observeLocation(@NonNull LifecycleOwner owner, @NonNull Observer<AMapLocation> observer) {
        observe(owner, observer);
    }

    public void onLocation(AMapLocation location) {
        if (location == null || location.getErrorCode() != 0) return;
        SettingsCache.INSTANCE.saveLocation(location);
        postValue(location);
    }
}
