package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.lanlarex.yfkb.view.activity.AllCategoriesActivity;
import cn.lanlarex.yfkb.view.activity.ChannelCategoryActivity;
import cn.lanlarex.yfkb.view.activity.CityPickerActivity;
import cn.lanlarex.yfkb.view.activity.FindRecommendMapActivity;
import cn.lanlarex.yfkb.view.activity.MagicActivity;
import cn.lanlarex.yfkb.view.activity.MerchantDetailsActivity;
import cn.lanlarex.yfkb.view.activity.MerchantMapActivity;
import cn.lanlarex.yfkb.view.activity.MerchantOtherStoreActivity;
import cn.lanlarex.yfkb.view.activity.MerchantServiceInfoActivity;
import cn.lanlarex.yfkb.view.activity.MyCollectionsActivity;
import cn.lanlarex.yfkb.view.activity.QrcodeZbarActivity;
import cn.lanlarex.yfkb.view.activity.SearchActivity;
import cn.lanlarex.yfkb.view.activity.SearchResultActivity;
import cn.lanlarex.yfkb.view.fragment.DiscoveryFragment;
import cn.lanlarex.yfkb.view.fragment.DiscoveryPageFragment;
import cn.lanlarex.yfkb.view.fragment.HomeKtFragment;
import cn.lanlarex.yfkb.view.fragment.MagicFragment;
import cn.lanlarex.yfkb.view.fragment.NewHomeMainFragment;
import cn.lanlarex.yfkb.view.fragment.NewHomeStoreFragment;

/**
 * Host part for tests until the app's route table (ARouter$$Group$$main) joins the build: the
 * routes of the home and merchant screens, as that table names them. Routes ARouter already knows
 * are left alone.
 */
public final class HomeRoutes {
    private HomeRoutes() {
    }

    public static void register() {
        Map<String, Class<?>> activities = new LinkedHashMap<>();
        activities.put("/main/activity/city_picker", CityPickerActivity.class);
        activities.put("/main/activity/search", SearchActivity.class);
        activities.put("/main/activity/search/result", SearchResultActivity.class);
        activities.put("/main/activity/channel/category", ChannelCategoryActivity.class);
        activities.put("/main/activity/channel/map", FindRecommendMapActivity.class);
        activities.put("/main/activity/magic", MagicActivity.class);
        activities.put("/main/activity/all_categories", AllCategoriesActivity.class);
        activities.put("/main/activity/qrcode_zbar", QrcodeZbarActivity.class);
        activities.put("/main/activity/merchant/details", MerchantDetailsActivity.class);
        activities.put("/main/activity/merchant/map", MerchantMapActivity.class);
        activities.put("/main/activity/merchant/other_store", MerchantOtherStoreActivity.class);
        activities.put("/main/activity/merchant/service_info", MerchantServiceInfoActivity.class);
        activities.put("/main/activity/auth/collections", MyCollectionsActivity.class);
        Map<String, Class<?>> fragments = new LinkedHashMap<>();
        fragments.put("/main/fragment/home/main/new", NewHomeMainFragment.class);
        fragments.put("/main/fragment/home/main/new/store", NewHomeStoreFragment.class);
        fragments.put("/main/fragment/home/discovery", DiscoveryFragment.class);
        fragments.put("/main/fragment/home/discovery/page", DiscoveryPageFragment.class);
        fragments.put("/main/fragment/home/kt", HomeKtFragment.class);
        fragments.put("/main/fragment/magic", MagicFragment.class);
        activities.forEach((path, type) -> put(RouteType.ACTIVITY, path, type));
        fragments.forEach((path, type) -> put(RouteType.FRAGMENT, path, type));
    }

    public static void put(RouteType kind, String path, Class<?> type) {
        Warehouse.routes.putIfAbsent(path, RouteMeta.build(kind, type, path, "main", null, -1, Integer.MIN_VALUE));
    }
}
