/*
 * Holds the server base address, web page links and endpoint paths as compile-time constants in
 * one object. Because they are const, annotation arguments and other code can use them. Endpoints
 * are grouped by feature and are relative paths, each starting with a slash, meant to be joined to
 * a base address. The nested H5Pages object holds absolute page links instead. Most paths are
 * string templates on APP_PREFIX, which the compiler folds into one constant string.
 */
package app.config2

/**
 * 所有API路径常量
 */
object ApiPaths {
    
    // 基础配置
    const val APP_PREFIX = "/app"

    /**
     * The base address is a scheme and host only, with no trailing slash, so each appended path
     * must supply its own leading slash, as every endpoint constant below does.
     */
    const val API_BASE_URL = "https://api.cardshop.example"
    const val API_BASE_URL_ALT = "https://api.cardshop.example"
    
    // H5页面链接
    object H5Pages {
        /**
         * The route after # lies in the URL fragment, which browsers do not send to the server.
         * The page path and its app=android query are therefore read only by the script in the
         * loaded page.
         */
        const val H5_USER = "https://h5.cardshop.example/#/pages/user/index?app=android"
        const val H5_ALL_ORDERS = "https://h5.cardshop.example/#/pages/allorders/index?app=android"
        const val H5_GOODS_ACTIVITY = "https://h5.cardshop.example/#/pages/goodsactivity/index?app=android"
        /**
         * Unlike most links here, this one and the next two carry no app=android query parameter.
         */
        const val H5_SHARE = "https://h5.cardshop.example/#/pages/share/share"
        const val H5_INVITE_INFO = "https://h5.cardshop.example/#/pages/inviteInfo/inviteInfo"
        const val H5_IDENTITY_INFO = "https://h5.cardshop.example/#/pages/identityInfo/identityInfo"
        /**
         * This link carries a pageStatus parameter in addition to app=android.
         */
        const val H5_GOODS_DETAIL = "https://h5.cardshop.example/#/pages/goodsdetails/index?app=android&pageStatus=1"
        const val H5_USER_WALLET = "https://h5.cardshop.example/#/pages/userwallet/index?app=android"
        const val H5_BONUS = "https://h5.cardshop.example/#/pages/bonus/index?app=android"
        const val H5_AUTHENTICATION = "https://h5.cardshop.example/#/pages/authentication/index?app=android"
        const val H5_GOODS_SEARCH = "https://h5.cardshop.example/#/pages/goodsearch/index?app=android"
        const val H5_GOODS_CLASSIFY = "https://h5.cardshop.example/#/pages/goodsclassify/index?app=android"
        const val H5_NEW_USER_GOODS = "https://h5.cardshop.example/#/pages/goodsnewuser/index?app=android"
        const val H5_BANK_INFO_LIST = "https://h5.cardshop.example/#/pages/bankinfoList/index?app=android"
    }
    
    // === 用户认证相关 ===
    const val LOGOUT = "${APP_PREFIX}/app/logout"
    /**
     * APP_PREFIX is /app and the template adds /app again, so this expands to
     * /app/app/open/login/weixin-login. Every constant built on APP_PREFIX has the same two
     * leading segments.
     */
    const val WEIXIN_LOGIN = "${APP_PREFIX}/app/open/login/weixin-login"
    const val BIND_WX_MOBILE = "${APP_PREFIX}/app/open/login/bindWxMobile"
    const val SMS_LOGIN_CODE = "${APP_PREFIX}/app/open/login/sms-code"
    const val FAST_LOGIN = "${APP_PREFIX}/app/open/login/fastLogin"
    const val CHECK_MOBILE_EXIST = "${APP_PREFIX}/app/open/login/check-mobile-exist"
    const val VERIFICATION_CODE = "${APP_PREFIX}/app/open/verification-code"
    const val BIND_MOBILE_CODE = "${APP_PREFIX}/app/open/bindMobile/verification-code"
    /**
     * This path is built without APP_PREFIX, so it stays at the root as /auth/three/login.
     */
    const val THIRD_PARTY_LOGIN = "/auth/three/login"
    
