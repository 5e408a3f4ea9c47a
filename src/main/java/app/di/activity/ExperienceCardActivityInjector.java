/*
 * Sets the experienceCardApi field of a PayByExperienceCardActivity through Dagger's
 * MembersInjector contract. The create factory wraps a provider. injectMembers pulls one
 * ExperienceCardApi from that provider and hands it to the static setter, which can also be called
 * on its own with a value already in hand.
 */
package app.di.activity;

import api.ExperienceCardApi;

import cn.lanlarex.yfkb.view.activity.PayByExperienceCardActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ExperienceCardActivityInjector implements MembersInjector<PayByExperienceCardActivity> {
  /**
   * Read on every injectMembers call and never cached here.
   */
  public final Provider<ExperienceCardApi> experienceCardApiProvider;

  public ExperienceCardActivityInjector(Provider<ExperienceCardApi> experienceCardApiProvider) {
    this.experienceCardApiProvider = experienceCardApiProvider;
  }

  public static MembersInjector<PayByExperienceCardActivity> create(
      Provider<ExperienceCardApi> experienceCardApiProvider) {
    return new ExperienceCardActivityInjector(experienceCardApiProvider);
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.PayByExperienceCardActivity.experienceCardApi")
  public static void injectExperienceCardApi(PayByExperienceCardActivity instance,
      ExperienceCardApi experienceCardApi) {
    // The activity sits in another package, so its field must be public for this write to compile;
    // a null instance throws NullPointerException here.
    instance.experienceCardApi = experienceCardApi;
  }

  @Override
  public void injectMembers(PayByExperienceCardActivity instance) {
    injectExperienceCardApi(instance, experienceCardApiProvider.get());
  }
}
