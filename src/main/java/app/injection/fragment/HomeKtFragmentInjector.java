/*
 * Injects a HomeService into the ktApi field of a HomeKtFragment: the static create wraps a
 * provider, and injectMembers fetches one value per call and writes it through injectKtApi.
 */
package app.injection.fragment;

import api.HomeService;

import cn.lanlarex.yfkb.view.fragment.HomeKtFragment;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HomeKtFragmentInjector implements MembersInjector<HomeKtFragment> {
  public final Provider<HomeService> ktApiProvider;

  public HomeKtFragmentInjector(Provider<HomeService> ktApiProvider) {
    this.ktApiProvider = ktApiProvider;
  }

  public static MembersInjector<HomeKtFragment> create(Provider<HomeService> ktApiProvider) {
    return new HomeKtFragmentInjector(ktApiProvider);
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.fragment.HomeKtFragment.ktApi")
  public static void injectKtApi(HomeKtFragment instance, HomeService ktApi) {
    // The field must be public for this cross-package write, and a null fragment throws
    // NullPointerException here.
    instance.ktApi = ktApi;
  }

  @Override
  public void injectMembers(HomeKtFragment instance) {
    // Calling this twice on one fragment fetches again and overwrites ktApi.
    injectKtApi(instance, ktApiProvider.get());
  }
}
