package app.di.activity;

import cn.lanlarex.yfkb.utils.RefundCancelUtils;
import cn.lanlarex.yfkb.view.activity.MyStoredValueCardActivity;

import g.g_2;
import g.l.i_2;

import javax.inject.Provider;

public final class MyStoredValueCardActivityMembersInjector implements g_2<MyStoredValueCardActivity> {
  public final Provider<RefundCancelUtils> refundCancelUtilsProvider;

  public MyStoredValueCardActivityMembersInjector(
      Provider<RefundCancelUtils> refundCancelUtilsProvider) {
    this.refundCancelUtilsProvider = refundCancelUtilsProvider;
  }

  public static g_2<MyStoredValueCardActivity> create(
      Provider<RefundCancelUtils> refundCancelUtilsProvider) {
    return new MyStoredValueCardActivityMembersInjector(refundCancelUtilsProvider);
  }

  @Override
  public void a(MyStoredValueCardActivity instance) {
    injectRefundCancelUtils(instance, refundCancelUtilsProvider.get());
  }

  @i_2("cn.lanlarex.yfkb.view.activity.MyStoredValueCardActivity.refundCancelUtils")
  public static void injectRefundCancelUtils(
      MyStoredValueCardActivity instance, RefundCancelUtils refundCancelUtils) {
    instance.refundCancelUtils = refundCancelUtils;
  }
}
