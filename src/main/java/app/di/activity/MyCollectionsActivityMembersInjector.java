package app.di.activity;

import api.MessageService;
import cn.lanlarex.yfkb.view.activity.MyCollectionsActivity;

import g.g_2;
import g.l.i_2;

import javax.inject.Provider;

public final class MyCollectionsActivityMembersInjector implements g_2<MyCollectionsActivity> {
  public final Provider<MessageService> userApiProvider;

  public MyCollectionsActivityMembersInjector(Provider<MessageService> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  public static g_2<MyCollectionsActivity> create(
      Provider<MessageService> userApiProvider) {
    return new MyCollectionsActivityMembersInjector(userApiProvider);
  }

  @Override
  public void a(MyCollectionsActivity instance) {
    injectUserApi(instance, userApiProvider.get());
  }

  @i_2("cn.lanlarex.yfkb.view.activity.MyCollectionsActivity.userApi")
  public static void injectUserApi(MyCollectionsActivity instance, MessageService userApi) {
    instance.userApi = userApi;
  }
}
