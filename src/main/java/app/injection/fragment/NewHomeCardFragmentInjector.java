/*
 * Gives a NewHomeCardFragment its RefundCancelUtils under the refundCancelUtils field. create
 * wraps the provider, and injectMembers pulls one RefundCancelUtils from it and hands it to the
 * static setter, the only place in this class that writes the field.
 */
package app.injection.fragment;

import cn.lanlarex.yfkb.utils.RefundCancelUtils;
import cn.lanlarex.yfkb.view.fragment.NewHomeCardFragment;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NewHomeCardFragmentInjector implements MembersInjector<NewHomeCardFragment> {
  /**
   * The injector's one dependency, held for its whole life and queried on each injection.
   */
  public final Provider<RefundCancelUtils> refundCancelUtilsProvider;

  public NewHomeCardFragmentInjector(Provider<RefundCancelUtils> refundCancelUtilsProvider) {
    this.refundCancelUtilsProvider = refundCancelUtilsProvider;
  }

  public static MembersInjector<NewHomeCardFragment> create(
      Provider<RefundCancelUtils> refundCancelUtilsProvider) {
    return new NewHomeCardFragmentInjector(refundCancelUtilsProvider);
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.fragment.NewHomeCardFragment.refundCancelUtils")
  public static void injectRefundCancelUtils(NewHomeCardFragment instance,
      RefundCancelUtils refundCancelUtils) {
    // A null instance fails here with NullPointerException, while a null value is stored without
    // complaint.
    instance.refundCancelUtils = refundCancelUtils;
  }

  @Override
  public void injectMembers(NewHomeCardFragment instance) {
    injectRefundCancelUtils(instance, refundCancelUtilsProvider.get());
  }
}
