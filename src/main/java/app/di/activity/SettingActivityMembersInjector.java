package app.di.activity;

import api.MessageService;
import cn.lanlarex.yfkb.view.activity.SettingActivity;

import g.g_2;
import g.l.i_2;

import javax.inject.Provider;

/**
 * Sets SettingActivity.userApi from a MessageService provider. The target field is written from
 * another package, so it has to be public.
 */
public final class SettingActivityMembersInjector implements g_2<SettingActivity> {
  public final Provider<MessageService> userApiProvider;

  public SettingActivityMembersInjector(Provider<MessageService> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  public static g_2<SettingActivity> create(Provider<MessageService> userApiProvider) {
    return new SettingActivityMembersInjector(userApiProvider);
  }

  @Override
  public void a(SettingActivity instance) {
    // A null provider fails here, not in create.
    injectUserApi(instance, userApiProvider.get());
  }

  @i_2("cn.lanlarex.yfkb.view.activity.SettingActivity.userApi")
  public static void injectUserApi(SettingActivity instance, MessageService userApi) {
    instance.userApi = userApi;
  }
}
