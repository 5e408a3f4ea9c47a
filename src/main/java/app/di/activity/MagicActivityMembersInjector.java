package app.di.activity;

import api.DiscoveryApi;
import api.SearchAdApi;
import cn.lanlarex.yfkb.view.activity.MagicActivity;

import g.g_2;
import g.l.i_2;

import javax.inject.Provider;

/**
 * Fills MagicActivity.homeApi (DiscoveryApi) and then commonApi (SearchAdApi), each from its own
 * provider.
 */
public final class MagicActivityMembersInjector implements g_2<MagicActivity> {
  public final Provider<DiscoveryApi> homeApiProvider;

  public final Provider<SearchAdApi> commonApiProvider;

  public MagicActivityMembersInjector(
      Provider<DiscoveryApi> homeApiProvider,
      Provider<SearchAdApi> commonApiProvider) {
    this.homeApiProvider = homeApiProvider;
    this.commonApiProvider = commonApiProvider;
  }

  public static g_2<MagicActivity> create(
      Provider<DiscoveryApi> homeApiProvider,
      Provider<SearchAdApi> commonApiProvider) {
    return new MagicActivityMembersInjector(homeApiProvider, commonApiProvider);
  }

  @Override
  public void a(MagicActivity instance) {
    // If homeApiProvider throws, commonApi stays unset. If commonApiProvider throws, homeApi is
    // already assigned.
    injectHomeApi(instance, homeApiProvider.get());
    injectCommonApi(instance, commonApiProvider.get());
  }

  @i_2("cn.lanlarex.yfkb.view.activity.MagicActivity.homeApi")
  public static void injectHomeApi(MagicActivity instance, DiscoveryApi homeApi) {
    // Stored as given, including null.
    instance.homeApi = homeApi;
  }

  @i_2("cn.lanlarex.yfkb.view.activity.MagicActivity.commonApi")
  public static void injectCommonApi(MagicActivity instance, SearchAdApi commonApi) {
    instance.commonApi = commonApi;
  }
}
