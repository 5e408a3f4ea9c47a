/*
 * Starts process-wide services when the application is created and exposes the application through
 * static accessors. onCreate runs in a fixed order: it sets the static instance, then starts
 * logging, Hawk storage and ARouter. It then injects commonApi through Dagger and hands that api
 * to AppInitializer before its init. Last come the shared LocationLiveData and the location client
 * that feeds it. The WeChat api object is made on first request and kept in a static field.
 */
package cn.lanlarex.yfkb.base;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import javax.inject.Inject;

import api.SearchAdApi;
import app.config.inject.AppInitializer;
import app.config2.WechatConfig;
import app.di.DaggerAppComponent;

public class MyApplication extends Application {
    public static final String channelId = "yfkb_push";
    /**
     * Null until onCreate runs; the static accessors return it as is.
     */
    public static MyApplication instance;
    private static IWXAPI wxApi;

    /**
     * Filled by the Dagger component in onCreate.
     */
    @Inject
    public SearchAdApi commonApi;
    /**
     * Starts empty; nothing in this class sets it.
     */
    public String deviceToken = "";
    public LocationLiveData locationLiveData;

    public static MyApplication instance() {
        return instance;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context appContext() {
        // Throws NullPointerException if called before onCreate sets instance.
        return instance.getApplicationContext();
    }

    public static IWXAPI getWxApi() {
        // The first call creates the api with the configured app id and registers that id; later
        // calls return the same object.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(instance, WechatConfig.INSTANCE.getWechatAppId(), true);
            wxApi.registerApp(WechatConfig.INSTANCE.getWechatAppId());
        }
        return wxApi;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so the init steps below, and anything they call, can use the static accessors.
        instance = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        Hawk.init(this).build();
        ARouter.init(this);
        DaggerAppComponent.create().injectMyApplication(this);
        // Must come after injection, since commonApi is null before it, and before init on the
        // next line.
        AppInitializer.InstanceHolder.getInstance().commonApi = commonApi;
        AppInitializer.InstanceHolder.getInstance().init(this);
        // Created before startLocation because the method reference locationLiveData::onLocation
        // evaluates its receiver when it is made, and a null field would throw
        // NullPointerException there.
        locationLiveData = new LocationLiveData();
        startLocation();
    }

    private void startLocation() {
        try {
            AMapLocationClient.updatePrivacyShow(this, true, true);
            // Both privacy calls run before the client is constructed.
            AMapLocationClient.updatePrivacyAgree(this, true);
            AMapLocationClient client = new AMapLocationClient(this);
            AMapLocationClientOption option = new AMapLocationClientOption();
            // 60_000 ms gives one location request per minute.
            option.setInterval(60_000);
            client.setLocationOption(option);
            // Each fix goes to onLocation, which ignores null fixes and those with a nonzero error
            // code.
            client.setLocationListener(locationLiveData::onLocation);
            client.startLocation();
        } catch (Exception e) {
            // A failure is only logged; startup goes on, and locationLiveData keeps the saved
            // location it started with.
            Logger.e(e, "location client");
        }
    }
}
