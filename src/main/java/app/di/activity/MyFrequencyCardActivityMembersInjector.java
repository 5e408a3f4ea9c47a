package app.di.activity;

import cn.lanlarex.yfkb.utils.RefundCancelUtils;
import cn.lanlarex.yfkb.view.activity.MyFrequencyCardActivity;

import g.g_2;
import g.l.i_2;

import javax.inject.Provider;

public final class MyFrequencyCardActivityMembersInjector implements g_2<MyFrequencyCardActivity> {
  public final Provider<RefundCancelUtils> refundCancelUtilsProvider;

  public MyFrequencyCardActivityMembersInjector(
      Provider<RefundCancelUtils> refundCancelUtilsProvider) {
    this.refundCancelUtilsProvider = refundCancelUtilsProvider;
  }

  public static g_2<MyFrequencyCardActivity> create(
      Provider<RefundCancelUtils> refundCancelUtilsProvider) {
    return new MyFrequencyCardActivityMembersInjector(refundCancelUtilsProvider);
  }

  @Override
  public void a(MyFrequencyCardActivity instance) {
    injectRefundCancelUtils(instance, refundCancelUtilsProvider.get());
  }

  @i_2("cn.lanlarex.yfkb.view.activity.MyFrequencyCardActivity.refundCancelUtils")
  public static void injectRefundCancelUtils(
      MyFrequencyCardActivity instance, RefundCancelUtils refundCancelUtils) {
    instance.refundCancelUtils = refundCancelUtils;
  }
}
