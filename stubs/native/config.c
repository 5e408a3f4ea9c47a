/* Stand-in for the native library "config" (not in the tree): each getter returns its CONFIG_* environment variable, or "" when unset. */
#include <jni.h>
#include <stdlib.h>

static jstring env_or_empty(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value != NULL ? value : "");
}

#define CONFIG_GETTER(fn, var) \
    JNIEXPORT jstring JNICALL Java_cn_lanlarex_yfkb_config_ConfigHelper_##fn(JNIEnv *env, jobject thiz) { \
        (void) thiz; \
        return env_or_empty(env, var); \
    }

CONFIG_GETTER(wechatConfigAppId, "CONFIG_WECHAT_CONFIG_APP_ID")
CONFIG_GETTER(wechatConfigAppSecret, "CONFIG_WECHAT_CONFIG_APP_SECRET")
CONFIG_GETTER(v5ConfigAppId, "CONFIG_V5_CONFIG_APP_ID")
CONFIG_GETTER(v5ConfigSiteNo, "CONFIG_V5_CONFIG_SITE_NO")
CONFIG_GETTER(buglyConfigAppId, "CONFIG_BUGLY_CONFIG_APP_ID")
CONFIG_GETTER(buglyConfigAppKey, "CONFIG_BUGLY_CONFIG_APP_KEY")
CONFIG_GETTER(umConfigAppKey, "CONFIG_UM_CONFIG_APP_KEY")
CONFIG_GETTER(umMessageSecret, "CONFIG_UM_MESSAGE_SECRET")
CONFIG_GETTER(alicomConfigAuthSdkInfo, "CONFIG_ALICOM_CONFIG_AUTH_SDK_INFO")
