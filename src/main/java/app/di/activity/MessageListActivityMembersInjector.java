/*
 * Injects a MessageService into MessageListActivity's userApi. The provider is held unchanged for
 * the injector's life and read once per injectMembers call, so injecting the same activity twice
 * replaces the field with a second value.
 */
package app.di.activity;

import api.MessageService;
import cn.lanlarex.yfkb.view.activity.MessageListActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MessageListActivityMembersInjector implements MembersInjector<MessageListActivity> {
  public final Provider<MessageService> userApiProvider;

  public MessageListActivityMembersInjector(Provider<MessageService> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<MessageListActivity> create(Provider<MessageService> userApiProvider) {
    return new MessageListActivityMembersInjector(userApiProvider);
  }

  @Override
  public void injectMembers(MessageListActivity instance) {
    // The value obtained is not checked for null.
    injectUserApi(instance, userApiProvider.get());
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.MessageListActivity.userApi")
  public static void injectUserApi(MessageListActivity instance, MessageService userApi) {
    instance.userApi = userApi;
  }
}
