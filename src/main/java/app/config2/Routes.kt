/*
 * Defines the constant path strings that name screens. Activity routes are built by prefixing
 * ACTIVITY_ROOT, while fragment routes spell out a /main/fragment prefix literally. Every value is
 * a const val, so each string is assembled at compile time and copied into every caller, and
 * changing a path means rebuilding the code that uses it. The two nested objects keep the sets
 * apart, and MAGIC and VIP_CARD_INVALID_LIST appear in both with different paths, so the object
 * they are read through decides which path is meant.
 */
package app.config2

/**
 *  路由常量定义
 */
object Routes {

    /**
     * Each value is ACTIVITY_ROOT plus a suffix. For example, VERIFY_STATUS becomes
     * /main/activity/auth/verify_status. The first segment after the root groups related screens,
     * such as auth, login, merchant, channel or card.
     */
    object ActivityRoutes {
        const val VERIFY_STATUS = "$ACTIVITY_ROOT/auth/verify_status"
        const val VIP_CARD_VALUE = "$ACTIVITY_ROOT/auth/vip/card/value"
        const val VIP_CARD_VALUE_DETAILS = "$ACTIVITY_ROOT/auth/vip/card/value/details"
        const val VIP_CARD_FREQUENCY = "$ACTIVITY_ROOT/auth/vip/card/frequency"
        const val VIP_CARD_FREQUENCY_DETAILS = "$ACTIVITY_ROOT/auth/vip/card/frequency/details"
        const val VIP_CARD_FREQUENCY_DEDUCTION = "$ACTIVITY_ROOT/auth/vip/card/frequency/deduction"
        const val VIP_CARD_INVALID_LIST = "$ACTIVITY_ROOT/auth/vip/card/invalid/list"
        const val USER_HEAD = "$ACTIVITY_ROOT/auth/my/user_head"
        const val ADDRESS = "$ACTIVITY_ROOT/auth/my/address"
        const val ADDRESS_EDIT = "$ACTIVITY_ROOT/auth/my/address/edit"
        const val PAY_SUCCESS = "$ACTIVITY_ROOT/auth/pay/success"
        const val BANKCARD_LIST = "$ACTIVITY_ROOT/auth/verify/bankcard/list"
        const val BANKCARD_ADD = "$ACTIVITY_ROOT/auth/verify/bankcard/add"
        const val BALANCE_DETAILS = "$ACTIVITY_ROOT/auth/verify/balance_details"
        const val MEMBER_ASSETS = "$ACTIVITY_ROOT/auth/member_assets"
        const val DETAIL_RECORD = "$ACTIVITY_ROOT/auth/detail_record"
        const val PAY_INPUT_AMOUNT = "$ACTIVITY_ROOT/auth/pay/input_amount"
        /**
         * Most payment routes sit under auth/pay, but this one and PAY_STORE_VALUE begin with
         * verify/auth, so the literal segment order matters when these strings are compared or
         * matched.
         */
        const val PAY_FREQUENCY = "$ACTIVITY_ROOT/verify/auth/pay/frequency"
        const val PAY_STORE_VALUE = "$ACTIVITY_ROOT/verify/auth/pay/store-value"
        const val BALANCE_RECHARGE = "$ACTIVITY_ROOT/auth/verify/balance/recharge"
        const val BALANCE_CASH = "$ACTIVITY_ROOT/auth/verify/balance/cash"
        const val BALANCE_CASH_RECHARGE_CODE = "$ACTIVITY_ROOT/auth/verify/balance/cash_recharge/code"
        const val VIP_ORDER = "$ACTIVITY_ROOT/auth/verify/vip/order"
        const val PAY_SELECT_WAY = "$ACTIVITY_ROOT/auth/pay/select_way"
        const val PAY = "$ACTIVITY_ROOT/auth/pay"
        const val PAY_TO_MERCHANT = "$ACTIVITY_ROOT/auth/pay/new-pay-to-merchant"
        const val PAY_CODE = "$ACTIVITY_ROOT/auth/verify/pay/code"
        const val ORDER_DETAILS = "$ACTIVITY_ROOT/auth/order/order_details"
        const val WELCOME = "$ACTIVITY_ROOT/welcome"
        const val REFUND_RECORD = "$ACTIVITY_ROOT/auth/refund/record"
        const val GUIDE = "$ACTIVITY_ROOT/guide"
        const val REFUND_REQUEST = "$ACTIVITY_ROOT/auth/verify/refund/request"
        const val PRIVACY = "$ACTIVITY_ROOT/privacy"
        const val REFUND_CONFIRM = "$ACTIVITY_ROOT/auth/verify/refund/confirm"
        const val LOGIN_READY = "$ACTIVITY_ROOT/login/ready"
        const val REFUND_DETAILS = "$ACTIVITY_ROOT/auth/verify/refund/details"
        const val LOGIN_CODE = "$ACTIVITY_ROOT/login/code"
        const val EXPERIENCE_BUY = "$ACTIVITY_ROOT/auth/experience/buy"
        const val WX_BIND = "$ACTIVITY_ROOT/wx/bind"
        const val EXPERIENCE_USE_DETAILS = "$ACTIVITY_ROOT/auth/experience/use_details"
        const val LOGIN = "$ACTIVITY_ROOT/login"
        const val EXPERIENCE_MY = "$ACTIVITY_ROOT/auth/experience/my"
        const val MAGIC = "$ACTIVITY_ROOT/magic"
        const val TAKE_SELF_PHOTO = "$ACTIVITY_ROOT/take_self_photo"
        const val EXPERIENCE_PAY = "$ACTIVITY_ROOT/auth/experience/pay"
        const val CITY_PICKER = "$ACTIVITY_ROOT/city_picker"
        const val WX_PENDING = "$ACTIVITY_ROOT/auth/wx/pending"
        const val ALL_CATEGORIES = "$ACTIVITY_ROOT/all_categories"
        const val INVITATION = "$ACTIVITY_ROOT/auth/invitation"
        const val SEARCH = "$ACTIVITY_ROOT/search"
        const val SEARCH_RESULT = "$ACTIVITY_ROOT/search/result"
        const val WALLET_RECORD = "$ACTIVITY_ROOT/auth/wallet/record"
        const val WALLET_RECORD_DETAIL = "$ACTIVITY_ROOT/auth/wallet/record/detail"
        const val EXPLAIN = "$ACTIVITY_ROOT/explain"