    // === 用户信息相关 ===
    const val USER_INFO = "${APP_PREFIX}/app/user/userInfo"
    const val USER_INFO_UPDATE = "${APP_PREFIX}/app/user/userInfo/update"
    const val USER_CARD_INFO = "${APP_PREFIX}/app/user/userCard/cardInfo"
    const val HEAD_UPLOAD = "${APP_PREFIX}/app/user/head/upload"
    const val CONFIG_DATA = "${APP_PREFIX}/app/user/config-data"
    const val CERTIFICATION_INFO = "${APP_PREFIX}/app/user/certification/info"
    
    // === 钱包相关 ===
    const val WALLET_INFO = "${APP_PREFIX}/app/user/wallet/info"
    const val WALLET_WITHDRAW = "${APP_PREFIX}/app/user/wallet/withdraw"
    const val WALLET_WITHDRAW_CODE = "${APP_PREFIX}/app/user/wallet/withdraw/code"
    const val WALLET_RECHARGE = "${APP_PREFIX}/app/user/wallet/recharge"
    const val WALLET_RECHARGE_CODE = "${APP_PREFIX}/app/user/wallet/recharge/code"
    const val WALLET_RECHARGE_CODE_ALT = "${APP_PREFIX}/app/user/wallet/recharge/code"
    /**
     * Here v2 sits in the middle of the path, after wallet, not straight after the prefix as in
     * STORE_LIST_V2.
     */
    const val WALLET_CASH_LIST = "${APP_PREFIX}/app/user/wallet/v2/cash/list"
    const val WALLET_CASH_DETAIL = "${APP_PREFIX}/app/user/wallet/v2/cash/detail"
    
    // === 卡片相关 ===
    const val CARD_RETURN_REQUEST = "${APP_PREFIX}/app/card/return/request"
    const val CARD_RETURN_LIST = "${APP_PREFIX}/app/card/return/list"
    const val CARD_RETURN_CONFIRM = "${APP_PREFIX}/app/card/return/confirm"
    const val CARD_RETURN_DETAIL = "${APP_PREFIX}/app/card/return/detail"
    const val CARD_RETURN_SEND_CODE = "${APP_PREFIX}/app/card/return/send/code"
    const val CARD_RETURN_APPLY = "${APP_PREFIX}/app/card/return/apply"
    const val CARD_RETURN_RECALL = "${APP_PREFIX}/app/card/return/recall"
    
    // === 店铺相关 ===
    const val STORE_DETAIL = "${APP_PREFIX}/app/store/{storeId}"
    const val STORE_LIST_V2 = "${APP_PREFIX}/app/v2/store/list"
    /**
     * Braced tokens such as {storeId} are literal text in the constant and must be replaced with a
     * real id before the path is requested.
     */
    const val STORE_SCANNER_CODE = "${APP_PREFIX}/app/store/{storeId}/scanner-code"
    /**
     * This path holds two tokens, {storeId} and {cardId}, and each must be filled separately.
     */
    const val STORE_CARD_DETAIL = "${APP_PREFIX}/app/store/{storeId}/card/{cardId}"
    const val STORE_MAX_EQUITY = "${APP_PREFIX}/app/store/{storeId}/max/equity"
    const val ASSIST_STORE = "${APP_PREFIX}/app/assist/store/{storeId}"
    
    // === 商户相关 ===
    const val MERCHANT_STORE = "${APP_PREFIX}/app/open/merchant/store"
    const val MERCHANT_STORE_DETAIL = "${APP_PREFIX}/app/open/merchant/store/{storeId}"
    const val MERCHANT_STORE_RESOURCE = "${APP_PREFIX}/app/merchant/store/{storeId}/resource"
    const val MERCHANT_CARD_RECOMMEND_LIST = "${APP_PREFIX}/app/open/merchant/card/recommend/list"
    /**
     * The token here is named vipCardId, not cardId, so substitution has to use that exact name.
     */
    const val MERCHANT_VIP_CARD_PRODUCT = "${APP_PREFIX}/app/open/merchant/product/vipCard/{vipCardId}"
    
