/*
 * Supplies text and links that can change after the build. Each getter reads one key from Hawk
 * storage on every call, and returns a built-in default when nothing is stored under that key. The
 * keys are only read here, never written, and no result is cached, so a newly stored value shows
 * on the next call. The one exception is the last getter, which reads SettingsCache instead of
 * Hawk.
 */
package app.config2

import app.localcache.SettingsCache
import com.orhanobut.hawk.Hawk

/**
 * 编译时期不确定的文案内容的管理类
 */
object RemoteConfigStrings {
    val privacyAgreementUrl: String
        get() {
            return Hawk.get(
                "privacyAgreementUrl",
                "https://h5.example/APP-XY-002yhysbhzc.html"
            )
        }

    val refundDiscountRecallRule: String
        get() {
            return Hawk.get(
                "refundDiscountRecallRule",
                "现在退卡，当前会员卡已使用商家赠送优惠的金额将收回"
            )
        }

    val refundTimeRule: String
        get() {
            // The default is two strings joined with a newline, so the rule title sits on its own
            // line above the rule text.
            return Hawk.get(
                "refundTimeRule",
                "次/课程卡-退卡规则：\n" +
                        "若用户购买次/课程卡后，发起退卡，会员卡所剩余次数对应现金余额可全额退卡，申请退后即时到账，无违约金；"
            )
        }

    val refundValueRule: String
        get() {
            // Only the built-in default passes through trimIndent. It loses its shared leading
            // indentation and the blank first and last lines, while a value stored in Hawk is
            // returned unchanged. The formula in the text is only displayed. For example, with a
            // principal of 100, 40 used and a rate of 0.8, it gives 100 - 40/0.8 = 50.
            return Hawk.get(
                "refundValueRule",
                """
                充值卡-退卡规则：
                商家违规/停业/歇业退卡：
                ·若遇示例应用平台商家违规/停业/歇业等情况，用户可在线发起退卡申请，若经示例应用平台核实商家违规/停业/歇业属实，充值卡现金余额部分全额退卡，申请退卡后5-7个工作日内平台核实处理退卡；
                用户原因退卡：
                ·若用户购卡后未使用，支持无理由全额退卡，无违约金；
                ·若用户已使用充值卡超过一次，已发生实际消费，并且商家无任何违规、停业等情况，用户退卡需扣除违约金，剩余现金余额部分退还至其余额账户中，申请退卡后即时到账；用户可以从余额账户中进行提现、消费等操作；
                违约金计算规则：可退金额=充值本金总额-（已使用本金/折扣率）
                """.trimIndent()
            )
        }

    fun getUsableBalanceDescription(): String {
        return Hawk.get(
            "usableBalanceDescription",
            "【可用余额】：当前您的银行二类账户中尚未购买会员卡的款项，此部分可用来购卡，买单。\n" +
                    "【会员卡现金余额】：目前为止您已购买未使用的会员卡的总金额，不包含商家赠送部分。"
        )
    }

    fun getCashAmountReason(): String {
        return Hawk.get(
            "cashAmountReason",
            "您当前可提现金额为您当前银行二类账户中尚未购买会员卡的款项，已购会员卡的金额正常生效期间不可直接提现。"
        )
    }

    fun getWxBindAgreementUrl(): String {
        return Hawk.get(
            "wxBindAgreementUrl",
            "https://h5.example/#/pages/agreementC/agreementC"
        )
    }

    fun getCustomerAgreementUrl(): String {
        return Hawk.get(
            "customerAgreementUrl",
            "https://h5.example/APP-XY-003hyfwxy.html"
        )
    }

    fun getUserAgreementUrl(): String {
        return Hawk.get(
            "userAgreementUrl",
            "https://h5.example/APP-XY-001yhfwxy.html"
        )
    }

    /**
     * The storage key is assetSafeDescription, without the ImageUrl ending that the other two
     * image getters put in their keys, so a stored override must use this exact key.
     */
    fun getAssetSafeDescriptionImageUrl(): String {
        return Hawk.get(
            "assetSafeDescription",
            "https://img.example/asset-safe-description.png"
        )
    }

    fun getUseCardNeedKnowImageUrl(): String {
        return Hawk.get(
            "useCardNeedKnowImageUrl",
            "https://static.example/app-config/use_card_need_know.png"
        )
    }

    fun getAboutUsImageUrl(): String {
        return Hawk.get(
            "aboutUsImageUrl",
            "https://static.example/app-config/about_us.png"
        )
    }

    /**
     * Unlike every other getter here, this one does not touch Hawk and has no built-in default. It
     * returns whatever SettingsCache reports as the area list version.
     */
    fun getTextFromGlobalConfig(): String {
        return SettingsCache.getAreaListVersion()
    }
}
