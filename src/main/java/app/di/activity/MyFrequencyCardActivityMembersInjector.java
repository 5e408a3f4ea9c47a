/*
 * Gives MyFrequencyCardActivity its refundCancelUtils. The constructor keeps the provider and
 * create is a typed factory over it; injectMembers reads one RefundCancelUtils per call and hands
 * it to the static setter, the only place here that writes the field.
 */
package app.di.activity;

import cn.lanlarex.yfkb.utils.RefundCancelUtils;
import cn.lanlarex.yfkb.view.activity.MyFrequencyCardActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyFrequencyCardActivityMembersInjector implements MembersInjector<MyFrequencyCardActivity> {
  public final Provider<RefundCancelUtils> refundCancelUtilsProvider;

  public MyFrequencyCardActivityMembersInjector(
      Provider<RefundCancelUtils> refundCancelUtilsProvider) {
    this.refundCancelUtilsProvider = refundCancelUtilsProvider;
  }

  public static MembersInjector<MyFrequencyCardActivity> create(
      Provider<RefundCancelUtils> refundCancelUtilsProvider) {
    return new MyFrequencyCardActivityMembersInjector(refundCancelUtilsProvider);
  }

  @Override
  public void injectMembers(MyFrequencyCardActivity instance) {
    // An exception from get propagates and leaves the field untouched.
    injectRefundCancelUtils(instance, refundCancelUtilsProvider.get());
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.MyFrequencyCardActivity.refundCancelUtils")
  public static void injectRefundCancelUtils(
      MyFrequencyCardActivity instance, RefundCancelUtils refundCancelUtils) {
    instance.refundCancelUtils = refundCancelUtils;
  }
}
