/*
 * Hands RefundService objects to Dagger: get() takes a Retrofit and a Scheduler from the two
 * providers set at construction and passes them to the RefundService constructor via newInstance.
 */
package api;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RefundServiceFactory implements Factory<RefundService> {
  public final Provider<Retrofit> apiProvider;

  public final Provider<Scheduler> schedulerProvider;

  public RefundServiceFactory(
      Provider<Retrofit> apiProvider, Provider<Scheduler> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RefundService get() {
    // Nothing is cached: each call resolves both providers again and constructs a new
    // RefundService.
    return newInstance(apiProvider.get(), schedulerProvider.get());
  }

  public static RefundServiceFactory create(Provider<Retrofit> apiProvider, Provider<Scheduler> schedulerProvider) {
    return new RefundServiceFactory(apiProvider, schedulerProvider);
  }

  public static RefundService newInstance(Retrofit o, Scheduler scheduler) {
    return new RefundService(o, scheduler);
  }
}
