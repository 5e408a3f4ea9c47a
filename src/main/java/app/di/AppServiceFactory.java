/*
 * Supplies MiscApi to Dagger by calling AppModule's provideAccountService and rejecting a null
 * result; the factory holds no state, so one shared instance serves every caller.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.network.api.MiscApi;

public final class AppServiceFactory implements Factory<MiscApi> {
    public static AppServiceFactory create() {
        return Holder.getInstance();
    }

    /**
     * A null from the module throws NullPointerException with the quoted message; nothing is
     * cached here.
     */
    public static MiscApi provideAppService() {
        return Preconditions.checkNotNull(AppModule.INSTANCE.provideAccountService(), "Cannot return null from a non-@Nullable @Provides method");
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
