/*
 * Supplies ExperienceCardBuyActivity with its experienceCardApi. The constructor only stores the
 * provider; injectMembers calls get once per activity and delegates to the static
 * injectExperienceCardApi, which a caller already holding an ExperienceCardApi can also use
 * directly, with no provider.
 */
package app.di.activity;

import api.ExperienceCardApi;
import cn.lanlarex.yfkb.view.activity.ExperienceCardBuyActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ExperienceCardBuyActivityMembersInjector implements MembersInjector<ExperienceCardBuyActivity> {
  public final Provider<ExperienceCardApi> experienceCardApiProvider;

  public ExperienceCardBuyActivityMembersInjector(
      Provider<ExperienceCardApi> experienceCardApiProvider) {
    this.experienceCardApiProvider = experienceCardApiProvider;
  }

  public static MembersInjector<ExperienceCardBuyActivity> create(
      Provider<ExperienceCardApi> experienceCardApiProvider) {
    return new ExperienceCardBuyActivityMembersInjector(experienceCardApiProvider);
  }

  @Override
  public void injectMembers(ExperienceCardBuyActivity instance) {
    injectExperienceCardApi(instance, experienceCardApiProvider.get());
  }

  /**
   * The string names the field this method writes, so it has to agree with the field's real path
   * if the activity changes.
   */
  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.ExperienceCardBuyActivity.experienceCardApi")
  public static void injectExperienceCardApi(
      ExperienceCardBuyActivity instance, ExperienceCardApi experienceCardApi) {
    instance.experienceCardApi = experienceCardApi;
  }
}
