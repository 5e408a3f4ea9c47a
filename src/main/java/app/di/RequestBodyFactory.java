/*
 * Exposes the OkHttpClient built by AppModule's provideOkHttpClient as a Dagger Factory and
 * refuses a null client.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * A stateless provider of OkHttpClient. create() always returns the single Holder instance.
 */
public final class RequestBodyFactory implements Factory<OkHttpClient> {
    public static RequestBodyFactory create() {
        return Holder.getInstance();
    }

    /**
     * Each call goes back to AppModule, so whether callers share one client, and with it one
     * connection pool, is decided there; a null return throws NullPointerException.
     */
    public static OkHttpClient provideRequestBody() {
        return Preconditions.checkNotNull(AppModule.INSTANCE.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OkHttpClient get() {
        return provideRequestBody();
    }

    public static final class Holder {
        public static final RequestBodyFactory INSTANCE = new RequestBodyFactory();

        public static RequestBodyFactory getInstance() {
            return INSTANCE;
        }
    }
}
