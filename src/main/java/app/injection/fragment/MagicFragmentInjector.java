/*
 * Writes a StoreService into the merchantApi field of a MagicFragment. An injector made by create
 * keeps one provider. injectMembers asks it for a value and passes that to injectMerchantApi,
 * which can also be called directly with any StoreService.
 */
package app.injection.fragment;

import api.StoreService;

import cn.lanlarex.yfkb.view.fragment.MagicFragment;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MagicFragmentInjector implements MembersInjector<MagicFragment> {
  public final Provider<StoreService> merchantApiProvider;

  public MagicFragmentInjector(Provider<StoreService> merchantApiProvider) {
    this.merchantApiProvider = merchantApiProvider;
  }

  public static MembersInjector<MagicFragment> create(Provider<StoreService> merchantApiProvider) {
    return new MagicFragmentInjector(merchantApiProvider);
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.fragment.MagicFragment.merchantApi")
  public static void injectMerchantApi(MagicFragment instance, StoreService merchantApi) {
    // The field must be public, as the fragment sits in a different package from this class.
    instance.merchantApi = merchantApi;
  }

  @Override
  public void injectMembers(MagicFragment instance) {
    // One get per call, so repeat calls replace the earlier value.
    injectMerchantApi(instance, merchantApiProvider.get());
  }
}
