/*
 * Dagger factory that yields a HomeApi by calling AppModule's provideCardService on every get()
 * and failing fast on null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.network.api.HomeApi;

public final class RepositoryFactory implements Factory<HomeApi> {
    public static RepositoryFactory create() {
        return Holder.getInstance();
    }

    public static HomeApi provideRepository() {
        return Preconditions.checkNotNull(AppModule.INSTANCE.provideCardService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HomeApi get() {
        return provideRepository();
    }

    public static final class Holder {
        /**
         * The single instance is reachable both through create() and directly through this public
         * field.
         */
        public static final RepositoryFactory INSTANCE = new RepositoryFactory();

        public static RepositoryFactory getInstance() {
            return INSTANCE;
        }
    }
}
