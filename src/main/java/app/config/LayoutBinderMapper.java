/*
 * Turns an inflated layout's root view into its matching ViewDataBinding object, and turns a
 * layout tag string back into a layout resource id. getDataBinder first maps the platform resource
 * id to a small local id through INTERNAL_LAYOUT_ID_LOOKUP and checks that the view carries a tag.
 * It then picks one of two factory methods by dividing the local id into blocks of 50, and that
 * method checks the exact tag string before calling the binding constructor. getLayoutId runs the
 * other way through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup; the methods
 * here only read these static tables after their static blocks fill them. collectDependencies
 * returns two further mappers in a new list on each call.
 */
package app.config;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import cn.lanlarex.yfkb.R;
import cn.lanlarex.yfkb.databinding.DialogAdMainBindingImpl;
import cn.lanlarex.yfkb.databinding.DialogAlertBindingImpl;
import cn.lanlarex.yfkb.databinding.DialogAssetSafeDescriptionBindingImpl;
import cn.lanlarex.yfkb.databinding.DialogBindingImpl;
import cn.lanlarex.yfkb.databinding.DialogConfirmStoreBindingImpl;
import cn.lanlarex.yfkb.databinding.DialogExperienceCardStoreSelectBindingImpl;
import cn.lanlarex.yfkb.databinding.DialogExperienceNumberPickerBindingImpl;
import cn.lanlarex.yfkb.databinding.DialogRefundRuleBindingImpl;
import cn.lanlarex.yfkb.databinding.DialogSelectAddressBindingImpl;
import cn.lanlarex.yfkb.databinding.DialogStoreScanBindingImpl;
import cn.lanlarex.yfkb.databinding.DialogToastBindingImpl;
import cn.lanlarex.yfkb.databinding.DialogVerifyCodeBindingImpl;
import cn.lanlarex.yfkb.databinding.DialogWindowAdBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemBankCardBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemBannerAd100hBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemCardBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemCardBuyNeedKnowBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemCardDetailRecordBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemCardDetailsBottomBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemCardDetailsHeaderBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemCardDetailsPriceBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemCardDetailsPrivilegeBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemCardFlowDetailsBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemCardMemberAccountBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemCityBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemCityLocationBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemCityRecommendBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemCityRecommendTitleBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemDialogPriceSelectBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemDiscoveryBannerBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemDiscoveryChannelBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemDiscoveryChannelPopBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemDiscoveryOrderTypeBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemDiscoveryPictureBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemExperienceCardStoreSelectBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemExperienceCardUseDetailsBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemHistorySearchBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemHomeAllCategoriesBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemHomeAllCategoriesTitleBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemHomeCardMenuBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemHomeCardVipBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemHomeCardWindowTextBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemHomeMainBannerBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemHomeMainCardBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemHomeMainRecommendBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemHomeMainRecommendTitleBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemHomeMainStoreBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemHomeMainStoreRecyclerBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemHomeMainTypeBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemInvalidCardBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemKtHeaderBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemKtLineBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemKtPreviewBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemKtPreviewChildrenBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemKtTabBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemKtTitleBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemKtZeroBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemMerchantDetailsBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemMerchantOtherStoreBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemMerchantStoreBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemMerchantStoreImgBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemMerchantTitleBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemMerchantVipCardBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemMessageBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemNewHomeFishHeadBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemNewHomeKingkongBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemNewHomeKingkongChildBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemNewHomeMagicBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemNewHomePagerBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemNewHomeTypeTabBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemNewMerchantDetailsBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemPaySuccessAdBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemPaySuccessCardBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemPaySuccessHeaderBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemPaySuccessHeaderRefundBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemPayWayCardBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemRecommendAdImageBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemRecommendBannerBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemRecommendBannerImageBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemRefundRecordBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemRequestRefundReasonBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemSearchResultStoreBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemSelectBankCardForExperienceBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemStoreCardDetailsBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemStoreCardTitleBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemStoreCollectionBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemStoreCursorBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemStoreDescriptionBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemStoreFlowChildBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemStoreListBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemStoreRecommendTitleBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemStoreScanTitleBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemStoreStaggeredBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemUserAddressAddBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemUserAddressBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemVipOrderEquitySelectBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemWalletRecordBindingImpl;
import cn.lanlarex.yfkb.databinding.ItemWalletRecordTimeBindingImpl;
import cn.lanlarex.yfkb.databinding.LayoutEmptyBindingImpl;
import cn.lanlarex.yfkb.databinding.LayoutFlowStickyHeadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides DataBinderMapper's lookups and holds no instance fields. Every method works only on
 * the static tables and its own arguments, so one instance behaves the same as any other.
 */
