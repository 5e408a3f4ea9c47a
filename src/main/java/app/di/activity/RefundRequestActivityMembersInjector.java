/*
 * Injects a RefundService into RefundRequestActivity's refundApi. create wraps the provider in a
 * new injector, and injectMembers reads it once per call and delegates the write to
 * injectRefundApi.
 */
package app.di.activity;

import api.RefundService;
import cn.lanlarex.yfkb.view.activity.RefundRequestActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RefundRequestActivityMembersInjector implements MembersInjector<RefundRequestActivity> {
  public final Provider<RefundService> refundApiProvider;

  public RefundRequestActivityMembersInjector(Provider<RefundService> refundApiProvider) {
    this.refundApiProvider = refundApiProvider;
  }

  public static MembersInjector<RefundRequestActivity> create(Provider<RefundService> refundApiProvider) {
    return new RefundRequestActivityMembersInjector(refundApiProvider);
  }

  @Override
  public void injectMembers(RefundRequestActivity instance) {
    // An exception from get propagates and leaves refundApi untouched.
    injectRefundApi(instance, refundApiProvider.get());
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.RefundRequestActivity.refundApi")
  public static void injectRefundApi(
      RefundRequestActivity instance, RefundService refundApi) {
    // Stores whatever value arrives, null included.
    instance.refundApi = refundApi;
  }
}
