/*
 * Hands Dagger an AppApi obtained from AppModule's providePaymentService, and the static
 * provideDatabase can also be called without a factory instance.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.network.api.AppApi;

public final class DatabaseFactory implements Factory<AppApi> {
    public static DatabaseFactory create() {
        return Holder.getInstance();
    }

    public static AppApi provideDatabase() {
        // A null from the module ends in NullPointerException here instead of reaching the
        // injection site.
        return Preconditions.checkNotNull(AppModule.INSTANCE.providePaymentService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppApi get() {
        return provideDatabase();
    }

    public static final class Holder {
        public static final DatabaseFactory INSTANCE = new DatabaseFactory();

        public static DatabaseFactory getInstance() {
            return INSTANCE;
        }
    }
}
