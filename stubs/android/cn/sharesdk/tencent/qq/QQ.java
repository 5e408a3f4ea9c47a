// Stand-in for ShareSDK (not served here): only the members this app calls.
package cn.sharesdk.tencent.qq;

public final class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}
