/*
 * Builds a SearchAdApi for Dagger: get() pulls one Retrofit and one Scheduler from the two stored
 * providers and passes them to newInstance, which calls the SearchAdApi constructor. create() only
 * wraps the providers, so nothing is resolved before get() runs.
 */
package api;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommonApiFactory implements Factory<SearchAdApi> {
  public final Provider<Retrofit> apiProvider;

  public final Provider<Scheduler> schedulerProvider;

  public CommonApiFactory(
      Provider<Retrofit> apiProvider, Provider<Scheduler> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SearchAdApi get() {
    return newInstance(apiProvider.get(), schedulerProvider.get());
  }

  public static CommonApiFactory create(Provider<Retrofit> apiProvider, Provider<Scheduler> schedulerProvider) {
    return new CommonApiFactory(apiProvider, schedulerProvider);
  }

  public static SearchAdApi newInstance(Retrofit o, Scheduler scheduler) {
    return new SearchAdApi(o, scheduler);
  }
}
