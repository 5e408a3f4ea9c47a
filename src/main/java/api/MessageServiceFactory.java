package api;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import o.u;

/**
 * Nothing is cached: each get() constructs a new MessageService after reading both providers once.
 */
public final class MessageServiceFactory implements Factory<MessageService> {
  public final Provider<u> apiProvider;

  public final Provider<Scheduler> schedulerProvider;

  public MessageServiceFactory(
      Provider<u> apiProvider, Provider<Scheduler> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MessageService get() {
    return newInstance(apiProvider.get(), schedulerProvider.get());
  }

  public static MessageServiceFactory create(Provider<u> apiProvider, Provider<Scheduler> schedulerProvider) {
    return new MessageServiceFactory(apiProvider, schedulerProvider);
  }

  /**
   * Bypasses the providers; callers supply the already resolved dependency and scheduler.
   */
  public static MessageService newInstance(u o, Scheduler scheduler) {
    return new MessageService(o, scheduler);
  }
}
