/*
 * Sets the commonApi field of MyApplication from a SearchAdApi provider. injectMembers resolves
 * one instance per call and delegates to the static injectCommonApi, which does the plain field
 * assignment.
 */
package app.config.inject;

import cn.lanlarex.yfkb.base.MyApplication;

import api.SearchAdApi;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyApplicationInjector implements MembersInjector<MyApplication> {
  public final Provider<SearchAdApi> commonApiProvider;

  public MyApplicationInjector(Provider<SearchAdApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  public static MembersInjector<MyApplication> create(
      Provider<SearchAdApi> commonApiProvider) {
    return new MyApplicationInjector(commonApiProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // The provider is asked again on each injection, so injecting the same application twice may
    // assign a different SearchAdApi unless that provider is scoped.
    injectCommonApi(instance, commonApiProvider.get());
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.base.MyApplication.commonApi")
  public static void injectCommonApi(MyApplication instance, SearchAdApi commonApi) {
    instance.commonApi = commonApi;
  }
}
