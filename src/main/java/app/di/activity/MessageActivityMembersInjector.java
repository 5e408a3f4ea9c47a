/*
 * Sets MessageActivity.userApi from a MessageService provider. create builds the injector, and
 * each injectMembers call performs one get and one field write through injectUserApi.
 */
package app.di.activity;

import api.MessageService;
import cn.lanlarex.yfkb.view.activity.MessageActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MessageActivityMembersInjector implements MembersInjector<MessageActivity> {
  public final Provider<MessageService> userApiProvider;

  public MessageActivityMembersInjector(Provider<MessageService> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<MessageActivity> create(Provider<MessageService> userApiProvider) {
    return new MessageActivityMembersInjector(userApiProvider);
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    injectUserApi(instance, userApiProvider.get());
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.MessageActivity.userApi")
  public static void injectUserApi(MessageActivity instance, MessageService userApi) {
    // The injector lives in another package, so this write needs userApi to be public.
    instance.userApi = userApi;
  }
}
