/*
 * Supplies the Retrofit returned by AppModule's provideRetrofitKt, checked for null; since
 * RetrofitFactory also produces a Retrofit, which one a consumer gets depends on the factory it is
 * wired to.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * In DaggerAppComponent, only HomeService is built on the value this factory returns.
 */
public final class RxRetrofitFactory implements Factory<Retrofit> {
    public static RxRetrofitFactory create() {
        return Holder.getInstance();
    }

    public static Retrofit provideRxRetrofit() {
        return Preconditions.checkNotNull(AppModule.INSTANCE.provideRetrofitKt(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Retrofit get() {
        return provideRxRetrofit();
    }

    public static final class Holder {
        /**
         * Created once, when Holder is first initialized under the JVM's class-initialization
         * lock.
         */
        public static final RxRetrofitFactory INSTANCE =new RxRetrofitFactory();
        public static RxRetrofitFactory getInstance() {
            return INSTANCE;
        }
    }
}
