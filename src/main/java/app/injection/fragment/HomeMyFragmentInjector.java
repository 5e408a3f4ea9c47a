/*
 * Supplies the ktApi field of a HomeMyFragment with a HomeService drawn from the provider held by
 * the injector; injectMembers does the fetch and injectKtApi does the assignment.
 */
package app.injection.fragment;

import api.HomeService;

import cn.lanlarex.yfkb.view.fragment.HomeMyFragment;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HomeMyFragmentInjector implements MembersInjector<HomeMyFragment> {
  /**
   * The injector's only state, set once in the constructor and read on every injection.
   */
  public final Provider<HomeService> ktApiProvider;

  public HomeMyFragmentInjector(Provider<HomeService> ktApiProvider) {
    this.ktApiProvider = ktApiProvider;
  }

  public static MembersInjector<HomeMyFragment> create(Provider<HomeService> ktApiProvider) {
    return new HomeMyFragmentInjector(ktApiProvider);
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.fragment.HomeMyFragment.ktApi")
  public static void injectKtApi(HomeMyFragment instance, HomeService ktApi) {
    // No check is made, so a null HomeService is stored as given.
    instance.ktApi = ktApi;
  }

  @Override
  public void injectMembers(HomeMyFragment instance) {
    injectKtApi(instance, ktApiProvider.get());
  }
}
