/*
 * Sets refundCancelUtils on a MyStoredValueCardActivity. The held provider is queried only inside
 * injectMembers, never at construction, so building the injector creates no RefundCancelUtils; the
 * value then goes through injectRefundCancelUtils.
 */
package app.di.activity;

import cn.lanlarex.yfkb.utils.RefundCancelUtils;
import cn.lanlarex.yfkb.view.activity.MyStoredValueCardActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyStoredValueCardActivityMembersInjector implements MembersInjector<MyStoredValueCardActivity> {
  public final Provider<RefundCancelUtils> refundCancelUtilsProvider;

  public MyStoredValueCardActivityMembersInjector(
      Provider<RefundCancelUtils> refundCancelUtilsProvider) {
    this.refundCancelUtilsProvider = refundCancelUtilsProvider;
  }

  public static MembersInjector<MyStoredValueCardActivity> create(
      Provider<RefundCancelUtils> refundCancelUtilsProvider) {
    return new MyStoredValueCardActivityMembersInjector(refundCancelUtilsProvider);
  }

  @Override
  public void injectMembers(MyStoredValueCardActivity instance) {
    injectRefundCancelUtils(instance, refundCancelUtilsProvider.get());
  }

  /**
   * The annotation string names the exact field written below and has to match it.
   */
  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.MyStoredValueCardActivity.refundCancelUtils")
  public static void injectRefundCancelUtils(
      MyStoredValueCardActivity instance, RefundCancelUtils refundCancelUtils) {
    // The target field must stay public for this cross-package assignment.
    instance.refundCancelUtils = refundCancelUtils;
  }
}
