/*
 * Assigns a StoreService to SearchResultActivity.merchantApi. The provider stored at construction
 * is not touched until injectMembers, which takes one value and passes it to injectMerchantApi.
 */
package app.di.activity;

import api.StoreService;
import cn.lanlarex.yfkb.view.activity.SearchResultActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SearchResultActivityMembersInjector implements MembersInjector<SearchResultActivity> {
  public final Provider<StoreService> merchantApiProvider;

  public SearchResultActivityMembersInjector(Provider<StoreService> merchantApiProvider) {
    this.merchantApiProvider = merchantApiProvider;
  }

  public static MembersInjector<SearchResultActivity> create(Provider<StoreService> merchantApiProvider) {
    return new SearchResultActivityMembersInjector(merchantApiProvider);
  }

  @Override
  public void injectMembers(SearchResultActivity instance) {
    injectMerchantApi(instance, merchantApiProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter fills, so it has to stay in step
   * with that field.
   */
  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.SearchResultActivity.merchantApi")
  public static void injectMerchantApi(
      SearchResultActivity instance, StoreService merchantApi) {
    // Overwrites any existing value without checks.
    instance.merchantApi = merchantApi;
  }
}
