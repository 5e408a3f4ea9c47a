/*
 * Fills the commonApi field of a PaySuccessActivity with a SearchAdApi: create wraps a provider,
 * and injectMembers fetches one value from it and passes it to the static setter.
 */
package app.di.activity;

import api.SearchAdApi;

import cn.lanlarex.yfkb.view.activity.PaySuccessActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PaySuccessActivityInjector implements MembersInjector<PaySuccessActivity> {
  public final Provider<SearchAdApi> commonApiProvider;

  public PaySuccessActivityInjector(Provider<SearchAdApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  public static MembersInjector<PaySuccessActivity> create(Provider<SearchAdApi> commonApiProvider) {
    return new PaySuccessActivityInjector(commonApiProvider);
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.PaySuccessActivity.commonApi")
  public static void injectCommonApi(PaySuccessActivity instance, SearchAdApi commonApi) {
    // Whatever the caller passes, null included, is stored as is, since nothing checks it.
    instance.commonApi = commonApi;
  }

  @Override
  public void injectMembers(PaySuccessActivity instance) {
    // The provider is asked once per call, so injecting the same activity twice fetches twice and
    // the later value wins.
    injectCommonApi(instance, commonApiProvider.get());
  }
}
