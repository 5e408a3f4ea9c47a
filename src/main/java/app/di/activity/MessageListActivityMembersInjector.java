package app.di.activity;

import api.MessageService;
import cn.lanlarex.yfkb.view.activity.MessageListActivity;

import g.g_2;
import g.l.i_2;

import javax.inject.Provider;

public final class MessageListActivityMembersInjector implements g_2<MessageListActivity> {
  public final Provider<MessageService> userApiProvider;

  public MessageListActivityMembersInjector(Provider<MessageService> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  public static g_2<MessageListActivity> create(Provider<MessageService> userApiProvider) {
    return new MessageListActivityMembersInjector(userApiProvider);
  }

  @Override
  public void a(MessageListActivity instance) {
    injectUserApi(instance, userApiProvider.get());
  }

  @i_2("cn.lanlarex.yfkb.view.activity.MessageListActivity.userApi")
  public static void injectUserApi(MessageListActivity instance, MessageService userApi) {
    instance.userApi = userApi;
  }
}
