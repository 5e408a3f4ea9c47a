package api;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import o.u;

/**
 * Builds a new SearchAdApi on every get(); both providers are queried each time, in argument
 * order.
 */
public final class CommonApiFactory implements Factory<SearchAdApi> {
  public final Provider<u> apiProvider;

  public final Provider<Scheduler> schedulerProvider;

  public CommonApiFactory(
      Provider<u> apiProvider, Provider<Scheduler> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SearchAdApi get() {
    return newInstance(apiProvider.get(), schedulerProvider.get());
  }

  public static CommonApiFactory create(Provider<u> apiProvider, Provider<Scheduler> schedulerProvider) {
    return new CommonApiFactory(apiProvider, schedulerProvider);
  }

  /**
   * Lets callers construct with instances already in hand.
   */
  public static SearchAdApi newInstance(u o, Scheduler scheduler) {
    return new SearchAdApi(o, scheduler);
  }
}
