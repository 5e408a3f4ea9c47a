/*
 * Assigns MyCollectionsActivity.userApi from a stored MessageService provider; injectMembers
 * fetches the value and delegates the write to injectUserApi.
 */
package app.di.activity;

import api.MessageService;
import cn.lanlarex.yfkb.view.activity.MyCollectionsActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyCollectionsActivityMembersInjector implements MembersInjector<MyCollectionsActivity> {
  public final Provider<MessageService> userApiProvider;

  public MyCollectionsActivityMembersInjector(Provider<MessageService> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<MyCollectionsActivity> create(
      Provider<MessageService> userApiProvider) {
    return new MyCollectionsActivityMembersInjector(userApiProvider);
  }

  @Override
  public void injectMembers(MyCollectionsActivity instance) {
    // get runs on each call, so every activity instance receives whatever the provider yields at
    // that moment.
    injectUserApi(instance, userApiProvider.get());
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.MyCollectionsActivity.userApi")
  public static void injectUserApi(MyCollectionsActivity instance, MessageService userApi) {
    // Overwrites any earlier value without checking it.
    instance.userApi = userApi;
  }
}
