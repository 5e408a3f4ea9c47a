/*
 * Fills two service fields of a DiscoveryPageFragment: homeApi with a DiscoveryApi and merchantApi
 * with a StoreService. Each field has its own provider and its own static setter. injectMembers
 * calls the providers one after the other and passes each result to the matching setter, so either
 * setter can also be used separately.
 */
package app.injection.fragment;

import api.DiscoveryApi;
import api.StoreService;

import cn.lanlarex.yfkb.view.fragment.DiscoveryPageFragment;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DiscoveryPageFragmentInjector implements MembersInjector<DiscoveryPageFragment> {
  public final Provider<DiscoveryApi> homeApiProvider;

  public final Provider<StoreService> merchantApiProvider;

  /**
   * Both providers are stored unchanged and neither is called here, so nothing is fetched until
   * injectMembers runs.
   */
  public DiscoveryPageFragmentInjector(Provider<DiscoveryApi> homeApiProvider,
      Provider<StoreService> merchantApiProvider) {
    this.homeApiProvider = homeApiProvider;
    this.merchantApiProvider = merchantApiProvider;
  }

  public static MembersInjector<DiscoveryPageFragment> create(Provider<DiscoveryApi> homeApiProvider,
      Provider<StoreService> merchantApiProvider) {
    return new DiscoveryPageFragmentInjector(homeApiProvider, merchantApiProvider);
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.fragment.DiscoveryPageFragment.homeApi")
  public static void injectHomeApi(DiscoveryPageFragment instance, DiscoveryApi homeApi) {
    instance.homeApi = homeApi;
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.fragment.DiscoveryPageFragment.merchantApi")
  public static void injectMerchantApi(DiscoveryPageFragment instance,
      StoreService merchantApi) {
    instance.merchantApi = merchantApi;
  }

  @Override
  public void injectMembers(DiscoveryPageFragment instance) {
    // homeApi is set before merchantApi, so if this first get throws, merchantApi is left
    // untouched.
    injectHomeApi(instance, homeApiProvider.get());
    injectMerchantApi(instance, merchantApiProvider.get());
  }
}
