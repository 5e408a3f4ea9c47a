/*
 * Gives a MainActivity its userApi (a MessageService) and commonApi (a SearchAdApi). Both
 * providers are fixed at construction, and injectMembers asks each one once, userApi before
 * commonApi, writing the results straight into the activity's fields.
 */
package app.di.activity;

import api.MessageService;
import api.SearchAdApi;
import cn.lanlarex.yfkb.view.activity.MainActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  public final Provider<MessageService> userApiProvider;

  public final Provider<SearchAdApi> commonApiProvider;

  /**
   * The userApi provider comes first and the commonApi provider second; because their generic
   * types differ, swapping them does not compile.
   */
  public MainActivityMembersInjector (
      Provider<MessageService> userApiProvider,
      Provider<SearchAdApi> commonApiProvider) {
    this.userApiProvider = userApiProvider;
    this.commonApiProvider = commonApiProvider;
  }

  public static MembersInjector<MainActivity> create (
      Provider<MessageService> userApiProvider,
      Provider<SearchAdApi> commonApiProvider) {
    return new MainActivityMembersInjector(userApiProvider, commonApiProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A failure here leaves both fields unassigned, since commonApi is injected afterwards.
    injectUserApi(instance, userApiProvider.get());
    injectCommonApi(instance, commonApiProvider.get());
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.MainActivity.userApi")
  public static void injectUserApi(MainActivity instance, MessageService userApi) {
    instance.userApi = userApi;
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.MainActivity.commonApi")
  public static void injectCommonApi(MainActivity instance, SearchAdApi commonApi) {
    instance.commonApi = commonApi;
  }
}
