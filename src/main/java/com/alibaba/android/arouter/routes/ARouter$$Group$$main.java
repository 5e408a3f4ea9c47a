/*
 * Fills the "main" route group for the ARouter framework. loadInto writes into a map the caller
 * passes in, keyed by path string, and binds each path to an activity or fragment class so that
 * navigation by path can find its destination. Each value is built by RouteMeta.build from a route
 * type, a destination class, the same path again, the group name "main", an optional map from
 * parameter name to integer type code, a priority and an extra value. The class keeps no state of
 * its own. Calling loadInto again replaces every key with a newly built RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import cn.lanlarex.yfkb.view.activity.AboutActivity;
import cn.lanlarex.yfkb.view.activity.AddBankCardActivity;
import cn.lanlarex.yfkb.view.activity.AllCategoriesActivity;
import cn.lanlarex.yfkb.view.activity.BalanceCashActivity;
import cn.lanlarex.yfkb.view.activity.BalanceDetailsActivity;
import cn.lanlarex.yfkb.view.activity.BalanceRechargeActivity;
import cn.lanlarex.yfkb.view.activity.BankCardListActivity;
import cn.lanlarex.yfkb.view.activity.CardDetailsActivity;
import cn.lanlarex.yfkb.view.activity.CashOrRechargeCodeActivity;
import cn.lanlarex.yfkb.view.activity.ChannelCategoryActivity;
import cn.lanlarex.yfkb.view.activity.CityPickerActivity;
import cn.lanlarex.yfkb.view.activity.DetailRecordActivity;
import cn.lanlarex.yfkb.view.activity.ExperienceCardBuyActivity;
import cn.lanlarex.yfkb.view.activity.ExperienceCardUseDetailsActivity;
import cn.lanlarex.yfkb.view.activity.ExplainActivity;
import cn.lanlarex.yfkb.view.activity.FindRecommendMapActivity;
import cn.lanlarex.yfkb.view.activity.FrequencyCardUseDetailsActivity;
import cn.lanlarex.yfkb.view.activity.FrequencyDeductionExplainActivity;
import cn.lanlarex.yfkb.view.activity.GuideActivity;
import cn.lanlarex.yfkb.view.activity.InvalidCardListActivity;
import cn.lanlarex.yfkb.view.activity.InvitationCodeActivity;
import cn.lanlarex.yfkb.view.activity.LoginActivity;
import cn.lanlarex.yfkb.view.activity.LoginCodeActivity;
import cn.lanlarex.yfkb.view.activity.MagicActivity;
import cn.lanlarex.yfkb.view.activity.MainActivity;
import cn.lanlarex.yfkb.view.activity.MemberAssetsActivity;
import cn.lanlarex.yfkb.view.activity.MerchantDetailsActivity;
import cn.lanlarex.yfkb.view.activity.MerchantMapActivity;
import cn.lanlarex.yfkb.view.activity.MerchantOtherStoreActivity;
import cn.lanlarex.yfkb.view.activity.MerchantServiceInfoActivity;
import cn.lanlarex.yfkb.view.activity.MessageActivity;
import cn.lanlarex.yfkb.view.activity.MessageListActivity;
import cn.lanlarex.yfkb.view.activity.MyCollectionsActivity;
import cn.lanlarex.yfkb.view.activity.MyExperienceCardActivity;
import cn.lanlarex.yfkb.view.activity.MyFrequencyCardActivity;
import cn.lanlarex.yfkb.view.activity.MyStoredValueCardActivity;
import cn.lanlarex.yfkb.view.activity.NewPayByFrequencyActivity;
import cn.lanlarex.yfkb.view.activity.NewPayToMerchantActivity;
import cn.lanlarex.yfkb.view.activity.OrderDetailsActivity;
import cn.lanlarex.yfkb.view.activity.PayActivity;
import cn.lanlarex.yfkb.view.activity.PayAmountInputActivity;
import cn.lanlarex.yfkb.view.activity.PayByExperienceCardActivity;
import cn.lanlarex.yfkb.view.activity.PayByStoreValueActivity;
import cn.lanlarex.yfkb.view.activity.PayCodeActivity;
import cn.lanlarex.yfkb.view.activity.PaySuccessActivity;
import cn.lanlarex.yfkb.view.activity.PrivacyActivity;
import cn.lanlarex.yfkb.view.activity.QrcodeZbarActivity;
import cn.lanlarex.yfkb.view.activity.ReadyLoginActivity;
import cn.lanlarex.yfkb.view.activity.ReadyVerifyActivity;
import cn.lanlarex.yfkb.view.activity.RefundConfirmActivity;
import cn.lanlarex.yfkb.view.activity.RefundDetailsActivity;
import cn.lanlarex.yfkb.view.activity.RefundRecordActivity;
import cn.lanlarex.yfkb.view.activity.RefundRequestActivity;
import cn.lanlarex.yfkb.view.activity.SearchActivity;
import cn.lanlarex.yfkb.view.activity.SearchResultActivity;
import cn.lanlarex.yfkb.view.activity.SelectPayWayActivity;
import cn.lanlarex.yfkb.view.activity.SettingActivity;
import cn.lanlarex.yfkb.view.activity.StoredValueCardUseDetailsActivity;
import cn.lanlarex.yfkb.view.activity.SupportBankActivity;
import cn.lanlarex.yfkb.view.activity.TakeSelfPhotoActivity;
import cn.lanlarex.yfkb.view.activity.UserAddressActivity;
import cn.lanlarex.yfkb.view.activity.UserAddressEditActivity;
import cn.lanlarex.yfkb.view.activity.UserCardNeedKnowActivity;
import cn.lanlarex.yfkb.view.activity.UserHeadActivity;
import cn.lanlarex.yfkb.view.activity.VerifyPageActivity;
import cn.lanlarex.yfkb.view.activity.VerifyStatusActivity;
import cn.lanlarex.yfkb.view.activity.VipOrderActivity;
import cn.lanlarex.yfkb.view.activity.WalletRecordActivity;
import cn.lanlarex.yfkb.view.activity.WalletRecordDetailActivity;
import cn.lanlarex.yfkb.view.activity.WebViewActivity;
import cn.lanlarex.yfkb.view.activity.WechatBindActivity;
import cn.lanlarex.yfkb.view.activity.WelcomeActivity;
import cn.lanlarex.yfkb.view.activity.WxPayPendingActivity;
import cn.lanlarex.yfkb.view.fragment.DiscoveryFragment;
import cn.lanlarex.yfkb.view.fragment.DiscoveryPageFragment;
import cn.lanlarex.yfkb.view.fragment.HomeKtFragment;
import cn.lanlarex.yfkb.view.fragment.InvalidCardListFragment;
import cn.lanlarex.yfkb.view.fragment.MagicFragment;
import cn.lanlarex.yfkb.view.fragment.NewHomeCardFragment;
import cn.lanlarex.yfkb.view.fragment.NewHomeMainFragment;
import cn.lanlarex.yfkb.view.fragment.NewHomeStoreFragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IRouteGroup, so the framework can load this whole group of routes with one loadInto
 * call. Each path in it begins with "/main/", which matches the group name passed in every entry.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The bare "/main/activity" path points to MainActivity. Longer paths such as
    // "/main/activity/about" are separate keys and do not fall back to it. A null parameter map
    // here, as in most rows, means no parameter names or type codes are recorded for that
    // destination.
    atlas.put("/main/activity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/activity", "main", null, -1, -2147483648));
    atlas.put("/main/activity/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/main/activity/about", "main", null, -1, -2147483648));
    atlas.put("/main/activity/all_categories", RouteMeta.build(RouteType.ACTIVITY, AllCategoriesActivity.class, "/main/activity/all_categories", "main", null, -1, -2147483648));
    atlas.put("/main/activity/auth/collections", RouteMeta.build(RouteType.ACTIVITY, MyCollectionsActivity.class, "/main/activity/auth/collections", "main", null, -1, -2147483648));
    atlas.put("/main/activity/auth/detail_record", RouteMeta.build(RouteType.ACTIVITY, DetailRecordActivity.class, "/main/activity/auth/detail_record", "main", null, -1, -2147483648));
    // The anonymous HashMap subclass, filled in its instance initializer, records seven parameter
    // names for this route. Each name maps to an integer code. storeName, storeId, storeAddress,
    // merchantId and amount share code 8, number has 4 and cardDetail has 9, so the names are
    // recorded with three different codes. A new name added here must also have a code that the
    // receiving side can read.
    atlas.put("/main/activity/auth/experience/buy", RouteMeta.build(RouteType.ACTIVITY, ExperienceCardBuyActivity.class, "/main/activity/auth/experience/buy", "main", new HashMap<String, Integer>() {{put("number", 4); put("amount", 8); put("storeAddress", 8); put("merchantId", 8); put("cardDetail", 9); put("storeName", 8); put("storeId", 8); }}, -1, -2147483648));
    // Only userCardId is recorded for this route, with code 8. userCardId carries the same code 8
    // in every entry that lists it, including experience/pay, refund/request and the two
    // verify/auth/pay routes further down.
    atlas.put("/main/activity/auth/experience/my", RouteMeta.build(RouteType.ACTIVITY, MyExperienceCardActivity.class, "/main/activity/auth/experience/my", "main", new HashMap<String, Integer>() {{put("userCardId", 8); }}, -1, -2147483648));
    // This route records exactly the same four names as the pay/frequency and pay/store-value
    // routes further down: storeAddress, userCardId, storeName and storeId, all with code 8. Those
    // three screens are therefore started with the same parameter set.
    atlas.put("/main/activity/auth/experience/pay", RouteMeta.build(RouteType.ACTIVITY, PayByExperienceCardActivity.class, "/main/activity/auth/experience/pay", "main", new HashMap<String, Integer>() {{put("storeAddress", 8); put("userCardId", 8); put("storeName", 8); put("storeId", 8); }}, -1, -2147483648));
    atlas.put("/main/activity/auth/experience/use_details", RouteMeta.build(RouteType.ACTIVITY, ExperienceCardUseDetailsActivity.class, "/main/activity/auth/experience/use_details", "main", null, -1, -2147483648));
    atlas.put("/main/activity/auth/invitation", RouteMeta.build(RouteType.ACTIVITY, InvitationCodeActivity.class, "/main/activity/auth/invitation", "main", null, -1, -2147483648));
    atlas.put("/main/activity/auth/member_assets", RouteMeta.build(RouteType.ACTIVITY, MemberAssetsActivity.class, "/main/activity/auth/member_assets", "main", null, -1, -2147483648));
    atlas.put("/main/activity/auth/message", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/main/activity/auth/message", "main", null, -1, -2147483648));
    // The three names here carry two codes. itemLayoutId has 3, while title and moduleId have 8.
    // Code 3 also appears for type on the wallet record detail route and the wx pending route, and
    // for alertInterval on the search route.
    atlas.put("/main/activity/auth/message/list", RouteMeta.build(RouteType.ACTIVITY, MessageListActivity.class, "/main/activity/auth/message/list", "main", new HashMap<String, Integer>() {{put("itemLayoutId", 3); put("title", 8); put("moduleId", 8); }}, -1, -2147483648));
    // This is the only entry in the group that uses code 0, for isSelect. themeColor in the same
    // map has code 8. The edit route on the next line records themeColor alone, also with code 8.
    atlas.put("/main/activity/auth/my/address", RouteMeta.build(RouteType.ACTIVITY, UserAddressActivity.class, "/main/activity/auth/my/address", "main", new HashMap<String, Integer>() {{put("themeColor", 8); put("isSelect", 0); }}, -1, -2147483648));
    atlas.put("/main/activity/auth/my/address/edit", RouteMeta.build(RouteType.ACTIVITY, UserAddressEditActivity.class, "/main/activity/auth/my/address/edit", "main", new HashMap<String, Integer>() {{put("themeColor", 8); }}, -1, -2147483648));
    atlas.put("/main/activity/auth/my/user_head", RouteMeta.build(RouteType.ACTIVITY, UserHeadActivity.class, "/main/activity/auth/my/user_head", "main", null, -1, -2147483648));
    atlas.put("/main/activity/auth/order/order_details", RouteMeta.build(RouteType.ACTIVITY, OrderDetailsActivity.class, "/main/activity/auth/order/order_details", "main", null, -1, -2147483648));
    // The pay routes under "/main/activity/auth/pay" share a prefix, but each full path is its own
    // key. Removing "/main/activity/auth/pay" would not affect input_amount, select_way or
    // success, because nothing here links the keys to each other.
    atlas.put("/main/activity/auth/pay", RouteMeta.build(RouteType.ACTIVITY, PayActivity.class, "/main/activity/auth/pay", "main", null, -1, -2147483648));
    atlas.put("/main/activity/auth/pay/input_amount", RouteMeta.build(RouteType.ACTIVITY, PayAmountInputActivity.class, "/main/activity/auth/pay/input_amount", "main", null, -1, -2147483648));
    // Five names are recorded, all with code 8: merchantId, storeAddress, storeLogo, storeName and
    // storeId. Compared with experience/buy, this set adds storeLogo and leaves out amount, number
    // and cardDetail.
    atlas.put("/main/activity/auth/pay/new-pay-to-merchant", RouteMeta.build(RouteType.ACTIVITY, NewPayToMerchantActivity.class, "/main/activity/auth/pay/new-pay-to-merchant", "main", new HashMap<String, Integer>() {{put("merchantId", 8); put("storeAddress", 8); put("storeLogo", 8); put("storeName", 8); put("storeId", 8); }}, -1, -2147483648));
    atlas.put("/main/activity/auth/pay/select_way", RouteMeta.build(RouteType.ACTIVITY, SelectPayWayActivity.class, "/main/activity/auth/pay/select_way", "main", null, -1, -2147483648));
    atlas.put("/main/activity/auth/pay/success", RouteMeta.build(RouteType.ACTIVITY, PaySuccessActivity.class, "/main/activity/auth/pay/success", "main", null, -1, -2147483648));
    atlas.put("/main/activity/auth/ready_verify", RouteMeta.build(RouteType.ACTIVITY, ReadyVerifyActivity.class, "/main/activity/auth/ready_verify", "main", null, -1, -2147483648));
    atlas.put("/main/activity/auth/refund/record", RouteMeta.build(RouteType.ACTIVITY, RefundRecordActivity.class, "/main/activity/auth/refund/record", "main", null, -1, -2147483648));
    // The balance, bankcard, pay code, refund and vip order routes that follow all sit under
    // "/main/activity/auth/verify/". Most of them record no parameters. Among those shown, only
    // refund confirm, refund details and refund request have non-null maps.
    atlas.put("/main/activity/auth/verify/balance/cash", RouteMeta.build(RouteType.ACTIVITY, BalanceCashActivity.class, "/main/activity/auth/verify/balance/cash", "main", null, -1, -2147483648));
    atlas.put("/main/activity/auth/verify/balance/cash_recharge/code", RouteMeta.build(RouteType.ACTIVITY, CashOrRechargeCodeActivity.class, "/main/activity/auth/verify/balance/cash_recharge/code", "main", null, -1, -2147483648));
    atlas.put("/main/activity/auth/verify/balance/recharge", RouteMeta.build(RouteType.ACTIVITY, BalanceRechargeActivity.class, "/main/activity/auth/verify/balance/recharge", "main", null, -1, -2147483648));
    atlas.put("/main/activity/auth/verify/balance_details", RouteMeta.build(RouteType.ACTIVITY, BalanceDetailsActivity.class, "/main/activity/auth/verify/balance_details", "main", null, -1, -2147483648));
    atlas.put("/main/activity/auth/verify/bankcard/add", RouteMeta.build(RouteType.ACTIVITY, AddBankCardActivity.class, "/main/activity/auth/verify/bankcard/add", "main", null, -1, -2147483648));
    atlas.put("/main/activity/auth/verify/bankcard/list", RouteMeta.build(RouteType.ACTIVITY, BankCardListActivity.class, "/main/activity/auth/verify/bankcard/list", "main", null, -1, -2147483648));
    atlas.put("/main/activity/auth/verify/pay/code", RouteMeta.build(RouteType.ACTIVITY, PayCodeActivity.class, "/main/activity/auth/verify/pay/code", "main", null, -1, -2147483648));
    // Both names recorded here, requestResult and requestInfo, have code 9. The other entries with
    // code 9 are cardDetail on experience/buy and hotWords on search, so this is the only route
    // where every recorded parameter uses that code.
    atlas.put("/main/activity/auth/verify/refund/confirm", RouteMeta.build(RouteType.ACTIVITY, RefundConfirmActivity.class, "/main/activity/auth/verify/refund/confirm", "main", new HashMap<String, Integer>() {{put("requestResult", 9); put("requestInfo", 9); }}, -1, -2147483648));
    // refundId is the only recorded name, with code 8. The refund record route above records
    // nothing, so this details screen is the one in the refund flow that lists a parameter for its
    // identifier.
    atlas.put("/main/activity/auth/verify/refund/details", RouteMeta.build(RouteType.ACTIVITY, RefundDetailsActivity.class, "/main/activity/auth/verify/refund/details", "main", new HashMap<String, Integer>() {{put("refundId", 8); }}, -1, -2147483648));
    // cardType and userCardId both have code 8. The refund flow under auth/verify therefore uses
    // three different parameter maps: refundId here, requestResult and requestInfo on confirm, and
    // cardType and userCardId on request.
    atlas.put("/main/activity/auth/verify/refund/request", RouteMeta.build(RouteType.ACTIVITY, RefundRequestActivity.class, "/main/activity/auth/verify/refund/request", "main", new HashMap<String, Integer>() {{put("cardType", 8); put("userCardId", 8); }}, -1, -2147483648));
    atlas.put("/main/activity/auth/verify/vip/order", RouteMeta.build(RouteType.ACTIVITY, VipOrderActivity.class, "/main/activity/auth/verify/vip/order", "main", null, -1, -2147483648));
    atlas.put("/main/activity/auth/verify_page", RouteMeta.build(RouteType.ACTIVITY, VerifyPageActivity.class, "/main/activity/auth/verify_page", "main", null, -1, -2147483648));
    atlas.put("/main/activity/auth/verify_status", RouteMeta.build(RouteType.ACTIVITY, VerifyStatusActivity.class, "/main/activity/auth/verify_status", "main", null, -1, -2147483648));
    atlas.put("/main/activity/auth/vip/card/frequency", RouteMeta.build(RouteType.ACTIVITY, MyFrequencyCardActivity.class, "/main/activity/auth/vip/card/frequency", "main", null, -1, -2147483648));
    atlas.put("/main/activity/auth/vip/card/frequency/deduction", RouteMeta.build(RouteType.ACTIVITY, FrequencyDeductionExplainActivity.class, "/main/activity/auth/vip/card/frequency/deduction", "main", null, -1, -2147483648));
    atlas.put("/main/activity/auth/vip/card/frequency/details", RouteMeta.build(RouteType.ACTIVITY, FrequencyCardUseDetailsActivity.class, "/main/activity/auth/vip/card/frequency/details", "main", null, -1, -2147483648));
    atlas.put("/main/activity/auth/vip/card/invalid/list", RouteMeta.build(RouteType.ACTIVITY, InvalidCardListActivity.class, "/main/activity/auth/vip/card/invalid/list", "main", null, -1, -2147483648));
    atlas.put("/main/activity/auth/vip/card/value", RouteMeta.build(RouteType.ACTIVITY, MyStoredValueCardActivity.class, "/main/activity/auth/vip/card/value", "main", null, -1, -2147483648));
    atlas.put("/main/activity/auth/vip/card/value/details", RouteMeta.build(RouteType.ACTIVITY, StoredValueCardUseDetailsActivity.class, "/main/activity/auth/vip/card/value/details", "main", null, -1, -2147483648));
    atlas.put("/main/activity/auth/wallet/record", RouteMeta.build(RouteType.ACTIVITY, WalletRecordActivity.class, "/main/activity/auth/wallet/record", "main", null, -1, -2147483648));
    // orderNo has code 8 and type has 3. The same name with different codes in two routes would be
    // recorded separately, because each route owns its own map. Here, though, type also has code 3
    // on the wx pending route below.
    atlas.put("/main/activity/auth/wallet/record/detail", RouteMeta.build(RouteType.ACTIVITY, WalletRecordDetailActivity.class, "/main/activity/auth/wallet/record/detail", "main", new HashMap<String, Integer>() {{put("orderNo", 8); put("type", 3); }}, -1, -2147483648));
    // type is the only recorded name, with code 3, the same code it has on the wallet record
    // detail route above.
    atlas.put("/main/activity/auth/wx/pending", RouteMeta.build(RouteType.ACTIVITY, WxPayPendingActivity.class, "/main/activity/auth/wx/pending", "main", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    atlas.put("/main/activity/bank/support", RouteMeta.build(RouteType.ACTIVITY, SupportBankActivity.class, "/main/activity/bank/support", "main", null, -1, -2147483648));
    atlas.put("/main/activity/card/details", RouteMeta.build(RouteType.ACTIVITY, CardDetailsActivity.class, "/main/activity/card/details", "main", null, -1, -2147483648));
    atlas.put("/main/activity/card/need_know", RouteMeta.build(RouteType.ACTIVITY, UserCardNeedKnowActivity.class, "/main/activity/card/need_know", "main", null, -1, -2147483648));
    // categoryName and categoryId both have code 8. The channel routes and the magic route
    // identify their content by a name and an id recorded as the same code.
    atlas.put("/main/activity/channel/category", RouteMeta.build(RouteType.ACTIVITY, ChannelCategoryActivity.class, "/main/activity/channel/category", "main", new HashMap<String, Integer>() {{put("categoryName", 8); put("categoryId", 8); }}, -1, -2147483648));
    // channelId has code 8 here, as it does on the magic route below, where channelName comes with
    // it.
    atlas.put("/main/activity/channel/map", RouteMeta.build(RouteType.ACTIVITY, FindRecommendMapActivity.class, "/main/activity/channel/map", "main", new HashMap<String, Integer>() {{put("channelId", 8); }}, -1, -2147483648));
    atlas.put("/main/activity/city_picker", RouteMeta.build(RouteType.ACTIVITY, CityPickerActivity.class, "/main/activity/city_picker", "main", null, -1, -2147483648));
    atlas.put("/main/activity/explain", RouteMeta.build(RouteType.ACTIVITY, ExplainActivity.class, "/main/activity/explain", "main", null, -1, -2147483648));
    atlas.put("/main/activity/guide", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/main/activity/guide", "main", null, -1, -2147483648));
    atlas.put("/main/activity/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/main/activity/login", "main", null, -1, -2147483648));
    atlas.put("/main/activity/login/code", RouteMeta.build(RouteType.ACTIVITY, LoginCodeActivity.class, "/main/activity/login/code", "main", null, -1, -2147483648));
    atlas.put("/main/activity/login/ready", RouteMeta.build(RouteType.ACTIVITY, ReadyLoginActivity.class, "/main/activity/login/ready", "main", null, -1, -2147483648));
    // channelName and channelId both have code 8. The magic fragment route near the end records no
    // parameters, even though this activity route does.
    atlas.put("/main/activity/magic", RouteMeta.build(RouteType.ACTIVITY, MagicActivity.class, "/main/activity/magic", "main", new HashMap<String, Integer>() {{put("channelName", 8); put("channelId", 8); }}, -1, -2147483648));
    atlas.put("/main/activity/merchant/details", RouteMeta.build(RouteType.ACTIVITY, MerchantDetailsActivity.class, "/main/activity/merchant/details", "main", null, -1, -2147483648));
    atlas.put("/main/activity/merchant/map", RouteMeta.build(RouteType.ACTIVITY, MerchantMapActivity.class, "/main/activity/merchant/map", "main", null, -1, -2147483648));
    atlas.put("/main/activity/merchant/other_store", RouteMeta.build(RouteType.ACTIVITY, MerchantOtherStoreActivity.class, "/main/activity/merchant/other_store", "main", null, -1, -2147483648));
    atlas.put("/main/activity/merchant/service_info", RouteMeta.build(RouteType.ACTIVITY, MerchantServiceInfoActivity.class, "/main/activity/merchant/service_info", "main", null, -1, -2147483648));
    atlas.put("/main/activity/privacy", RouteMeta.build(RouteType.ACTIVITY, PrivacyActivity.class, "/main/activity/privacy", "main", null, -1, -2147483648));
    atlas.put("/main/activity/qrcode_zbar", RouteMeta.build(RouteType.ACTIVITY, QrcodeZbarActivity.class, "/main/activity/qrcode_zbar", "main", null, -1, -2147483648));
    // Search records two names with different codes: hotWords with 9 and alertInterval with 3. The
    // result route on the next line records only searchWord, with code 8.
    atlas.put("/main/activity/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/main/activity/search", "main", new HashMap<String, Integer>() {{put("hotWords", 9); put("alertInterval", 3); }}, -1, -2147483648));
    atlas.put("/main/activity/search/result", RouteMeta.build(RouteType.ACTIVITY, SearchResultActivity.class, "/main/activity/search/result", "main", new HashMap<String, Integer>() {{put("searchWord", 8); }}, -1, -2147483648));
    atlas.put("/main/activity/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/main/activity/setting", "main", null, -1, -2147483648));
    atlas.put("/main/activity/take_self_photo", RouteMeta.build(RouteType.ACTIVITY, TakeSelfPhotoActivity.class, "/main/activity/take_self_photo", "main", null, -1, -2147483648));
    // Here the segment order is "verify/auth", while most routes above use "auth/verify". Since
    // keys are matched as whole strings, a caller must use this exact path. The four parameters
    // match those of experience/pay.
    atlas.put("/main/activity/verify/auth/pay/frequency", RouteMeta.build(RouteType.ACTIVITY, NewPayByFrequencyActivity.class, "/main/activity/verify/auth/pay/frequency", "main", new HashMap<String, Integer>() {{put("storeAddress", 8); put("userCardId", 8); put("storeName", 8); put("storeId", 8); }}, -1, -2147483648));
    // This route records the same four names and codes as the frequency route above. Only the
    // destination class and the hyphenated "store-value" segment tell the two entries apart.
    atlas.put("/main/activity/verify/auth/pay/store-value", RouteMeta.build(RouteType.ACTIVITY, PayByStoreValueActivity.class, "/main/activity/verify/auth/pay/store-value", "main", new HashMap<String, Integer>() {{put("storeAddress", 8); put("userCardId", 8); put("storeName", 8); put("storeId", 8); }}, -1, -2147483648));
    // The web, welcome and wx bind routes record no parameters, so no name or type code for them
    // is registered in this group.
    atlas.put("/main/activity/web", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/main/activity/web", "main", null, -1, -2147483648));
    atlas.put("/main/activity/welcome", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/main/activity/welcome", "main", null, -1, -2147483648));
    atlas.put("/main/activity/wx/bind", RouteMeta.build(RouteType.ACTIVITY, WechatBindActivity.class, "/main/activity/wx/bind", "main", null, -1, -2147483648));
    // From here to the end, each entry uses RouteType.FRAGMENT instead of ACTIVITY. That makes
    // eight fragment routes, all under "/main/fragment/" and all with a null parameter map. The
    // invalid-card list exists both as this fragment and as an activity route under
    // "/main/activity/auth/vip/card/invalid/list", under two different keys.
    atlas.put("/main/fragment/auth/vip/card/invalid/list", RouteMeta.build(RouteType.FRAGMENT, InvalidCardListFragment.class, "/main/fragment/auth/vip/card/invalid/list", "main", null, -1, -2147483648));
    atlas.put("/main/fragment/home/card/new", RouteMeta.build(RouteType.FRAGMENT, NewHomeCardFragment.class, "/main/fragment/home/card/new", "main", null, -1, -2147483648));
    atlas.put("/main/fragment/home/discovery", RouteMeta.build(RouteType.FRAGMENT, DiscoveryFragment.class, "/main/fragment/home/discovery", "main", null, -1, -2147483648));
    atlas.put("/main/fragment/home/discovery/page", RouteMeta.build(RouteType.FRAGMENT, DiscoveryPageFragment.class, "/main/fragment/home/discovery/page", "main", null, -1, -2147483648));
    atlas.put("/main/fragment/home/kt", RouteMeta.build(RouteType.FRAGMENT, HomeKtFragment.class, "/main/fragment/home/kt", "main", null, -1, -2147483648));
    // "/main/fragment/home/main/new" and "/main/fragment/home/main/new/store" are separate keys
    // for two different fragment classes. The longer path is not treated as a child of the shorter
    // one by this map.
    atlas.put("/main/fragment/home/main/new", RouteMeta.build(RouteType.FRAGMENT, NewHomeMainFragment.class, "/main/fragment/home/main/new", "main", null, -1, -2147483648));
    atlas.put("/main/fragment/home/main/new/store", RouteMeta.build(RouteType.FRAGMENT, NewHomeStoreFragment.class, "/main/fragment/home/main/new/store", "main", null, -1, -2147483648));
    // This is the last put, so once loadInto returns, the atlas holds every route of the "main"
    // group listed here.
    atlas.put("/main/fragment/magic", RouteMeta.build(RouteType.FRAGMENT, MagicFragment.class, "/main/fragment/magic", "main", null, -1, -2147483648));
  }
}
