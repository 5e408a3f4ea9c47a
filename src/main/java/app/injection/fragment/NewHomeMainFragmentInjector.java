/*
 * Populates the homeApi field of a NewHomeMainFragment with a DiscoveryApi. injectMembers queries
 * the provider given to create or the constructor, and the result goes through injectHomeApi,
 * which performs the lone assignment.
 */
package app.injection.fragment;

import api.DiscoveryApi;

import cn.lanlarex.yfkb.view.fragment.NewHomeMainFragment;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NewHomeMainFragmentInjector implements MembersInjector<NewHomeMainFragment> {
  public final Provider<DiscoveryApi> homeApiProvider;

  public NewHomeMainFragmentInjector(Provider<DiscoveryApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  public static MembersInjector<NewHomeMainFragment> create(Provider<DiscoveryApi> homeApiProvider) {
    return new NewHomeMainFragmentInjector(homeApiProvider);
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.fragment.NewHomeMainFragment.homeApi")
  public static void injectHomeApi(NewHomeMainFragment instance, DiscoveryApi homeApi) {
    // This write crosses packages, so homeApi must be public in the fragment.
    instance.homeApi = homeApi;
  }

  @Override
  public void injectMembers(NewHomeMainFragment instance) {
    // Nothing is cached, so every call asks the provider anew.
    injectHomeApi(instance, homeApiProvider.get());
  }
}
