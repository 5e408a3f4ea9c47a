package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.lanlarex.yfkb.view.activity.AboutActivity;
import cn.lanlarex.yfkb.view.activity.ExplainActivity;
import cn.lanlarex.yfkb.view.activity.InvitationCodeActivity;
import cn.lanlarex.yfkb.view.activity.LoginActivity;
import cn.lanlarex.yfkb.view.activity.LoginCodeActivity;
import cn.lanlarex.yfkb.view.activity.ReadyLoginActivity;
import cn.lanlarex.yfkb.view.activity.ReadyVerifyActivity;
import cn.lanlarex.yfkb.view.activity.SettingActivity;
import cn.lanlarex.yfkb.view.activity.TakeSelfPhotoActivity;
import cn.lanlarex.yfkb.view.activity.UserHeadActivity;
import cn.lanlarex.yfkb.view.activity.VerifyStatusActivity;
import cn.lanlarex.yfkb.view.activity.WechatBindActivity;

/**
 * Host part for tests until the app's route table (ARouter$$Group$$main) joins the build: the
 * routes of the login, account and settings screens, as that table names them. Routes ARouter
 * already knows are left alone.
 */
public final class AccountRoutes {
    private AccountRoutes() {
    }

    public static void register() {
        Map<String, Class<?>> activities = new LinkedHashMap<>();
        activities.put("/main/activity/login/ready", ReadyLoginActivity.class);
        activities.put("/main/activity/login", LoginActivity.class);
        activities.put("/main/activity/login/code", LoginCodeActivity.class);
        activities.put("/main/activity/wx/bind", WechatBindActivity.class);
        activities.put("/main/activity/setting", SettingActivity.class);
        activities.put("/main/activity/auth/my/user_head", UserHeadActivity.class);
        activities.put("/main/activity/auth/ready_verify", ReadyVerifyActivity.class);
        activities.put("/main/activity/auth/verify_status", VerifyStatusActivity.class);
        activities.put("/main/activity/auth/invitation", InvitationCodeActivity.class);
        activities.put("/main/activity/take_self_photo", TakeSelfPhotoActivity.class);
        activities.put("/main/activity/about", AboutActivity.class);
        activities.put("/main/activity/explain", ExplainActivity.class);
        activities.forEach((path, type) -> Warehouse.routes.putIfAbsent(path,
                RouteMeta.build(RouteType.ACTIVITY, type, path, "main", null, -1, Integer.MIN_VALUE)));
    }
}
