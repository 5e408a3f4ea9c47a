/*
 * Gives a RefundConfirmActivity its RefundService under the field name refundApi. create builds
 * the injector from a provider, and each injectMembers call takes one RefundService from that
 * provider and routes it through injectRefundApi.
 */
package app.di.activity;

import api.RefundService;

import cn.lanlarex.yfkb.view.activity.RefundConfirmActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RefundConfirmActivityInjector implements MembersInjector<RefundConfirmActivity> {
  public final Provider<RefundService> refundApiProvider;

  public RefundConfirmActivityInjector(Provider<RefundService> refundApiProvider) {
    this.refundApiProvider = refundApiProvider;
  }

  public static MembersInjector<RefundConfirmActivity> create(Provider<RefundService> refundApiProvider) {
    return new RefundConfirmActivityInjector(refundApiProvider);
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.RefundConfirmActivity.refundApi")
  public static void injectRefundApi(RefundConfirmActivity instance, RefundService refundApi) {
    // The target is in another package, so refundApi must be public for this assignment to
    // compile.
    instance.refundApi = refundApi;
  }

  @Override
  public void injectMembers(RefundConfirmActivity instance) {
    injectRefundApi(instance, refundApiProvider.get());
  }
}
