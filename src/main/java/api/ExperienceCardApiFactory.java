/*
 * Creates ExperienceCardApi objects for Dagger: get() resolves a Retrofit and then a Scheduler,
 * and hands them to newInstance, which constructs the API object.
 */
package api;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ExperienceCardApiFactory implements Factory<ExperienceCardApi> {
  /**
   * The constructor and create() take the Retrofit provider first and the Scheduler provider
   * second, which matches the parameter order of newInstance.
   */
  public final Provider<Retrofit> apiProvider;

  public final Provider<Scheduler> schedulerProvider;

  public ExperienceCardApiFactory(
      Provider<Retrofit> apiProvider, Provider<Scheduler> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ExperienceCardApi get() {
    return newInstance(apiProvider.get(), schedulerProvider.get());
  }

  public static ExperienceCardApiFactory create(Provider<Retrofit> apiProvider, Provider<Scheduler> schedulerProvider) {
    return new ExperienceCardApiFactory(apiProvider, schedulerProvider);
  }

  public static ExperienceCardApi newInstance(Retrofit o, Scheduler scheduler) {
    return new ExperienceCardApi(o, scheduler);
  }
}
