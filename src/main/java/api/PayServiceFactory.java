/*
 * Builds PayService instances for Dagger: create() stores the Retrofit and Scheduler providers,
 * and each get() resolves both and passes them to newInstance, which calls the PayService
 * constructor.
 */
package api;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PayServiceFactory implements Factory<PayService> {
  public final Provider<Retrofit> apiProvider;

  public final Provider<Scheduler> schedulerProvider;

  public PayServiceFactory(
      Provider<Retrofit> apiProvider, Provider<Scheduler> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PayService get() {
    return newInstance(apiProvider.get(), schedulerProvider.get());
  }

  public static PayServiceFactory create(Provider<Retrofit> apiProvider, Provider<Scheduler> schedulerProvider) {
    return new PayServiceFactory(apiProvider, schedulerProvider);
  }

  /**
   * Needs no factory instance; a caller that already holds a Retrofit and a Scheduler can build a
   * PayService directly.
   */
  public static PayService newInstance(Retrofit o, Scheduler scheduler) {
    return new PayService(o, scheduler);
  }
}
