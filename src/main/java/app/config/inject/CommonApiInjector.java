/*
 * Fills the commonApi field of an AppInitializer with a SearchAdApi. injectMembers asks the stored
 * provider for an instance and passes it to the static injectCommonApi, which assigns the field
 * directly.
 */
package app.config.inject;

import api.SearchAdApi;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CommonApiInjector implements MembersInjector<AppInitializer> {
  public final Provider<SearchAdApi> commonApiProvider;

  public CommonApiInjector(Provider<SearchAdApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  public static MembersInjector<AppInitializer> create(Provider<SearchAdApi> commonApiProvider) {
    return new CommonApiInjector(commonApiProvider);
  }

  @Override
  public void injectMembers(AppInitializer instance) {
    injectCommonApi(instance, commonApiProvider.get());
  }

  /**
   * Overwrites whatever commonApi held before; the annotation names the exact field this
   * assignment writes.
   */
  @InjectedFieldSignature("app.config.inject.AppInitializer.commonApi")
  public static void injectCommonApi(AppInitializer instance, SearchAdApi commonApi) {
    instance.commonApi = commonApi;
  }
}
