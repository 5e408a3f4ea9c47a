package app.di.activity;

import api.ExperienceCardApi;
import cn.lanlarex.yfkb.view.activity.ExperienceCardBuyActivity;

import g.g_2;
import g.l.i_2;

import javax.inject.Provider;

/**
 * Writes ExperienceCardBuyActivity.experienceCardApi from the provider held by this injector.
 */
public final class ExperienceCardBuyActivityMembersInjector implements g_2<ExperienceCardBuyActivity> {
  public final Provider<ExperienceCardApi> experienceCardApiProvider;

  public ExperienceCardBuyActivityMembersInjector(
      Provider<ExperienceCardApi> experienceCardApiProvider) {
    this.experienceCardApiProvider = experienceCardApiProvider;
  }

  public static g_2<ExperienceCardBuyActivity> create(
      Provider<ExperienceCardApi> experienceCardApiProvider) {
    return new ExperienceCardBuyActivityMembersInjector(experienceCardApiProvider);
  }

  @Override
  public void a(ExperienceCardBuyActivity instance) {
    // get() runs at injection time, so the provider must be ready by then, not merely when create
    // is called.
    injectExperienceCardApi(instance, experienceCardApiProvider.get());
  }

  @i_2("cn.lanlarex.yfkb.view.activity.ExperienceCardBuyActivity.experienceCardApi")
  public static void injectExperienceCardApi(
      ExperienceCardBuyActivity instance, ExperienceCardApi experienceCardApi) {
    // There is no null check; whatever the provider returned is stored.
    instance.experienceCardApi = experienceCardApi;
  }
}
