/*
 * Assigns a DiscoveryApi to the homeApi field of a DiscoveryFragment. injectMembers obtains the
 * value from the stored provider and delegates to injectHomeApi, which does the single field
 * write.
 */
package app.injection.fragment;

import api.DiscoveryApi;

import cn.lanlarex.yfkb.view.fragment.DiscoveryFragment;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DiscoveryFragmentInjector implements MembersInjector<DiscoveryFragment> {
  /**
   * Final and set once, so one injector always draws from the same provider.
   */
  public final Provider<DiscoveryApi> homeApiProvider;

  public DiscoveryFragmentInjector(Provider<DiscoveryApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  public static MembersInjector<DiscoveryFragment> create(Provider<DiscoveryApi> homeApiProvider) {
    return new DiscoveryFragmentInjector(homeApiProvider);
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.fragment.DiscoveryFragment.homeApi")
  public static void injectHomeApi(DiscoveryFragment instance, DiscoveryApi homeApi) {
    instance.homeApi = homeApi;
  }

  @Override
  public void injectMembers(DiscoveryFragment instance) {
    // If the provider's get throws, the exception propagates and homeApi keeps its prior value.
    injectHomeApi(instance, homeApiProvider.get());
  }
}
