package app.di;

import g.l.g_2;
import g.l.p;

import app.network.api.MiscApi;

/**
 * A stateless provider of MiscApi. create() always returns the single Holder instance.
 */
public final class AppServiceFactory implements g_2<MiscApi> {
    public static AppServiceFactory create() {
        return Holder.getInstance();
    }

    public static MiscApi provideAppService() {
        // Calls provideAccountService() anew on each call, with nothing cached here.
        return p.c(AppModule.INSTANCE.provideAccountService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MiscApi get() {
        return provideAppService();
    }

    public static final class Holder {
        public static final AppServiceFactory INSTANCE = new AppServiceFactory();

        public static AppServiceFactory getInstance() {
            return INSTANCE;
        }
    }
}
