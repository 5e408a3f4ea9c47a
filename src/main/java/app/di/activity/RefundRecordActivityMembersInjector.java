package app.di.activity;

import api.RefundService;
import cn.lanlarex.yfkb.view.activity.RefundRecordActivity;

import g.g_2;
import g.l.i_2;

import javax.inject.Provider;

/**
 * Sets RefundRecordActivity.refundApi from a provider. The constructor and create store the
 * provider without checking it.
 */
public final class RefundRecordActivityMembersInjector implements g_2<RefundRecordActivity> {
  public final Provider<RefundService> refundApiProvider;

  public RefundRecordActivityMembersInjector(Provider<RefundService> refundApiProvider) {
    this.refundApiProvider = refundApiProvider;
  }

  public static g_2<RefundRecordActivity> create(Provider<RefundService> refundApiProvider) {
    return new RefundRecordActivityMembersInjector(refundApiProvider);
  }

  @Override
  public void a(RefundRecordActivity instance) {
    // A null provider fails here with a NullPointerException.
    injectRefundApi(instance, refundApiProvider.get());
  }

  @i_2("cn.lanlarex.yfkb.view.activity.RefundRecordActivity.refundApi")
  public static void injectRefundApi(
      RefundRecordActivity instance, RefundService refundApi) {
    instance.refundApi = refundApi;
  }
}
