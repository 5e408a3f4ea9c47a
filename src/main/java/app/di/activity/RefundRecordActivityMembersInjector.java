/*
 * Sets RefundRecordActivity.refundApi with a RefundService from the held provider, one get and one
 * assignment per injectMembers call.
 */
package app.di.activity;

import api.RefundService;
import cn.lanlarex.yfkb.view.activity.RefundRecordActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RefundRecordActivityMembersInjector implements MembersInjector<RefundRecordActivity> {
  public final Provider<RefundService> refundApiProvider;

  public RefundRecordActivityMembersInjector(Provider<RefundService> refundApiProvider) {
    this.refundApiProvider = refundApiProvider;
  }

  public static MembersInjector<RefundRecordActivity> create(Provider<RefundService> refundApiProvider) {
    return new RefundRecordActivityMembersInjector(refundApiProvider);
  }

  @Override
  public void injectMembers(RefundRecordActivity instance) {
    // Calling injectMembers again on the same activity fetches a new value and replaces the field.
    injectRefundApi(instance, refundApiProvider.get());
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.RefundRecordActivity.refundApi")
  public static void injectRefundApi(
      RefundRecordActivity instance, RefundService refundApi) {
    // The cross-package write requires the field to stay public.
    instance.refundApi = refundApi;
  }
}
