/*
 * Dagger factory for StoreApi whose value comes from AppModule's provideMerchantService and is
 * checked for null before it is handed out.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.network.api.StoreApi;

public final class ConfigFactory implements Factory<StoreApi> {
    public static ConfigFactory create() {
        return Holder.getInstance();
    }

    public static StoreApi provideConfig() {
        return Preconditions.checkNotNull(AppModule.INSTANCE.provideMerchantService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StoreApi get() {
        return provideConfig();
    }

    public static final class Holder {
        public static final ConfigFactory INSTANCE = new ConfigFactory();

        public static ConfigFactory getInstance() {
            return INSTANCE;
        }
    }
}
