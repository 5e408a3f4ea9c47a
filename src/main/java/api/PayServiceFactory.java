package api;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import o.u;

/**
 * Every get() yields a distinct PayService built from fresh provider calls; this class keeps no
 * instance.
 */
public final class PayServiceFactory implements Factory<PayService> {
  public final Provider<u> apiProvider;

  public final Provider<Scheduler> schedulerProvider;

  public PayServiceFactory(
      Provider<u> apiProvider, Provider<Scheduler> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PayService get() {
    return newInstance(apiProvider.get(), schedulerProvider.get());
  }

  public static PayServiceFactory create(Provider<u> apiProvider, Provider<Scheduler> schedulerProvider) {
    return new PayServiceFactory(apiProvider, schedulerProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static PayService newInstance(u o, Scheduler scheduler) {
    return new PayService(o, scheduler);
  }
}
