/*
 * Wraps AppModule's provideRetrofit as a Dagger Factory<Retrofit> with a null check;
 * RxRetrofitFactory also yields a Retrofit, so the two are told apart by factory, not by type.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * DaggerAppComponent builds every service except HomeService on the value this factory returns.
 */
public final class RetrofitFactory implements Factory<Retrofit> {
    public static RetrofitFactory create() {
        return Holder.getInstance();
    }

    public static Retrofit provideRetrofit() {
        // Not cached, so every get() asks AppModule again.
        return Preconditions.checkNotNull(AppModule.INSTANCE.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Retrofit get() {
        return provideRetrofit();
    }

    public static final class Holder {
        public static final RetrofitFactory INSTANCE =new RetrofitFactory();
        public static RetrofitFactory getInstance() {
            return INSTANCE;
        }
    }
}
