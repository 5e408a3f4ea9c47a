// Stand-in for the V5KF customer-service SDK (not served here): holds the visitor's details; sends nothing.
package com.v5kf.client.lib;

import android.content.Context;

import org.json.JSONObject;

public class V5ClientConfig {

    public static String FILE_PROVIDER;

    private static V5ClientConfig instance;

    private String nickname;
    private int gender;
    private String avatar;
    private String openId;
    private int vip;
    private JSONObject baseInfo;

    public static synchronized V5ClientConfig getInstance(Context context) {
        if (instance == null) {
            instance = new V5ClientConfig();
        }
        return instance;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setBaseInfo(JSONObject baseInfo) {
        this.baseInfo = baseInfo;
    }
}
