package app.di.activity;

import api.StoreService;
import cn.lanlarex.yfkb.view.activity.FindRecommendMapActivity;

import g.g_2;
import g.l.i_2;

import javax.inject.Provider;

/**
 * Writes FindRecommendMapActivity.merchantApi, a StoreService, from one provider into one field.
 */
public final class FindRecommendMapActivityMembersInjector implements g_2<FindRecommendMapActivity> {
  public final Provider<StoreService> merchantApiProvider;

  public FindRecommendMapActivityMembersInjector(Provider<StoreService> merchantApiProvider) {
    this.merchantApiProvider = merchantApiProvider;
  }

  public static g_2<FindRecommendMapActivity> create(Provider<StoreService> merchantApiProvider) {
    return new FindRecommendMapActivityMembersInjector(merchantApiProvider);
  }

  @Override
  public void a(FindRecommendMapActivity instance) {
    // Each call fetches again, so a repeat call replaces the previous value.
    injectMerchantApi(instance, merchantApiProvider.get());
  }

  @i_2("cn.lanlarex.yfkb.view.activity.FindRecommendMapActivity.merchantApi")
  public static void injectMerchantApi(
      FindRecommendMapActivity instance, StoreService merchantApi) {
    instance.merchantApi = merchantApi;
  }
}
