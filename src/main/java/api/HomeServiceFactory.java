/*
 * Produces HomeService instances for Dagger. It takes a Retrofit and a Scheduler from their
 * providers when get() runs and passes them to a direct HomeService constructor call via
 * newInstance.
 */
package api;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeServiceFactory implements Factory<HomeService> {
  public final Provider<Retrofit> apiProvider;

  public final Provider<Scheduler> schedulerProvider;

  public HomeServiceFactory(
      Provider<Retrofit> apiProvider, Provider<Scheduler> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public HomeService get() {
    return newInstance(apiProvider.get(), schedulerProvider.get());
  }

  /**
   * Resolves nothing itself, so a failing provider only surfaces when get() is first called.
   */
  public static HomeServiceFactory create(Provider<Retrofit> apiProvider, Provider<Scheduler> schedulerProvider) {
    return new HomeServiceFactory(apiProvider, schedulerProvider);
  }

  public static HomeService newInstance(Retrofit o, Scheduler scheduler) {
    return new HomeService(o, scheduler);
  }
}
