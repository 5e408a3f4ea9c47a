package app.di;

import g.l.g_2;
import g.l.p;

import o.u;

/**
 * In AppComponent2, only HomeService is built on the value this factory returns.
 */
public final class RxRetrofitFactory implements g_2<u> {
    public static RxRetrofitFactory create() {
        return Holder.getInstance();
    }

    public static u provideRxRetrofit() {
        // The value comes from provideRetrofitKt(), not provideRetrofit(), and is fetched again on
        // each call.
        return p.c(AppModule.INSTANCE.provideRetrofitKt(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public u get() {
        return provideRxRetrofit();
    }

    public static final class Holder {
        public static final RxRetrofitFactory INSTANCE =new RxRetrofitFactory();
        public static RxRetrofitFactory getInstance() {
            return INSTANCE;
        }
    }
}
