package app.di.presenter;

import cn.lanlarex.yfkb.presenter.PayPresenter;
import cn.lanlarex.yfkb.utils.RefundCancelUtils;

import g.g_2;
import g.l.i_2;

import javax.inject.Provider;

/**
 * Sets PayPresenter's refundCancelUtils field from a provider. The field is written directly from
 * another package, so it must stay public.
 */
public final class PayPresenterMembersInjector implements g_2<PayPresenter> {
  public final Provider<RefundCancelUtils> refundCancelUtilsProvider;

  public PayPresenterMembersInjector(Provider<RefundCancelUtils> refundCancelUtilsProvider) {
    this.refundCancelUtilsProvider = refundCancelUtilsProvider;
  }

  public static g_2<PayPresenter> create(Provider<RefundCancelUtils> refundCancelUtilsProvider) {
    return new PayPresenterMembersInjector(refundCancelUtilsProvider);
  }

  @Override
  public void a(PayPresenter instance) {
    // The provider is asked on every call, not when this injector is built.
    injectRefundCancelUtils(instance, refundCancelUtilsProvider.get());
  }

  @i_2("cn.lanlarex.yfkb.presenter.PayPresenter.refundCancelUtils")
  public static void injectRefundCancelUtils(
      PayPresenter instance, RefundCancelUtils refundCancelUtils) {
    instance.refundCancelUtils = refundCancelUtils;
  }
}