    // === 首页相关 ===
    const val COMMON_HOME_DATA = "${APP_PREFIX}/app/common/home/data"
    /**
     * This is a versioned home path under index, separate from COMMON_HOME_DATA under common.
     */
    const val HOME_DATA_V2 = "${APP_PREFIX}/app/index/v2/home/data"
    const val AREA_LIST = "${APP_PREFIX}/app/open/common/area/list"
    const val CATEGORY_LIST = "${APP_PREFIX}/app/common/category/list"
    const val CHANNEL_DETAIL = "${APP_PREFIX}/app/channel/detail"
    const val CHANNEL_LIMIT = "${APP_PREFIX}/app/common/channel/limit"
    
    // === 消息相关 ===
    const val MSG_MODULE = "${APP_PREFIX}/app/msg/module"
    const val MSG_LIST = "${APP_PREFIX}/app/msg/list"
    const val MSG_CHANNEL_INIT = "${APP_PREFIX}/app/msg/channel/init"
    const val MSG_READ_ALL = "${APP_PREFIX}/app/msg/read/all"
    const val MSG_EXIST = "${APP_PREFIX}/app/msg/exist"
    
    // === 支付相关 ===
    const val PAY_COUNT_CALC = "${APP_PREFIX}/app/payment/pay/count/calc/{cardId}"
    const val PAY_ORDER_GET = "${APP_PREFIX}/app/payment/pay/order/get"
    const val PAY_ORDER_GET_ALT = "${APP_PREFIX}/app/payment/pay/order/get"
    const val PAY_SMS_CODE = "${APP_PREFIX}/app/payment/pay/sms-code/get"
    const val PAY_CHANNELS = "${APP_PREFIX}/app/payment/pay/channels/get"
    /**
     * This path appends v2 at its end, while PAYMENT_ORDER_ADD_V2 and PAYMENT_PAY_V2 put v2 right
     * after the prefix. Version segments are not placed the same way, so copy the exact string
     * when adding a path.
     */
    const val PAY_CHANNELS_V2 = "${APP_PREFIX}/app/payment/pay/channels/get/v2"
    /**
     * The segment is payad, so this path sits outside the payment subtree used by the other
     * constants in this group.
     */
    const val PAY_AD_DATA = "${APP_PREFIX}/app/payad/data"
    const val PAY = "${APP_PREFIX}/app/payment/pay"
    const val PAY_AGREE_CONFIRM = "${APP_PREFIX}/app/payment/pay/agree/confirm"
    const val PAYMENT_ORDER_ADD_V2 = "${APP_PREFIX}/app/v2/payment/order/add"
    const val PAYMENT_ORDER_ADD = "${APP_PREFIX}/app/payment/order/add"
    const val PAYMENT_PAY_V2 = "${APP_PREFIX}/app/v2/payment/pay"
    
    // === 银行卡相关 ===
    const val BANK_LIST = "${APP_PREFIX}/app/user/bank/list"
    const val BANK_ADD = "${APP_PREFIX}/app/user/bank/add"
    const val BANK_ADD_CODE = "${APP_PREFIX}/app/user/bank/add/code"
    const val BANK_UNBIND = "${APP_PREFIX}/app/user/bank/unBind"
    const val BANK_OCR = "${APP_PREFIX}/app/bank/bankOcr"
    /**
     * This path sits under open/common, unlike the other bank paths, which sit under user/bank or
     * bank.
     */
    const val BANK_CARD_BIN = "${APP_PREFIX}/app/open/common/bankCard/bin"
    
