// Stand-in for ShareSDK (not served here): only the members this app calls.
package cn.sharesdk.wechat.friends;

public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
