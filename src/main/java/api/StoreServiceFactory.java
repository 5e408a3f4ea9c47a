/*
 * Provides StoreService instances to Dagger. On get() it resolves a Retrofit and a Scheduler from
 * its providers and feeds them to newInstance, which calls the StoreService constructor.
 */
package api;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StoreServiceFactory implements Factory<StoreService> {
  /**
   * Both provider fields are set once in the constructor and read again on every get().
   */
  public final Provider<Retrofit> apiProvider;

  public final Provider<Scheduler> schedulerProvider;

  public StoreServiceFactory(
      Provider<Retrofit> apiProvider, Provider<Scheduler> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public StoreService get() {
    return newInstance(apiProvider.get(), schedulerProvider.get());
  }

  public static StoreServiceFactory create(Provider<Retrofit> apiProvider, Provider<Scheduler> schedulerProvider) {
    return new StoreServiceFactory(apiProvider, schedulerProvider);
  }

  public static StoreService newInstance(Retrofit o, Scheduler scheduler) {
    return new StoreService(o, scheduler);
  }
}
