package app.di;

import g.l.g_2;
import g.l.p;

import app.network.api.HomeApi;

/**
 * A stateless provider of HomeApi. create() always returns the single Holder instance.
 */
public final class RepositoryFactory implements g_2<HomeApi> {
    public static RepositoryFactory create() {
        return Holder.getInstance();
    }

    public static HomeApi provideRepository() {
        // The HomeApi comes from provideCardService(), which is called again on every request.
        return p.c(AppModule.INSTANCE.provideCardService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HomeApi get() {
        return provideRepository();
    }

    public static final class Holder {
        public static final RepositoryFactory INSTANCE = new RepositoryFactory();

        public static RepositoryFactory getInstance() {
            return INSTANCE;
        }
    }
}