public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * Local layout ids run densely from 1 to 100 with no gaps, one for each layout the class can
   * bind. Zero is left unused because SparseIntArray.get returns 0 for a resource id it has never
   * seen, so getDataBinder can treat any value above 0 as a known layout. The numbering also
   * drives the grouping: ids 1 to 50 go to createBinderGroupOne and ids 51 to 100 go to
   * createBinderGroupTwo.
   */
  public static final int LAYOUT_DIALOG = 1;
  public static final int LAYOUT_DIALOGADMAIN = 2;
  public static final int LAYOUT_DIALOGALERT = 3;
  public static final int LAYOUT_DIALOGASSETSAFEDESCRIPTION = 4;
  public static final int LAYOUT_DIALOGCONFIRMSTORE = 5;
  public static final int LAYOUT_DIALOGEXPERIENCECARDSTORESELECT = 6;
  public static final int LAYOUT_DIALOGEXPERIENCENUMBERPICKER = 7;
  public static final int LAYOUT_DIALOGREFUNDRULE = 8;
  public static final int LAYOUT_DIALOGSELECTADDRESS = 9;
  public static final int LAYOUT_DIALOGSTORESCAN = 10;
  public static final int LAYOUT_DIALOGTOAST = 11;
  public static final int LAYOUT_DIALOGVERIFYCODE = 12;
  public static final int LAYOUT_DIALOGWINDOWAD = 13;
  /**
   * Names starting with DIALOG take ids 1 to 13. The item layouts start here at 14 and run to 98,
   * followed by the two LAYOUT_LAYOUT ids. The ids follow the alphabetical order of the layout
   * names; for example, item_user_address comes before item_user_address_add.
   */
  public static final int LAYOUT_ITEMBANKCARD = 14;
  public static final int LAYOUT_ITEMBANNERAD100H = 15;
  public static final int LAYOUT_ITEMCARD = 16;
  public static final int LAYOUT_ITEMCARDBUYNEEDKNOW = 17;
  public static final int LAYOUT_ITEMCARDDETAILRECORD = 18;
  public static final int LAYOUT_ITEMCARDDETAILSBOTTOM = 19;
  public static final int LAYOUT_ITEMCARDDETAILSHEADER = 20;
  public static final int LAYOUT_ITEMCARDDETAILSPRICE = 21;
  public static final int LAYOUT_ITEMCARDDETAILSPRIVILEGE = 22;
  public static final int LAYOUT_ITEMCARDFLOWDETAILS = 23;
  public static final int LAYOUT_ITEMCARDMEMBERACCOUNT = 24;
  public static final int LAYOUT_ITEMCITY = 25;
  public static final int LAYOUT_ITEMCITYLOCATION = 26;
  public static final int LAYOUT_ITEMCITYRECOMMEND = 27;
  public static final int LAYOUT_ITEMCITYRECOMMENDTITLE = 28;
  public static final int LAYOUT_ITEMDIALOGPRICESELECT = 29;
  public static final int LAYOUT_ITEMDISCOVERYBANNER = 30;
  public static final int LAYOUT_ITEMDISCOVERYCHANNEL = 31;
  public static final int LAYOUT_ITEMDISCOVERYCHANNELPOP = 32;
  public static final int LAYOUT_ITEMDISCOVERYORDERTYPE = 33;
  public static final int LAYOUT_ITEMDISCOVERYPICTURE = 34;
  public static final int LAYOUT_ITEMEXPERIENCECARDSTORESELECT = 35;
  public static final int LAYOUT_ITEMEXPERIENCECARDUSEDETAILS = 36;
  public static final int LAYOUT_ITEMHISTORYSEARCH = 37;
  public static final int LAYOUT_ITEMHOMEALLCATEGORIES = 38;
  public static final int LAYOUT_ITEMHOMEALLCATEGORIESTITLE = 39;
  public static final int LAYOUT_ITEMHOMECARDMENU = 40;
  public static final int LAYOUT_ITEMHOMECARDVIP = 41;
  public static final int LAYOUT_ITEMHOMECARDWINDOWTEXT = 42;
  public static final int LAYOUT_ITEMHOMEMAINBANNER = 43;
  public static final int LAYOUT_ITEMHOMEMAINCARD = 44;
  public static final int LAYOUT_ITEMHOMEMAINRECOMMEND = 45;
  public static final int LAYOUT_ITEMHOMEMAINRECOMMENDTITLE = 46;
  public static final int LAYOUT_ITEMHOMEMAINSTORE = 47;
  public static final int LAYOUT_ITEMHOMEMAINSTORERECYCLER = 48;
  public static final int LAYOUT_ITEMHOMEMAINTYPE = 49;
  /**
   * Id 50 is the last one createBinderGroupOne handles: (50 - 1) / 50 = 0.
   */
  public static final int LAYOUT_ITEMINVALIDCARD = 50;
  /**
   * Id 51 opens the second block: (51 - 1) / 50 = 1. This layout and every later one are built in
   * createBinderGroupTwo.
   */
  public static final int LAYOUT_ITEMKTHEADER = 51;
  public static final int LAYOUT_ITEMKTLINE = 52;
  public static final int LAYOUT_ITEMKTPREVIEW = 53;
  public static final int LAYOUT_ITEMKTPREVIEWCHILDREN = 54;
  public static final int LAYOUT_ITEMKTTAB = 55;
  public static final int LAYOUT_ITEMKTTITLE = 56;
  public static final int LAYOUT_ITEMKTZERO = 57;
  public static final int LAYOUT_ITEMMERCHANTDETAILS = 58;
  public static final int LAYOUT_ITEMMERCHANTOTHERSTORE = 59;
  public static final int LAYOUT_ITEMMERCHANTSTORE = 60;
  public static final int LAYOUT_ITEMMERCHANTSTOREIMG = 61;
  public static final int LAYOUT_ITEMMERCHANTTITLE = 62;
  public static final int LAYOUT_ITEMMERCHANTVIPCARD = 63;
  public static final int LAYOUT_ITEMMESSAGE = 64;
  public static final int LAYOUT_ITEMNEWHOMEFISHHEAD = 65;
  public static final int LAYOUT_ITEMNEWHOMEKINGKONG = 66;
  public static final int LAYOUT_ITEMNEWHOMEKINGKONGCHILD = 67;
  public static final int LAYOUT_ITEMNEWHOMEMAGIC = 68;
  public static final int LAYOUT_ITEMNEWHOMEPAGER = 69;
  public static final int LAYOUT_ITEMNEWHOMETYPETAB = 70;
  public static final int LAYOUT_ITEMNEWMERCHANTDETAILS = 71;
  public static final int LAYOUT_ITEMPAYSUCCESSAD = 72;
  public static final int LAYOUT_ITEMPAYSUCCESSCARD = 73;
  public static final int LAYOUT_ITEMPAYSUCCESSHEADER = 74;
  public static final int LAYOUT_ITEMPAYSUCCESSHEADERREFUND = 75;
  public static final int LAYOUT_ITEMPAYWAYCARD = 76;
  public static final int LAYOUT_ITEMRECOMMENDADIMAGE = 77;
  public static final int LAYOUT_ITEMRECOMMENDBANNER = 78;
  public static final int LAYOUT_ITEMRECOMMENDBANNERIMAGE = 79;
  public static final int LAYOUT_ITEMREFUNDRECORD = 80;
  public static final int LAYOUT_ITEMREQUESTREFUNDREASON = 81;
  public static final int LAYOUT_ITEMSEARCHRESULTSTORE = 82;
  public static final int LAYOUT_ITEMSELECTBANKCARDFOREXPERIENCE = 83;
  public static final int LAYOUT_ITEMSTORECARDDETAILS = 84;
  public static final int LAYOUT_ITEMSTORECARDTITLE = 85;
  public static final int LAYOUT_ITEMSTORECOLLECTION = 86;
  public static final int LAYOUT_ITEMSTORECURSOR = 87;
  public static final int LAYOUT_ITEMSTOREDESCRIPTION = 88;
  public static final int LAYOUT_ITEMSTOREFLOWCHILD = 89;
  public static final int LAYOUT_ITEMSTORELIST = 90;
  public static final int LAYOUT_ITEMSTORERECOMMENDTITLE = 91;
  public static final int LAYOUT_ITEMSTORESCANTITLE = 92;
  public static final int LAYOUT_ITEMSTORESTAGGERED = 93;
  public static final int LAYOUT_ITEMUSERADDRESS = 94;
  public static final int LAYOUT_ITEMUSERADDRESSADD = 95;
  public static final int LAYOUT_ITEMVIPORDEREQUITYSELECT = 96;
  public static final int LAYOUT_ITEMWALLETRECORD = 97;
  public static final int LAYOUT_ITEMWALLETRECORDTIME = 98;
  public static final int LAYOUT_LAYOUTEMPTY = 99;
  /**
   * Id 100 is the highest, and (100 - 1) / 50 = 1 keeps it in the second block. An id of 101 would
   * give block 2, which the switch in getDataBinder has no case for. Such a layout would come back
   * as null even with a correct tag unless a third group method and a matching case were added.
   */
  public static final int LAYOUT_LAYOUTFLOWSTICKYHEAD = 100;

  /**
   * Keyed by the platform layout resource id and valued by the local id above. The initial
   * capacity of 100 matches the 100 entries put in the static block. Reading a missing key returns
   * 0, which is the value getDataBinder tests against.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(100);

  static {
    // Each R.layout id gets the local constant with the same layout name, and SparseIntArray.put
    // replaces the value on a repeated key, so each key keeps one local id. Adding a layout needs
    // four matching edits: a new constant, a put here, a case in the group method that its id
    // falls in, and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog, LAYOUT_DIALOG);
    // Resource ids need not be small or consecutive. SparseIntArray keeps its keys sorted and
    // finds them by binary search, so any int id works as a key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad_main, LAYOUT_DIALOGADMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert, LAYOUT_DIALOGALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_asset_safe_description, LAYOUT_DIALOGASSETSAFEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_store, LAYOUT_DIALOGCONFIRMSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_experience_card_store_select, LAYOUT_DIALOGEXPERIENCECARDSTORESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_experience_number_picker, LAYOUT_DIALOGEXPERIENCENUMBERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_refund_rule, LAYOUT_DIALOGREFUNDRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_address, LAYOUT_DIALOGSELECTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_store_scan, LAYOUT_DIALOGSTORESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_toast, LAYOUT_DIALOGTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_verify_code, LAYOUT_DIALOGVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_window_ad, LAYOUT_DIALOGWINDOWAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bank_card, LAYOUT_ITEMBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_ad_100h, LAYOUT_ITEMBANNERAD100H);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card, LAYOUT_ITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_buy_need_know, LAYOUT_ITEMCARDBUYNEEDKNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_detail_record, LAYOUT_ITEMCARDDETAILRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_details_bottom, LAYOUT_ITEMCARDDETAILSBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_details_header, LAYOUT_ITEMCARDDETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_details_price, LAYOUT_ITEMCARDDETAILSPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_details_privilege, LAYOUT_ITEMCARDDETAILSPRIVILEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_flow_details, LAYOUT_ITEMCARDFLOWDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_member_account, LAYOUT_ITEMCARDMEMBERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city, LAYOUT_ITEMCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_location, LAYOUT_ITEMCITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_recommend, LAYOUT_ITEMCITYRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_recommend_title, LAYOUT_ITEMCITYRECOMMENDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_price_select, LAYOUT_ITEMDIALOGPRICESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discovery_banner, LAYOUT_ITEMDISCOVERYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discovery_channel, LAYOUT_ITEMDISCOVERYCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discovery_channel_pop, LAYOUT_ITEMDISCOVERYCHANNELPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discovery_order_type, LAYOUT_ITEMDISCOVERYORDERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discovery_picture, LAYOUT_ITEMDISCOVERYPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_experience_card_store_select, LAYOUT_ITEMEXPERIENCECARDSTORESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_experience_card_use_details, LAYOUT_ITEMEXPERIENCECARDUSEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_search, LAYOUT_ITEMHISTORYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_all_categories, LAYOUT_ITEMHOMEALLCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_all_categories_title, LAYOUT_ITEMHOMEALLCATEGORIESTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_card_menu, LAYOUT_ITEMHOMECARDMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_card_vip, LAYOUT_ITEMHOMECARDVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_card_window_text, LAYOUT_ITEMHOMECARDWINDOWTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_main_banner, LAYOUT_ITEMHOMEMAINBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_main_card, LAYOUT_ITEMHOMEMAINCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_main_recommend, LAYOUT_ITEMHOMEMAINRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_main_recommend_title, LAYOUT_ITEMHOMEMAINRECOMMENDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_main_store, LAYOUT_ITEMHOMEMAINSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_main_store_recycler, LAYOUT_ITEMHOMEMAINSTORERECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_main_type, LAYOUT_ITEMHOMEMAINTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invalid_card, LAYOUT_ITEMINVALIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kt_header, LAYOUT_ITEMKTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kt_line, LAYOUT_ITEMKTLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kt_preview, LAYOUT_ITEMKTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kt_preview_children, LAYOUT_ITEMKTPREVIEWCHILDREN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kt_tab, LAYOUT_ITEMKTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kt_title, LAYOUT_ITEMKTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kt_zero, LAYOUT_ITEMKTZERO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merchant_details, LAYOUT_ITEMMERCHANTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merchant_other_store, LAYOUT_ITEMMERCHANTOTHERSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merchant_store, LAYOUT_ITEMMERCHANTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merchant_store_img, LAYOUT_ITEMMERCHANTSTOREIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merchant_title, LAYOUT_ITEMMERCHANTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merchant_vip_card, LAYOUT_ITEMMERCHANTVIPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_home_fish_head, LAYOUT_ITEMNEWHOMEFISHHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_home_kingkong, LAYOUT_ITEMNEWHOMEKINGKONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_home_kingkong_child, LAYOUT_ITEMNEWHOMEKINGKONGCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_home_magic, LAYOUT_ITEMNEWHOMEMAGIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_home_pager, LAYOUT_ITEMNEWHOMEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_home_type_tab, LAYOUT_ITEMNEWHOMETYPETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_merchant_details, LAYOUT_ITEMNEWMERCHANTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_success_ad, LAYOUT_ITEMPAYSUCCESSAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_success_card, LAYOUT_ITEMPAYSUCCESSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_success_header, LAYOUT_ITEMPAYSUCCESSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_success_header_refund, LAYOUT_ITEMPAYSUCCESSHEADERREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_way_card, LAYOUT_ITEMPAYWAYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_ad_image, LAYOUT_ITEMRECOMMENDADIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_banner, LAYOUT_ITEMRECOMMENDBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_banner_image, LAYOUT_ITEMRECOMMENDBANNERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refund_record, LAYOUT_ITEMREFUNDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_request_refund_reason, LAYOUT_ITEMREQUESTREFUNDREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_store, LAYOUT_ITEMSEARCHRESULTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_bank_card_for_experience, LAYOUT_ITEMSELECTBANKCARDFOREXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_card_details, LAYOUT_ITEMSTORECARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_card_title, LAYOUT_ITEMSTORECARDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_collection, LAYOUT_ITEMSTORECOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_cursor, LAYOUT_ITEMSTORECURSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_description, LAYOUT_ITEMSTOREDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_flow_child, LAYOUT_ITEMSTOREFLOWCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_list, LAYOUT_ITEMSTORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_recommend_title, LAYOUT_ITEMSTORERECOMMENDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_scan_title, LAYOUT_ITEMSTORESCANTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_staggered, LAYOUT_ITEMSTORESTAGGERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_address, LAYOUT_ITEMUSERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_address_add, LAYOUT_ITEMUSERADDRESSADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_order_equity_select, LAYOUT_ITEMVIPORDEREQUITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_record, LAYOUT_ITEMWALLETRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_record_time, LAYOUT_ITEMWALLETRECORDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_flow_sticky_head, LAYOUT_LAYOUTFLOWSTICKYHEAD);
  }

  /**
   * Builds the binding for one inflated root view in three steps. It maps the resource id to a
   * local id, null-checks the view tag, and then uses the block number (local id - 1) / 50 to
   * choose a group method that compares the tag and calls the binding constructor. For example,
   * R.layout.item_kt_tab maps to 55, and (55 - 1) / 50 = 1, so createBinderGroupTwo is called; it
   * returns an ItemKtTabBindingImpl if the tag is "layout/item_kt_tab_0". A layout missing from
   * the table returns null, while a known layout with a missing or wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A resource id that was never put in the table yields 0 here rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Present entries are always between 1 and 100, so a value above 0 separates known layouts
    // from the 0 default.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of other layouts can have no tag at all
      // without failing here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag fails here with a RuntimeException, before
        // either group method runs. A tag that is present but different fails later, inside the
        // group method, with IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per factory method
      int id = (localizedLayoutId-1)/50;
      // Integer division puts 1 to 50 in block 0 and 51 to 100 in block 1. For example, 50 gives
      // 49 / 50 = 0 and 51 gives 50 / 50 = 1. There is no default branch, so any other block
      // number drops through to the null return below.
      switch(id) {
        case 0: {
          // The tag already read above is passed along, so the group method compares that value
          // instead of reading the view again.
          return createBinderGroupOne(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBinderGroupTwo(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for any layout id absent from INTERNAL_LAYOUT_ID_LOOKUP, and for a block number that
    // has no case.
    return null;
  }

  /**
   * Maps a tag string such as "layout/item_card_0" back to its R.layout id by exact string match
   * in InnerLayoutIdLookup. It returns 0 both for a null tag and for any tag not in the table, so
   * 0 serves as the not-found value.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get with a null key would simply return null when no null key is stored, so this
    // check only skips a lookup that cannot succeed.
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for any tag that is not one of the 100 stored keys; for example,
    // "layout/item_card_1" finds nothing, since only the _0 forms are stored.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal stays an Integer until after the null test, because unboxing a null Integer straight
    // into the int return would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for bindings built from several root views. For a null or empty array, and for any
   * layout not in INTERNAL_LAYOUT_ID_LOOKUP, it returns null at once. For a known layout it still
   * requires a tag on the first view and throws if that tag is null, then returns null, since none
   * of the 100 layouts here is constructed from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Tested before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-local lookup as the single-view overload; a result of 0 means the layout is
    // unknown and skips the tag check.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      // Only the first view's tag is examined; the tags on the remaining views in the array are
      // never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Constructs bindings for local ids 1 to 50, which cover the dialog layouts and the item layouts
   * up to item_invalid_card. Every case follows one pattern: compare the tag with the single
   * string accepted for that layout and call the matching constructor, or else throw
   * IllegalArgumentException naming the layout and the tag received. Because each case either
   * returns or throws, the final return is reached only for an id outside 1 to 50.
   */
  private final ViewDataBinding createBinderGroupOne(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // The cases use the constants, so changing a constant's value moves its case along with it.
    // But if the new value crosses the 50 boundary, getDataBinder routes it to the other group
    // method, which has no case for it, and the result becomes null.
    switch(localizedLayoutId) {
      // Example trace: R.layout.dialog maps to 1, and (1 - 1) / 50 = 0, so getDataBinder reaches
      // this case through block 0.
      case  LAYOUT_DIALOG: {
        // equals is called on the literal, so the comparison is an exact, case-sensitive String
        // match, and any tag that is not a String compares false.
        if ("layout/dialog_0".equals(tag)) {
          return new DialogBindingImpl(bindingComponent, view);
        }
        // A known layout with an unexpected tag is treated as an error rather than returned as
        // null. String concatenation renders the received tag through its toString, so the message
        // shows the value that was actually found.
        throw new IllegalArgumentException("The tag for dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADMAIN: {
        if ("layout/dialog_ad_main_0".equals(tag)) {
          return new DialogAdMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ad_main is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGALERT: {
        if ("layout/dialog_alert_0".equals(tag)) {
          return new DialogAlertBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGASSETSAFEDESCRIPTION: {
        if ("layout/dialog_asset_safe_description_0".equals(tag)) {
          return new DialogAssetSafeDescriptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_asset_safe_description is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMSTORE: {
        if ("layout/dialog_confirm_store_0".equals(tag)) {
          return new DialogConfirmStoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_store is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXPERIENCECARDSTORESELECT: {
        if ("layout/dialog_experience_card_store_select_0".equals(tag)) {
          return new DialogExperienceCardStoreSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_experience_card_store_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXPERIENCENUMBERPICKER: {
        if ("layout/dialog_experience_number_picker_0".equals(tag)) {
          return new DialogExperienceNumberPickerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_experience_number_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREFUNDRULE: {
        if ("layout/dialog_refund_rule_0".equals(tag)) {
          return new DialogRefundRuleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_refund_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTADDRESS: {
        if ("layout/dialog_select_address_0".equals(tag)) {
          return new DialogSelectAddressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_address is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTORESCAN: {
        if ("layout/dialog_store_scan_0".equals(tag)) {
          return new DialogStoreScanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_store_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTOAST: {
        if ("layout/dialog_toast_0".equals(tag)) {
          return new DialogToastBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_toast is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVERIFYCODE: {
        if ("layout/dialog_verify_code_0".equals(tag)) {
          return new DialogVerifyCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_verify_code is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWINDOWAD: {
        if ("layout/dialog_window_ad_0".equals(tag)) {
          return new DialogWindowAdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_window_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANKCARD: {
        if ("layout/item_bank_card_0".equals(tag)) {
          return new ItemBankCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bank_card is invalid. Received: " + tag);
      }
      // The accepted tag is the layout name, digits included, placed between "layout/" and "_0". A
      // tag with any other suffix does not match and throws below.
      case  LAYOUT_ITEMBANNERAD100H: {
        if ("layout/item_banner_ad_100h_0".equals(tag)) {
          return new ItemBannerAd100hBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_ad_100h is invalid. Received: " + tag);
      }
      // item_card and item_card_buy_need_know are separate cases with separate tags. Because
      // equals compares whole strings, the shorter name never matches the longer tag.
      case  LAYOUT_ITEMCARD: {
        if ("layout/item_card_0".equals(tag)) {
          return new ItemCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDBUYNEEDKNOW: {
        if ("layout/item_card_buy_need_know_0".equals(tag)) {
          return new ItemCardBuyNeedKnowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_card_buy_need_know is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDDETAILRECORD: {
        if ("layout/item_card_detail_record_0".equals(tag)) {
          return new ItemCardDetailRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_card_detail_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDDETAILSBOTTOM: {
        if ("layout/item_card_details_bottom_0".equals(tag)) {
          return new ItemCardDetailsBottomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_card_details_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDDETAILSHEADER: {
        if ("layout/item_card_details_header_0".equals(tag)) {
          return new ItemCardDetailsHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_card_details_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDDETAILSPRICE: {
        if ("layout/item_card_details_price_0".equals(tag)) {
          return new ItemCardDetailsPriceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_card_details_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDDETAILSPRIVILEGE: {
        if ("layout/item_card_details_privilege_0".equals(tag)) {
          return new ItemCardDetailsPrivilegeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_card_details_privilege is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDFLOWDETAILS: {
        if ("layout/item_card_flow_details_0".equals(tag)) {
          return new ItemCardFlowDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_card_flow_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDMEMBERACCOUNT: {
        if ("layout/item_card_member_account_0".equals(tag)) {
          return new ItemCardMemberAccountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_card_member_account is invalid. Received: " + tag);
      }
      // The four city layouts take ids 25 to 28, all inside this first block.
      case  LAYOUT_ITEMCITY: {
        if ("layout/item_city_0".equals(tag)) {
          return new ItemCityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCITYLOCATION: {
        if ("layout/item_city_location_0".equals(tag)) {
          return new ItemCityLocationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_city_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCITYRECOMMEND: {
        if ("layout/item_city_recommend_0".equals(tag)) {
          return new ItemCityRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_city_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCITYRECOMMENDTITLE: {
        if ("layout/item_city_recommend_title_0".equals(tag)) {
          return new ItemCityRecommendTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_city_recommend_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIALOGPRICESELECT: {
        if ("layout/item_dialog_price_select_0".equals(tag)) {
          return new ItemDialogPriceSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_price_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISCOVERYBANNER: {
        if ("layout/item_discovery_banner_0".equals(tag)) {
          return new ItemDiscoveryBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discovery_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISCOVERYCHANNEL: {
        if ("layout/item_discovery_channel_0".equals(tag)) {
          return new ItemDiscoveryChannelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discovery_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISCOVERYCHANNELPOP: {
        if ("layout/item_discovery_channel_pop_0".equals(tag)) {
          return new ItemDiscoveryChannelPopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discovery_channel_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISCOVERYORDERTYPE: {
        if ("layout/item_discovery_order_type_0".equals(tag)) {
          return new ItemDiscoveryOrderTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discovery_order_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISCOVERYPICTURE: {
        if ("layout/item_discovery_picture_0".equals(tag)) {
          return new ItemDiscoveryPictureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discovery_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPERIENCECARDSTORESELECT: {
        if ("layout/item_experience_card_store_select_0".equals(tag)) {
          return new ItemExperienceCardStoreSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_experience_card_store_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPERIENCECARDUSEDETAILS: {
        if ("layout/item_experience_card_use_details_0".equals(tag)) {
          return new ItemExperienceCardUseDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_experience_card_use_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYSEARCH: {
        if ("layout/item_history_search_0".equals(tag)) {
          return new ItemHistorySearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_history_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEALLCATEGORIES: {
        if ("layout/item_home_all_categories_0".equals(tag)) {
          return new ItemHomeAllCategoriesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_all_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEALLCATEGORIESTITLE: {
        if ("layout/item_home_all_categories_title_0".equals(tag)) {
          return new ItemHomeAllCategoriesTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_all_categories_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECARDMENU: {
        if ("layout/item_home_card_menu_0".equals(tag)) {
          return new ItemHomeCardMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_card_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECARDVIP: {
        if ("layout/item_home_card_vip_0".equals(tag)) {
          return new ItemHomeCardVipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_card_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECARDWINDOWTEXT: {
        if ("layout/item_home_card_window_text_0".equals(tag)) {
          return new ItemHomeCardWindowTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_card_window_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEMAINBANNER: {
        if ("layout/item_home_main_banner_0".equals(tag)) {
          return new ItemHomeMainBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_main_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEMAINCARD: {
        if ("layout/item_home_main_card_0".equals(tag)) {
          return new ItemHomeMainCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_main_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEMAINRECOMMEND: {
        if ("layout/item_home_main_recommend_0".equals(tag)) {
          return new ItemHomeMainRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_main_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEMAINRECOMMENDTITLE: {
        if ("layout/item_home_main_recommend_title_0".equals(tag)) {
          return new ItemHomeMainRecommendTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_main_recommend_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEMAINSTORE: {
        if ("layout/item_home_main_store_0".equals(tag)) {
          return new ItemHomeMainStoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_main_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEMAINSTORERECYCLER: {
        if ("layout/item_home_main_store_recycler_0".equals(tag)) {
          return new ItemHomeMainStoreRecyclerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_main_store_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEMAINTYPE: {
        if ("layout/item_home_main_type_0".equals(tag)) {
          return new ItemHomeMainTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_main_type is invalid. Received: " + tag);
      }
      // Id 50 is the last case in this block; the next layout, item_kt_header with id 51, is built
      // in createBinderGroupTwo.
      case  LAYOUT_ITEMINVALIDCARD: {
        if ("layout/item_invalid_card_0".equals(tag)) {
          return new ItemInvalidCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_invalid_card is invalid. Received: " + tag);
      }
    }
    // Only reached when localizedLayoutId is outside 1 to 50, which getDataBinder never passes to
    // this method.
    return null;
  }

  /**
   * Counterpart of createBinderGroupOne for local ids 51 to 100, running from item_kt_header to
   * layout_flow_sticky_head. Every case uses the same pattern: compare the tag, then construct the
   * binding or throw.
   */
  private final ViewDataBinding createBinderGroupTwo(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Example trace: R.layout.item_kt_header maps to 51, and (51 - 1) / 50 = 1, so this is the
      // lowest id the second block receives.
      case  LAYOUT_ITEMKTHEADER: {
        if ("layout/item_kt_header_0".equals(tag)) {
          return new ItemKtHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_kt_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKTLINE: {
        if ("layout/item_kt_line_0".equals(tag)) {
          return new ItemKtLineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_kt_line is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKTPREVIEW: {
        if ("layout/item_kt_preview_0".equals(tag)) {
          return new ItemKtPreviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_kt_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKTPREVIEWCHILDREN: {
        if ("layout/item_kt_preview_children_0".equals(tag)) {
          return new ItemKtPreviewChildrenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_kt_preview_children is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKTTAB: {
        if ("layout/item_kt_tab_0".equals(tag)) {
          return new ItemKtTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_kt_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKTTITLE: {
        if ("layout/item_kt_title_0".equals(tag)) {
          return new ItemKtTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_kt_title is invalid. Received: " + tag);
      }
      // A null tag never reaches this or any other case, because getDataBinder throws first. Only
      // a non-null tag that differs from "layout/item_kt_zero_0" leads to the exception below.
      case  LAYOUT_ITEMKTZERO: {
        if ("layout/item_kt_zero_0".equals(tag)) {
          return new ItemKtZeroBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_kt_zero is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMERCHANTDETAILS: {
        if ("layout/item_merchant_details_0".equals(tag)) {
          return new ItemMerchantDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_merchant_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMERCHANTOTHERSTORE: {
        if ("layout/item_merchant_other_store_0".equals(tag)) {
          return new ItemMerchantOtherStoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_merchant_other_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMERCHANTSTORE: {
        if ("layout/item_merchant_store_0".equals(tag)) {
          return new ItemMerchantStoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_merchant_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMERCHANTSTOREIMG: {
        if ("layout/item_merchant_store_img_0".equals(tag)) {
          return new ItemMerchantStoreImgBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_merchant_store_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMERCHANTTITLE: {
        if ("layout/item_merchant_title_0".equals(tag)) {
          return new ItemMerchantTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_merchant_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMERCHANTVIPCARD: {
        if ("layout/item_merchant_vip_card_0".equals(tag)) {
          return new ItemMerchantVipCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_merchant_vip_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGE: {
        if ("layout/item_message_0".equals(tag)) {
          return new ItemMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWHOMEFISHHEAD: {
        if ("layout/item_new_home_fish_head_0".equals(tag)) {
          return new ItemNewHomeFishHeadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_new_home_fish_head is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWHOMEKINGKONG: {
        if ("layout/item_new_home_kingkong_0".equals(tag)) {
          return new ItemNewHomeKingkongBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_new_home_kingkong is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWHOMEKINGKONGCHILD: {
        if ("layout/item_new_home_kingkong_child_0".equals(tag)) {
          return new ItemNewHomeKingkongChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_new_home_kingkong_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWHOMEMAGIC: {
        if ("layout/item_new_home_magic_0".equals(tag)) {
          return new ItemNewHomeMagicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_new_home_magic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWHOMEPAGER: {
        if ("layout/item_new_home_pager_0".equals(tag)) {
          return new ItemNewHomePagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_new_home_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWHOMETYPETAB: {
        if ("layout/item_new_home_type_tab_0".equals(tag)) {
          return new ItemNewHomeTypeTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_new_home_type_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWMERCHANTDETAILS: {
        if ("layout/item_new_merchant_details_0".equals(tag)) {
          return new ItemNewMerchantDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_new_merchant_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYSUCCESSAD: {
        if ("layout/item_pay_success_ad_0".equals(tag)) {
          return new ItemPaySuccessAdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_success_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYSUCCESSCARD: {
        if ("layout/item_pay_success_card_0".equals(tag)) {
          return new ItemPaySuccessCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_success_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYSUCCESSHEADER: {
        if ("layout/item_pay_success_header_0".equals(tag)) {
          return new ItemPaySuccessHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_success_header is invalid. Received: " + tag);
      }
      // item_pay_success_header and item_pay_success_header_refund have distinct constants (74 and
      // 75) and distinct tags, so each tag selects only its own binding class.
      case  LAYOUT_ITEMPAYSUCCESSHEADERREFUND: {
        if ("layout/item_pay_success_header_refund_0".equals(tag)) {
          return new ItemPaySuccessHeaderRefundBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_success_header_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYWAYCARD: {
        if ("layout/item_pay_way_card_0".equals(tag)) {
          return new ItemPayWayCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_way_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMENDADIMAGE: {
        if ("layout/item_recommend_ad_image_0".equals(tag)) {
          return new ItemRecommendAdImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_ad_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMENDBANNER: {
        if ("layout/item_recommend_banner_0".equals(tag)) {
          return new ItemRecommendBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMENDBANNERIMAGE: {
        if ("layout/item_recommend_banner_image_0".equals(tag)) {
          return new ItemRecommendBannerImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_banner_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREFUNDRECORD: {
        if ("layout/item_refund_record_0".equals(tag)) {
          return new ItemRefundRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_refund_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREQUESTREFUNDREASON: {
        if ("layout/item_request_refund_reason_0".equals(tag)) {
          return new ItemRequestRefundReasonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_request_refund_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTSTORE: {
        if ("layout/item_search_result_store_0".equals(tag)) {
          return new ItemSearchResultStoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTBANKCARDFOREXPERIENCE: {
        if ("layout/item_select_bank_card_for_experience_0".equals(tag)) {
          return new ItemSelectBankCardForExperienceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_bank_card_for_experience is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTORECARDDETAILS: {
        if ("layout/item_store_card_details_0".equals(tag)) {
          return new ItemStoreCardDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_store_card_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTORECARDTITLE: {
        if ("layout/item_store_card_title_0".equals(tag)) {
          return new ItemStoreCardTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_store_card_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTORECOLLECTION: {
        if ("layout/item_store_collection_0".equals(tag)) {
          return new ItemStoreCollectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_store_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTORECURSOR: {
        if ("layout/item_store_cursor_0".equals(tag)) {
          return new ItemStoreCursorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_store_cursor is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTOREDESCRIPTION: {
        if ("layout/item_store_description_0".equals(tag)) {
          return new ItemStoreDescriptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_store_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTOREFLOWCHILD: {
        if ("layout/item_store_flow_child_0".equals(tag)) {
          return new ItemStoreFlowChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_store_flow_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTORELIST: {
        if ("layout/item_store_list_0".equals(tag)) {
          return new ItemStoreListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_store_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTORERECOMMENDTITLE: {
        if ("layout/item_store_recommend_title_0".equals(tag)) {
          return new ItemStoreRecommendTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_store_recommend_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTORESCANTITLE: {
        if ("layout/item_store_scan_title_0".equals(tag)) {
          return new ItemStoreScanTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_store_scan_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTORESTAGGERED: {
        if ("layout/item_store_staggered_0".equals(tag)) {
          return new ItemStoreStaggeredBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_store_staggered is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERADDRESS: {
        if ("layout/item_user_address_0".equals(tag)) {
          return new ItemUserAddressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_address is invalid. Received: " + tag);
      }
      // The match is exact, so "layout/item_user_address_0" is accepted only by the
      // item_user_address case above and fails here, even though both names begin the same way.
      case  LAYOUT_ITEMUSERADDRESSADD: {
        if ("layout/item_user_address_add_0".equals(tag)) {
          return new ItemUserAddressAddBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_address_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPORDEREQUITYSELECT: {
        if ("layout/item_vip_order_equity_select_0".equals(tag)) {
          return new ItemVipOrderEquitySelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_order_equity_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWALLETRECORD: {
        if ("layout/item_wallet_record_0".equals(tag)) {
          return new ItemWalletRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_wallet_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWALLETRECORDTIME: {
        if ("layout/item_wallet_record_time_0".equals(tag)) {
          return new ItemWalletRecordTimeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_wallet_record_time is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTY: {
        if ("layout/layout_empty_0".equals(tag)) {
          return new LayoutEmptyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
      }
      // Id 100 is the highest local id and the last case; (100 - 1) / 50 = 1 routes it here.
      case  LAYOUT_LAYOUTFLOWSTICKYHEAD: {
        if ("layout/layout_flow_sticky_head_0".equals(tag)) {
          return new LayoutFlowStickyHeadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_flow_sticky_head is invalid. Received: " + tag);
      }
    }
    // Only reached for ids outside 51 to 100.
    return null;
  }

  /**
   * Returns the name stored for a binding-variable id. InnerBrLookup holds only the entry 0 to
   * "_all", so 0 yields "_all" and every other id yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No range check is needed here, because SparseArray.get returns null for any absent key,
    // negative ones included.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on. The two are built fresh on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 leaves room for one more than the two mappers added below. The returned
    // list keeps them in the order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // This DataBinderMapperImpl is the class imported from
    // androidx.databinding.library.baseAdapters. The class on the next line with the same simple
    // name is a different class from another package, which is why that one is written with its
    // full package name.
    result.add(new DataBinderMapperImpl());
    result.add(new dog.abcd.nicedialog.DataBinderMapperImpl());
    // A new ArrayList is returned on each call, so a caller that adds to or removes from it does
    // not affect later calls.
    return result;
  }

  /**
   * Table read by convertBrIdToString. As a separate nested class it has its own static
   * initialiser, which runs when the class is first used rather than when the outer class is
   * loaded.
   */
  public static class InnerBrLookup {
    /**
     * A capacity of 1 fits the single entry put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only binding-variable id that is given a name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse table for getLayoutId, mapping tag strings to R.layout ids. Its 100 keys are the same
   * strings the two group methods accept, and each one maps to the R.layout id that
   * INTERNAL_LAYOUT_ID_LOOKUP ties to the constant of that layout. A tag read from a view
   * therefore maps back to the resource id getDataBinder expects, and changing a tag in one place
   * but not the other breaks that round trip.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, an initial capacity of 100 becomes a table of
     * 128 buckets with a resize threshold of 96. The 100 puts below therefore cause exactly one
     * resize, on the 97th entry, while the class is being initialised.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(100);

    static {
      // Keys have the form "layout/" plus the layout name plus "_0", the same strings matched in
      // createBinderGroupOne and createBinderGroupTwo. HashMap.put on a repeated key would keep
      // only the last value.
      sKeys.put("layout/dialog_0", R.layout.dialog);
      sKeys.put("layout/dialog_ad_main_0", R.layout.dialog_ad_main);
      sKeys.put("layout/dialog_alert_0", R.layout.dialog_alert);
      sKeys.put("layout/dialog_asset_safe_description_0", R.layout.dialog_asset_safe_description);
      sKeys.put("layout/dialog_confirm_store_0", R.layout.dialog_confirm_store);
      sKeys.put("layout/dialog_experience_card_store_select_0", R.layout.dialog_experience_card_store_select);
      sKeys.put("layout/dialog_experience_number_picker_0", R.layout.dialog_experience_number_picker);
      sKeys.put("layout/dialog_refund_rule_0", R.layout.dialog_refund_rule);
      sKeys.put("layout/dialog_select_address_0", R.layout.dialog_select_address);
      sKeys.put("layout/dialog_store_scan_0", R.layout.dialog_store_scan);
      sKeys.put("layout/dialog_toast_0", R.layout.dialog_toast);
      sKeys.put("layout/dialog_verify_code_0", R.layout.dialog_verify_code);
      sKeys.put("layout/dialog_window_ad_0", R.layout.dialog_window_ad);
      sKeys.put("layout/item_bank_card_0", R.layout.item_bank_card);
      sKeys.put("layout/item_banner_ad_100h_0", R.layout.item_banner_ad_100h);
      sKeys.put("layout/item_card_0", R.layout.item_card);
      sKeys.put("layout/item_card_buy_need_know_0", R.layout.item_card_buy_need_know);
      sKeys.put("layout/item_card_detail_record_0", R.layout.item_card_detail_record);
      sKeys.put("layout/item_card_details_bottom_0", R.layout.item_card_details_bottom);
      sKeys.put("layout/item_card_details_header_0", R.layout.item_card_details_header);
      sKeys.put("layout/item_card_details_price_0", R.layout.item_card_details_price);
      sKeys.put("layout/item_card_details_privilege_0", R.layout.item_card_details_privilege);
      sKeys.put("layout/item_card_flow_details_0", R.layout.item_card_flow_details);
      sKeys.put("layout/item_card_member_account_0", R.layout.item_card_member_account);
      sKeys.put("layout/item_city_0", R.layout.item_city);
      sKeys.put("layout/item_city_location_0", R.layout.item_city_location);
      sKeys.put("layout/item_city_recommend_0", R.layout.item_city_recommend);
      sKeys.put("layout/item_city_recommend_title_0", R.layout.item_city_recommend_title);
      sKeys.put("layout/item_dialog_price_select_0", R.layout.item_dialog_price_select);
      sKeys.put("layout/item_discovery_banner_0", R.layout.item_discovery_banner);
      sKeys.put("layout/item_discovery_channel_0", R.layout.item_discovery_channel);
      sKeys.put("layout/item_discovery_channel_pop_0", R.layout.item_discovery_channel_pop);
      sKeys.put("layout/item_discovery_order_type_0", R.layout.item_discovery_order_type);
      sKeys.put("layout/item_discovery_picture_0", R.layout.item_discovery_picture);
      sKeys.put("layout/item_experience_card_store_select_0", R.layout.item_experience_card_store_select);
      sKeys.put("layout/item_experience_card_use_details_0", R.layout.item_experience_card_use_details);
      sKeys.put("layout/item_history_search_0", R.layout.item_history_search);
      sKeys.put("layout/item_home_all_categories_0", R.layout.item_home_all_categories);
      sKeys.put("layout/item_home_all_categories_title_0", R.layout.item_home_all_categories_title);
      sKeys.put("layout/item_home_card_menu_0", R.layout.item_home_card_menu);
      sKeys.put("layout/item_home_card_vip_0", R.layout.item_home_card_vip);
      sKeys.put("layout/item_home_card_window_text_0", R.layout.item_home_card_window_text);
      sKeys.put("layout/item_home_main_banner_0", R.layout.item_home_main_banner);
      sKeys.put("layout/item_home_main_card_0", R.layout.item_home_main_card);
      sKeys.put("layout/item_home_main_recommend_0", R.layout.item_home_main_recommend);
      sKeys.put("layout/item_home_main_recommend_title_0", R.layout.item_home_main_recommend_title);
      sKeys.put("layout/item_home_main_store_0", R.layout.item_home_main_store);
      sKeys.put("layout/item_home_main_store_recycler_0", R.layout.item_home_main_store_recycler);
      sKeys.put("layout/item_home_main_type_0", R.layout.item_home_main_type);
      sKeys.put("layout/item_invalid_card_0", R.layout.item_invalid_card);
      // From here on, the entries belong to layouts with local ids 51 and up, which
      // createBinderGroupTwo builds. The HashMap itself keeps no ordering, so this order only aids
      // reading.
      sKeys.put("layout/item_kt_header_0", R.layout.item_kt_header);
      sKeys.put("layout/item_kt_line_0", R.layout.item_kt_line);
      sKeys.put("layout/item_kt_preview_0", R.layout.item_kt_preview);
      sKeys.put("layout/item_kt_preview_children_0", R.layout.item_kt_preview_children);
      sKeys.put("layout/item_kt_tab_0", R.layout.item_kt_tab);
      sKeys.put("layout/item_kt_title_0", R.layout.item_kt_title);
      sKeys.put("layout/item_kt_zero_0", R.layout.item_kt_zero);
      sKeys.put("layout/item_merchant_details_0", R.layout.item_merchant_details);
      sKeys.put("layout/item_merchant_other_store_0", R.layout.item_merchant_other_store);
      sKeys.put("layout/item_merchant_store_0", R.layout.item_merchant_store);
      sKeys.put("layout/item_merchant_store_img_0", R.layout.item_merchant_store_img);
      sKeys.put("layout/item_merchant_title_0", R.layout.item_merchant_title);
      sKeys.put("layout/item_merchant_vip_card_0", R.layout.item_merchant_vip_card);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_new_home_fish_head_0", R.layout.item_new_home_fish_head);
      sKeys.put("layout/item_new_home_kingkong_0", R.layout.item_new_home_kingkong);
      sKeys.put("layout/item_new_home_kingkong_child_0", R.layout.item_new_home_kingkong_child);
      sKeys.put("layout/item_new_home_magic_0", R.layout.item_new_home_magic);
      sKeys.put("layout/item_new_home_pager_0", R.layout.item_new_home_pager);
      sKeys.put("layout/item_new_home_type_tab_0", R.layout.item_new_home_type_tab);
      sKeys.put("layout/item_new_merchant_details_0", R.layout.item_new_merchant_details);
      sKeys.put("layout/item_pay_success_ad_0", R.layout.item_pay_success_ad);
      sKeys.put("layout/item_pay_success_card_0", R.layout.item_pay_success_card);
      sKeys.put("layout/item_pay_success_header_0", R.layout.item_pay_success_header);
      sKeys.put("layout/item_pay_success_header_refund_0", R.layout.item_pay_success_header_refund);
      sKeys.put("layout/item_pay_way_card_0", R.layout.item_pay_way_card);
      sKeys.put("layout/item_recommend_ad_image_0", R.layout.item_recommend_ad_image);
      sKeys.put("layout/item_recommend_banner_0", R.layout.item_recommend_banner);
      sKeys.put("layout/item_recommend_banner_image_0", R.layout.item_recommend_banner_image);
      sKeys.put("layout/item_refund_record_0", R.layout.item_refund_record);
      sKeys.put("layout/item_request_refund_reason_0", R.layout.item_request_refund_reason);
      sKeys.put("layout/item_search_result_store_0", R.layout.item_search_result_store);
      sKeys.put("layout/item_select_bank_card_for_experience_0", R.layout.item_select_bank_card_for_experience);
      sKeys.put("layout/item_store_card_details_0", R.layout.item_store_card_details);
      sKeys.put("layout/item_store_card_title_0", R.layout.item_store_card_title);
      sKeys.put("layout/item_store_collection_0", R.layout.item_store_collection);
      sKeys.put("layout/item_store_cursor_0", R.layout.item_store_cursor);
      sKeys.put("layout/item_store_description_0", R.layout.item_store_description);
      sKeys.put("layout/item_store_flow_child_0", R.layout.item_store_flow_child);
      sKeys.put("layout/item_store_list_0", R.layout.item_store_list);
      sKeys.put("layout/item_store_recommend_title_0", R.layout.item_store_recommend_title);
      sKeys.put("layout/item_store_scan_title_0", R.layout.item_store_scan_title);
      sKeys.put("layout/item_store_staggered_0", R.layout.item_store_staggered);
      sKeys.put("layout/item_user_address_0", R.layout.item_user_address);
      sKeys.put("layout/item_user_address_add_0", R.layout.item_user_address_add);
      sKeys.put("layout/item_vip_order_equity_select_0", R.layout.item_vip_order_equity_select);
      sKeys.put("layout/item_wallet_record_0", R.layout.item_wallet_record);
      sKeys.put("layout/item_wallet_record_time_0", R.layout.item_wallet_record_time);
      sKeys.put("layout/layout_empty_0", R.layout.layout_empty);
      // This is the last of the 100 entries. Keeping the count equal to the number of local ids
      // means that every layout getDataBinder can build also has its tag here.
      sKeys.put("layout/layout_flow_sticky_head_0", R.layout.layout_flow_sticky_head);
    }
  }
}
