/*
 * Supplies MessageService objects to Dagger: get() reads one Retrofit and one Scheduler from the
 * stored providers and builds the service through the static newInstance.
 */
package api;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MessageServiceFactory implements Factory<MessageService> {
  public final Provider<Retrofit> apiProvider;

  public final Provider<Scheduler> schedulerProvider;

  public MessageServiceFactory(
      Provider<Retrofit> apiProvider, Provider<Scheduler> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MessageService get() {
    // Both providers are queried on every call, so whether results are shared depends on how those
    // providers are scoped, not on this class.
    return newInstance(apiProvider.get(), schedulerProvider.get());
  }

  public static MessageServiceFactory create(Provider<Retrofit> apiProvider, Provider<Scheduler> schedulerProvider) {
    return new MessageServiceFactory(apiProvider, schedulerProvider);
  }

  public static MessageService newInstance(Retrofit o, Scheduler scheduler) {
    return new MessageService(o, scheduler);
  }
}
