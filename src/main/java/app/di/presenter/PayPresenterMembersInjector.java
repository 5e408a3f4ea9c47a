/*
 * Injects refundCancelUtils into a PayPresenter rather than an activity. The provider is held from
 * construction, and each injectMembers call takes one RefundCancelUtils from it and assigns it
 * through injectRefundCancelUtils, which can also be called directly with a value already
 * obtained.
 */
package app.di.presenter;

import cn.lanlarex.yfkb.presenter.PayPresenter;
import cn.lanlarex.yfkb.utils.RefundCancelUtils;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PayPresenterMembersInjector implements MembersInjector<PayPresenter> {
  public final Provider<RefundCancelUtils> refundCancelUtilsProvider;

  public PayPresenterMembersInjector(Provider<RefundCancelUtils> refundCancelUtilsProvider) {
    this.refundCancelUtilsProvider = refundCancelUtilsProvider;
  }

  public static MembersInjector<PayPresenter> create(Provider<RefundCancelUtils> refundCancelUtilsProvider) {
    return new PayPresenterMembersInjector(refundCancelUtilsProvider);
  }

  @Override
  public void injectMembers(PayPresenter instance) {
    injectRefundCancelUtils(instance, refundCancelUtilsProvider.get());
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.presenter.PayPresenter.refundCancelUtils")
  public static void injectRefundCancelUtils(
      PayPresenter instance, RefundCancelUtils refundCancelUtils) {
    // The write comes from another package, so the presenter's field must be public.
    instance.refundCancelUtils = refundCancelUtils;
  }
}
