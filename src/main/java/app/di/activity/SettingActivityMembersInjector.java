/*
 * Sets SettingActivity.userApi from a MessageService provider; injectMembers does one get and
 * hands the result to injectUserApi for the assignment.
 */
package app.di.activity;

import api.MessageService;
import cn.lanlarex.yfkb.view.activity.SettingActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
  public final Provider<MessageService> userApiProvider;

  public SettingActivityMembersInjector(Provider<MessageService> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<MessageService> userApiProvider) {
    return new SettingActivityMembersInjector(userApiProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // If get fails, the exception propagates and the field stays as it was.
    injectUserApi(instance, userApiProvider.get());
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.SettingActivity.userApi")
  public static void injectUserApi(SettingActivity instance, MessageService userApi) {
    instance.userApi = userApi;
  }
}
