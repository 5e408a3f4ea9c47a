/*
 * Fills the userApi field of a BankCardListActivity with a MessageService taken from the held
 * provider. Both create and the constructor store the provider; each injectMembers call asks it
 * for one value and hands it to injectUserApi, which does the assignment.
 */
package app.di.activity;

import api.MessageService;
import cn.lanlarex.yfkb.view.activity.BankCardListActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BankCardListActivityMembersInjector implements MembersInjector<BankCardListActivity> {
  public final Provider<MessageService> userApiProvider;

  public BankCardListActivityMembersInjector(Provider<MessageService> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<BankCardListActivity> create(Provider<MessageService> userApiProvider) {
    return new BankCardListActivityMembersInjector(userApiProvider);
  }

  @Override
  public void injectMembers(BankCardListActivity instance) {
    // One get per call, and the result, null included, is written without checks.
    injectUserApi(instance, userApiProvider.get());
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.BankCardListActivity.userApi")
  public static void injectUserApi(
      BankCardListActivity instance, MessageService userApi) {
    instance.userApi = userApi;
  }
}
