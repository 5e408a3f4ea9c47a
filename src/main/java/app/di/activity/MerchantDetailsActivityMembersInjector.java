/*
 * Wires three dependencies into a MerchantDetailsActivity: refundCancelUtils, merchantApi (a
 * StoreService) and userApi (a MessageService). Each has its own provider, and the constructor and
 * create take them in the same order. injectMembers walks them in that order, calling get once per
 * provider and passing the value to a matching static setter. The setters touch only their own
 * field, so a caller can inject any one of them on its own.
 */
package app.di.activity;

import api.MessageService;
import api.StoreService;
import cn.lanlarex.yfkb.utils.RefundCancelUtils;
import cn.lanlarex.yfkb.view.activity.MerchantDetailsActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MerchantDetailsActivityMembersInjector implements MembersInjector<MerchantDetailsActivity> {
  public final Provider<RefundCancelUtils> refundCancelUtilsProvider;

  public final Provider<StoreService> merchantApiProvider;

  public final Provider<MessageService> userApiProvider;

  /**
   * Parameters keep the same order as the fields and as create.
   */
  public MerchantDetailsActivityMembersInjector(
      Provider<RefundCancelUtils> refundCancelUtilsProvider,
      Provider<StoreService> merchantApiProvider,
      Provider<MessageService> userApiProvider) {
    this.refundCancelUtilsProvider = refundCancelUtilsProvider;
    this.merchantApiProvider = merchantApiProvider;
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<MerchantDetailsActivity> create(
      Provider<RefundCancelUtils> refundCancelUtilsProvider,
      Provider<StoreService> merchantApiProvider,
      Provider<MessageService> userApiProvider) {
    return new MerchantDetailsActivityMembersInjector(
        refundCancelUtilsProvider, merchantApiProvider, userApiProvider);
  }

  @Override
  public void injectMembers(MerchantDetailsActivity instance) {
    // The order is refundCancelUtils, then merchantApi, then userApi; an exception from an earlier
    // provider leaves every later field unset.
    injectRefundCancelUtils(instance, refundCancelUtilsProvider.get());
    injectMerchantApi(instance, merchantApiProvider.get());
    injectUserApi(instance, userApiProvider.get());
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.MerchantDetailsActivity.refundCancelUtils")
  public static void injectRefundCancelUtils(
      MerchantDetailsActivity instance, RefundCancelUtils refundCancelUtils) {
    instance.refundCancelUtils = refundCancelUtils;
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.MerchantDetailsActivity.merchantApi")
  public static void injectMerchantApi(
      MerchantDetailsActivity instance, StoreService merchantApi) {
    instance.merchantApi = merchantApi;
  }

  /**
   * Writes whatever value is given, including null.
   */
  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.MerchantDetailsActivity.userApi")
  public static void injectUserApi(MerchantDetailsActivity instance, MessageService userApi) {
    instance.userApi = userApi;
  }
}
