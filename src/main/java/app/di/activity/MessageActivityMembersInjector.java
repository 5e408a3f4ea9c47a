package app.di.activity;

import api.MessageService;
import cn.lanlarex.yfkb.view.activity.MessageActivity;

import g.g_2;
import g.l.i_2;

import javax.inject.Provider;

public final class MessageActivityMembersInjector implements g_2<MessageActivity> {
  public final Provider<MessageService> userApiProvider;

  public MessageActivityMembersInjector(Provider<MessageService> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  public static g_2<MessageActivity> create(Provider<MessageService> userApiProvider) {
    return new MessageActivityMembersInjector(userApiProvider);
  }

  @Override
  public void a(MessageActivity instance) {
    injectUserApi(instance, userApiProvider.get());
  }

  @i_2("cn.lanlarex.yfkb.view.activity.MessageActivity.userApi")
  public static void injectUserApi(MessageActivity instance, MessageService userApi) {
    instance.userApi = userApi;
  }
}
