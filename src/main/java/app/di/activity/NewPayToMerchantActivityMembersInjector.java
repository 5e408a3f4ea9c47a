/*
 * Injects three members into a NewPayToMerchantActivity: refundCancelUtils, experienceCardApi and
 * payApi (a PayService). The constructor stores the three providers in parameter order, and create
 * passes them through unchanged. injectMembers pulls one value from each provider in turn and
 * assigns it through a dedicated static setter, so the activity is fully injected only when all
 * three calls succeed. The setters share no state and can be used alone when a value is already at
 * hand.
 */
package app.di.activity;

import api.ExperienceCardApi;
import api.PayService;
import cn.lanlarex.yfkb.utils.RefundCancelUtils;
import cn.lanlarex.yfkb.view.activity.NewPayToMerchantActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NewPayToMerchantActivityMembersInjector implements MembersInjector<NewPayToMerchantActivity> {
  public final Provider<RefundCancelUtils> refundCancelUtilsProvider;

  public final Provider<ExperienceCardApi> experienceCardApiProvider;

  public final Provider<PayService> payApiProvider;

  /**
   * Each provider has a different type, so mixing up the argument order fails to compile.
   */
  public NewPayToMerchantActivityMembersInjector(
      Provider<RefundCancelUtils> refundCancelUtilsProvider,
      Provider<ExperienceCardApi> experienceCardApiProvider,
      Provider<PayService> payApiProvider) {
    this.refundCancelUtilsProvider = refundCancelUtilsProvider;
    this.experienceCardApiProvider = experienceCardApiProvider;
    this.payApiProvider = payApiProvider;
  }

  public static MembersInjector<NewPayToMerchantActivity> create(
      Provider<RefundCancelUtils> refundCancelUtilsProvider,
      Provider<ExperienceCardApi> experienceCardApiProvider,
      Provider<PayService> payApiProvider) {
    return new NewPayToMerchantActivityMembersInjector(
        refundCancelUtilsProvider, experienceCardApiProvider, payApiProvider);
  }

  @Override
  public void injectMembers(NewPayToMerchantActivity instance) {
    // The sequence is refundCancelUtils, experienceCardApi, then payApi; if an earlier get throws,
    // the later fields stay unset.
    injectRefundCancelUtils(instance, refundCancelUtilsProvider.get());
    injectExperienceCardApi(instance, experienceCardApiProvider.get());
    injectPayApi(instance, payApiProvider.get());
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.NewPayToMerchantActivity.refundCancelUtils")
  public static void injectRefundCancelUtils(
      NewPayToMerchantActivity instance, RefundCancelUtils refundCancelUtils) {
    instance.refundCancelUtils = refundCancelUtils;
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.NewPayToMerchantActivity.experienceCardApi")
  public static void injectExperienceCardApi(
      NewPayToMerchantActivity instance, ExperienceCardApi experienceCardApi) {
    instance.experienceCardApi = experienceCardApi;
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.NewPayToMerchantActivity.payApi")
  public static void injectPayApi(NewPayToMerchantActivity instance, PayService payApi) {
    // This is a plain assignment, so a null PayService is stored as is.
    instance.payApi = payApi;
  }
}
