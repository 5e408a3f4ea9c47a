/*
 * Supplies DiscoveryApi instances to Dagger. On each get() it resolves a Retrofit and a Scheduler
 * from its providers and passes both to the DiscoveryApi constructor through newInstance.
 */
package api;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DiscoveryApiFactory implements Factory<DiscoveryApi> {
  public final Provider<Retrofit> apiProvider;

  public final Provider<Scheduler> schedulerProvider;

  public DiscoveryApiFactory(
      Provider<Retrofit> apiProvider, Provider<Scheduler> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DiscoveryApi get() {
    return newInstance(apiProvider.get(), schedulerProvider.get());
  }

  public static DiscoveryApiFactory create(Provider<Retrofit> apiProvider, Provider<Scheduler> schedulerProvider) {
    return new DiscoveryApiFactory(apiProvider, schedulerProvider);
  }

  /**
   * Static, so a DiscoveryApi can be built from arguments that are already resolved, without a
   * factory instance; get() goes through it as well.
   */
  public static DiscoveryApi newInstance(Retrofit o, Scheduler scheduler) {
    return new DiscoveryApi(o, scheduler);
  }
}
