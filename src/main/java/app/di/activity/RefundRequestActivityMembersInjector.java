package app.di.activity;

import api.RefundService;
import cn.lanlarex.yfkb.view.activity.RefundRequestActivity;

import g.g_2;
import g.l.i_2;

import javax.inject.Provider;

/**
 * Sets RefundRequestActivity.refundApi. The static injectRefundApi lets a caller assign the field
 * directly, without the provider.
 */
public final class RefundRequestActivityMembersInjector implements g_2<RefundRequestActivity> {
  public final Provider<RefundService> refundApiProvider;

  public RefundRequestActivityMembersInjector(Provider<RefundService> refundApiProvider) {
    this.refundApiProvider = refundApiProvider;
  }

  public static g_2<RefundRequestActivity> create(Provider<RefundService> refundApiProvider) {
    return new RefundRequestActivityMembersInjector(refundApiProvider);
  }

  @Override
  public void a(RefundRequestActivity instance) {
    injectRefundApi(instance, refundApiProvider.get());
  }

  @i_2("cn.lanlarex.yfkb.view.activity.RefundRequestActivity.refundApi")
  public static void injectRefundApi(
      RefundRequestActivity instance, RefundService refundApi) {
    // Overwrites any earlier value, null included.
    instance.refundApi = refundApi;
  }
}
