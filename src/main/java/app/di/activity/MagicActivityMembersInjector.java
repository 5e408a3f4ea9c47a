/*
 * Fills two fields of a MagicActivity, homeApi with a DiscoveryApi and commonApi with a
 * SearchAdApi, from two separately held providers. injectMembers runs the two static setters in a
 * fixed order; they share no state, so each can also be called alone.
 */
package app.di.activity;

import api.DiscoveryApi;
import api.SearchAdApi;
import cn.lanlarex.yfkb.view.activity.MagicActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MagicActivityMembersInjector implements MembersInjector<MagicActivity> {
  public final Provider<DiscoveryApi> homeApiProvider;

  public final Provider<SearchAdApi> commonApiProvider;

  public MagicActivityMembersInjector(
      Provider<DiscoveryApi> homeApiProvider,
      Provider<SearchAdApi> commonApiProvider) {
    this.homeApiProvider = homeApiProvider;
    this.commonApiProvider = commonApiProvider;
  }

  public static MembersInjector<MagicActivity> create(
      Provider<DiscoveryApi> homeApiProvider,
      Provider<SearchAdApi> commonApiProvider) {
    return new MagicActivityMembersInjector(homeApiProvider, commonApiProvider);
  }

  @Override
  public void injectMembers(MagicActivity instance) {
    // homeApi is set first; if its provider fails, commonApi is never reached and stays unset.
    injectHomeApi(instance, homeApiProvider.get());
    // The second provider is consulted only after the first assignment has completed.
    injectCommonApi(instance, commonApiProvider.get());
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.MagicActivity.homeApi")
  public static void injectHomeApi(MagicActivity instance, DiscoveryApi homeApi) {
    instance.homeApi = homeApi;
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.MagicActivity.commonApi")
  public static void injectCommonApi(MagicActivity instance, SearchAdApi commonApi) {
    instance.commonApi = commonApi;
  }
}