    // === 购卡相关 ===
    const val PURCHASE_ORDER_GET = "${APP_PREFIX}/app/user/purchase/order/get"
    const val PURCHASE_CARD_PAY = "${APP_PREFIX}/app/user/purchase/card/pay"
    const val PURCHASE_CARD = "${APP_PREFIX}/app/user/purchase/card"
    const val EXP_PAY = "${APP_PREFIX}/app/user/purchase/exp/pay"
    const val EXP_CARD_ORDER = "${APP_PREFIX}/app/user/purchase/exp/card/order"
    const val EXP_SEND_CODE = "${APP_PREFIX}/app/user/purchase/exp/send/code"
    
    // === 新人活动相关 ===
    const val EXPERIENCE_VERIFY_STATE = "${APP_PREFIX}/app/activity/new-member/experience-card/verification/state"
    const val NEW_MEMBER_STATE = "${APP_PREFIX}/app/activity/new-member/state"
    
    // === 地址相关 ===
    const val ADDRESS_LIST = "${APP_PREFIX}/app/user/address/list"
    const val ADDRESS_ADD = "${APP_PREFIX}/app/user/address/add"
    const val ADDRESS_EDIT = "${APP_PREFIX}/app/user/address/edit"
    /**
     * The name says DELETE, but the path ends in del. Compare against the string, not the name.
     */
    const val ADDRESS_DELETE = "${APP_PREFIX}/app/user/address/del"
    const val ADDRESS_DETAIL = "${APP_PREFIX}/app/user/address/detail"
    
    // === 收藏相关 ===
    const val COLLECTION_LIST = "${APP_PREFIX}/app/user/collection/list"
    const val COLLECTION_ADD = "${APP_PREFIX}/app/user/collection/add"
    const val COLLECTION_CANCEL = "${APP_PREFIX}/app/user/collection/cancel"
    
    // === 交易相关 ===
    const val TRADE_TRANSACTION = "${APP_PREFIX}/app/trade/transaction"
    /**
     * The {orderId} token must be replaced before the path is used.
     */
    const val TRADE_ORDER = "${APP_PREFIX}/app/trade/order/{orderId}"
    
    // === 商品及团购相关 ===
    const val PRODUCT_HOME_TYPE = "/app/kt/product/productHomeType"
    /**
     * These kt paths are plain literals without APP_PREFIX, so they start with a single /app. For
     * example, this one expands to /app/kt/product/productHomePreSell.
     */
    const val PRODUCT_HOME_PRE_SELL = "/app/kt/product/productHomePreSell"
    const val GROUP_BALANCE_AND_REWARD = "/app/kt/group/queryBalanceAndReward"

    // === 其他 ===
    const val FIND_DATA = "${APP_PREFIX}/app/find/data"
    const val CITY_SEARCH = "${APP_PREFIX}/app/common/city/search"
    const val SEARCH_HOT_WORDS = "${APP_PREFIX}/app/search/hot-words"
    /**
     * SEARCH is also the leading part of SEARCH_HOT_WORDS, so code that matches paths by prefix
     * can confuse the two.
     */
    const val SEARCH = "${APP_PREFIX}/app/search"
    const val USER_CARD_BALANCE_LIST = "${APP_PREFIX}/app/user/userCard/balance/list"
    const val USER_CARD_RECORD_LIST = "${APP_PREFIX}/app/user/userCard/record/list"
    const val CARD_INVALID_LIST = "${APP_PREFIX}/app/user/card/invalid-list"
    const val INVITE_GET = "${APP_PREFIX}/app/user/invite/get"
    const val INVITE_ADD = "${APP_PREFIX}/app/user/invite/add"
    const val DICTIONARY_MAP = "${APP_PREFIX}/app/common/system/dictionary/map"
    const val WINDOW = "${APP_PREFIX}/app/window"
    const val INDEX_USER_ALERT = "${APP_PREFIX}/app/index/user/alert"
    const val VIP_CARD = "${APP_PREFIX}/app/user/vipCard"
}
