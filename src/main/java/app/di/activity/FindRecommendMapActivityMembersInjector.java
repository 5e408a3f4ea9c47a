/*
 * Injects a StoreService into FindRecommendMapActivity's merchantApi field. The provider given to
 * create is held, and each injectMembers call pulls one value from it and assigns it through
 * injectMerchantApi.
 */
package app.di.activity;

import api.StoreService;
import cn.lanlarex.yfkb.view.activity.FindRecommendMapActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FindRecommendMapActivityMembersInjector implements MembersInjector<FindRecommendMapActivity> {
  public final Provider<StoreService> merchantApiProvider;

  public FindRecommendMapActivityMembersInjector(Provider<StoreService> merchantApiProvider) {
    this.merchantApiProvider = merchantApiProvider;
  }

  public static MembersInjector<FindRecommendMapActivity> create(Provider<StoreService> merchantApiProvider) {
    return new FindRecommendMapActivityMembersInjector(merchantApiProvider);
  }

  @Override
  public void injectMembers(FindRecommendMapActivity instance) {
    // If get throws, the field is left as it was and the exception reaches the caller.
    injectMerchantApi(instance, merchantApiProvider.get());
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.FindRecommendMapActivity.merchantApi")
  public static void injectMerchantApi(
      FindRecommendMapActivity instance, StoreService merchantApi) {
    // This is a plain write with no null check.
    instance.merchantApi = merchantApi;
  }
}
