/*
 * Supplies a RefundDetailsActivity with refundApi (a RefundService) and refundCancelUtils. Two
 * providers are held; injectMembers asks the refund provider first and assigns its value, then
 * asks the other and assigns that, each through its own static setter. Each setter writes one
 * field and keeps no state, so either may be called alone.
 */
package app.di.activity;

import api.RefundService;
import cn.lanlarex.yfkb.utils.RefundCancelUtils;
import cn.lanlarex.yfkb.view.activity.RefundDetailsActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RefundDetailsActivityMembersInjector implements MembersInjector<RefundDetailsActivity> {
  public final Provider<RefundService> refundApiProvider;

  public final Provider<RefundCancelUtils> refundCancelUtilsProvider;

  public RefundDetailsActivityMembersInjector(
      Provider<RefundService> refundApiProvider,
      Provider<RefundCancelUtils> refundCancelUtilsProvider) {
    this.refundApiProvider = refundApiProvider;
    this.refundCancelUtilsProvider = refundCancelUtilsProvider;
  }

  public static MembersInjector<RefundDetailsActivity> create(
      Provider<RefundService> refundApiProvider,
      Provider<RefundCancelUtils> refundCancelUtilsProvider) {
    return new RefundDetailsActivityMembersInjector(refundApiProvider, refundCancelUtilsProvider);
  }

  @Override
  public void injectMembers(RefundDetailsActivity instance) {
    // If this get throws, refundCancelUtils below is never injected.
    injectRefundApi(instance, refundApiProvider.get());
    injectRefundCancelUtils(instance, refundCancelUtilsProvider.get());
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.RefundDetailsActivity.refundApi")
  public static void injectRefundApi(RefundDetailsActivity instance, RefundService refundApi) {
    instance.refundApi = refundApi;
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.RefundDetailsActivity.refundCancelUtils")
  public static void injectRefundCancelUtils(
      RefundDetailsActivity instance, RefundCancelUtils refundCancelUtils) {
    // There is no null check, so a null from the provider is stored unchanged.
    instance.refundCancelUtils = refundCancelUtils;
  }
}
