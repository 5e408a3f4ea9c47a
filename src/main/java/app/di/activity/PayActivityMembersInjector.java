/*
 * Fills PayActivity.experienceCardApi. The provider is kept from construction, and each
 * injectMembers call requests an ExperienceCardApi and writes it through injectExperienceCardApi.
 */
package app.di.activity;

import api.ExperienceCardApi;
import cn.lanlarex.yfkb.view.activity.PayActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PayActivityMembersInjector implements MembersInjector<PayActivity> {
  public final Provider<ExperienceCardApi> experienceCardApiProvider;

  public PayActivityMembersInjector(
      Provider<ExperienceCardApi> experienceCardApiProvider) {
    this.experienceCardApiProvider = experienceCardApiProvider;
  }

  public static MembersInjector<PayActivity> create(
      Provider<ExperienceCardApi> experienceCardApiProvider) {
    return new PayActivityMembersInjector(experienceCardApiProvider);
  }

  @Override
  public void injectMembers(PayActivity instance) {
    // There is exactly one get per injection, and this class caches nothing.
    injectExperienceCardApi(instance, experienceCardApiProvider.get());
  }

  @InjectedFieldSignature("cn.lanlarex.yfkb.view.activity.PayActivity.experienceCardApi")
  public static void injectExperienceCardApi(
      PayActivity instance, ExperienceCardApi experienceCardApi) {
    // The field must be public, since this class sits in another package.
    instance.experienceCardApi = experienceCardApi;
  }
}
