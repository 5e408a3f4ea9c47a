/*
 * Provides PaymentApi to Dagger from AppModule's provideOrderService with a non-null check, and
 * get() goes through the same static providePreferences path.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.network.api.PaymentApi;

public final class PreferencesFactory implements Factory<PaymentApi> {
    public static PreferencesFactory create() {
        return Holder.getInstance();
    }

    public static PaymentApi providePreferences() {
        return Preconditions.checkNotNull(AppModule.INSTANCE.provideOrderService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PaymentApi get() {
        return providePreferences();
    }

    public static final class Holder {
        /**
         * Built during Holder's class initialization, which the JVM runs once and thread-safely,
         * so sharing this factory needs no locking.
         */
        public static final PreferencesFactory INSTANCE = new PreferencesFactory();

        public static PreferencesFactory getInstance() {
            return INSTANCE;
        }
    }
}
