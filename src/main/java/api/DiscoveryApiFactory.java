package api;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import o.u;

/**
 * No caching here: get() returns a fresh DiscoveryApi built from one call to each provider.
 */
public final class DiscoveryApiFactory implements Factory<DiscoveryApi> {
  public final Provider<u> apiProvider;

  public final Provider<Scheduler> schedulerProvider;

  public DiscoveryApiFactory(
      Provider<u> apiProvider, Provider<Scheduler> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DiscoveryApi get() {
    return newInstance(apiProvider.get(), schedulerProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get().
   */
  public static DiscoveryApiFactory create(Provider<u> apiProvider, Provider<Scheduler> schedulerProvider) {
    return new DiscoveryApiFactory(apiProvider, schedulerProvider);
  }

  public static DiscoveryApi newInstance(u o, Scheduler scheduler) {
    return new DiscoveryApi(o, scheduler);
  }
}