        /**
         * The routes from here to CARD_NEED_KNOW have no auth segment, except COLLECTIONS, MESSAGE
         * and MESSAGE_LIST, which do.
         */
        const val CHANNEL_CATEGORY = "$ACTIVITY_ROOT/channel/category"
        const val MERCHANT_DETAILS = "$ACTIVITY_ROOT/merchant/details"
        const val CHANNEL_MAP = "$ACTIVITY_ROOT/channel/map"
        const val MERCHANT_MAP = "$ACTIVITY_ROOT/merchant/map"
        const val COLLECTIONS = "$ACTIVITY_ROOT/auth/collections"
        const val WEB = "$ACTIVITY_ROOT/web"
        const val MESSAGE = "$ACTIVITY_ROOT/auth/message"
        const val MERCHANT_SERVICE_INFO = "$ACTIVITY_ROOT/merchant/service_info"
        const val MESSAGE_LIST = "$ACTIVITY_ROOT/auth/message/list"
        const val MERCHANT_OTHER_STORE = "$ACTIVITY_ROOT/merchant/other_store"
        const val CARD_DETAILS = "$ACTIVITY_ROOT/card/details"
        const val CARD_NEED_KNOW = "$ACTIVITY_ROOT/card/need_know"

        const val BANK_SUPPORT = "$ACTIVITY_ROOT/bank/support"
        const val READY_VERIFY = "$ACTIVITY_ROOT/auth/ready_verify"

        const val VERIFY_PAGE = "$ACTIVITY_ROOT/auth/verify_page"

        const val SETTING = "$ACTIVITY_ROOT/setting"
        const val ABOUT = "$ACTIVITY_ROOT/about"
        const val QRCODE_ZBAR = "$ACTIVITY_ROOT/qrcode_zbar"
    }

    /**
     * Some paths extend others. HOME_MAIN_NEW_STORE adds /store to HOME_MAIN_NEW, and
     * DISCOVERY_PAGE adds /page to DISCOVERY. Prefix checks on the shorter path therefore also
     * match the longer one.
     */
    object FragmentRoutes {
        const val VIP_CARD_INVALID_LIST = "/main/fragment/auth/vip/card/invalid/list"
        const val MAGIC = "/main/fragment/magic"
        const val HOME_MAIN_NEW = "/main/fragment/home/main/new"
        const val HOME_MAIN_NEW_STORE = "/main/fragment/home/main/new/store"
        const val DISCOVERY = "/main/fragment/home/discovery"

        const val DISCOVERY_PAGE = "/main/fragment/home/discovery/page"
        const val HOME_CARD_NEW = "/main/fragment/home/card/new"

        const val HOME_KT = "/main/fragment/home/kt"
    }

    /**
     * It is declared after the nested objects yet used in their initializers, because const vals
     * are compile-time constants and their order of declaration does not matter. Editing it moves
     * every ActivityRoutes path at once but leaves the FragmentRoutes paths untouched.
     */
    const val ACTIVITY_ROOT = "/main/activity"
}
