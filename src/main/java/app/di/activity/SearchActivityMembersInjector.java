/*
 * Gives SearchActivity its commonApi. The SearchAdApi provider is held from construction and read
 * once per injectMembers call, and injectCommonApi does the field write.
 */
package app.di.activity;

import api.SearchAdApi;
import cn.lanlarex.yfkb.view.activity.SearchActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
  public final Provider<SearchAdApi> commonApiProvider;

  public SearchActivityMembersInjector(Provider<SearchAdApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  public static MembersInjector<SearchActivity> create(Provider<SearchAdApi> commonApiProvider) {
    return new SearchActivityMembersInjector(commonApiProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    injectCommonApi(instance, commonApiProvider.get());
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.SearchActivity.commonApi")
  public static void injectCommonApi(SearchActivity instance, SearchAdApi commonApi) {
    // This assignment comes from another package, so commonApi must be public.
    instance.commonApi = commonApi;
  }
}
