/*
 * Sets the merchantApi field of a NewHomeStoreFragment to a StoreService. injectMembers fetches
 * the value from the provider stored at construction and delegates the write to injectMerchantApi;
 * the static create and the public constructor build equivalent injectors.
 */
package app.injection.fragment;

import api.StoreService;

import cn.lanlarex.yfkb.view.fragment.NewHomeStoreFragment;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NewHomeStoreFragmentInjector implements MembersInjector<NewHomeStoreFragment> {
  /**
   * Stored without a null check, so a null provider only fails when injectMembers calls get.
   */
  public final Provider<StoreService> merchantApiProvider;

  public NewHomeStoreFragmentInjector(Provider<StoreService> merchantApiProvider) {
    this.merchantApiProvider = merchantApiProvider;
  }

  public static MembersInjector<NewHomeStoreFragment> create(Provider<StoreService> merchantApiProvider) {
    return new NewHomeStoreFragmentInjector(merchantApiProvider);
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.fragment.NewHomeStoreFragment.merchantApi")
  public static void injectMerchantApi(NewHomeStoreFragment instance, StoreService merchantApi) {
    instance.merchantApi = merchantApi;
  }

  @Override
  public void injectMembers(NewHomeStoreFragment instance) {
    // If get throws, the fragment's merchantApi is left as it was.
    injectMerchantApi(instance, merchantApiProvider.get());
  }
}
