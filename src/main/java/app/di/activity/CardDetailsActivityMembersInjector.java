/*
 * Sets refundCancelUtils on a CardDetailsActivity from a stored provider. The provider is kept at
 * construction and queried only when injectMembers runs, so whether the RefundCancelUtils is fresh
 * or shared depends on how the provider was built, not on this class.
 */
package app.di.activity;

import cn.lanlarex.yfkb.utils.RefundCancelUtils;
import cn.lanlarex.yfkb.view.activity.CardDetailsActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CardDetailsActivityMembersInjector implements MembersInjector<CardDetailsActivity> {
  public final Provider<RefundCancelUtils> refundCancelUtilsProvider;

  public CardDetailsActivityMembersInjector(
      Provider<RefundCancelUtils> refundCancelUtilsProvider) {
    this.refundCancelUtilsProvider = refundCancelUtilsProvider;
  }

  public static MembersInjector<CardDetailsActivity> create(
      Provider<RefundCancelUtils> refundCancelUtilsProvider) {
    return new CardDetailsActivityMembersInjector(refundCancelUtilsProvider);
  }

  @Override
  public void injectMembers(CardDetailsActivity instance) {
    injectRefundCancelUtils(instance, refundCancelUtilsProvider.get());
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.CardDetailsActivity.refundCancelUtils")
  public static void injectRefundCancelUtils(
      CardDetailsActivity instance, RefundCancelUtils refundCancelUtils) {
    // The activity is in another package, so the target field must stay public for this write.
    instance.refundCancelUtils = refundCancelUtils;
  }
}
