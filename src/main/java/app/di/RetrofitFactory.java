package app.di;

import g.l.g_2;
import g.l.p;

import o.u;

/**
 * AppComponent2 builds every service except HomeService on the value this factory returns.
 */
public final class RetrofitFactory implements g_2<u> {
    public static RetrofitFactory create() {
        return Holder.getInstance();
    }

    public static u provideRetrofit() {
        // Calls AppModule.INSTANCE.provideRetrofit() on each request; nothing is cached here.
        return p.c(AppModule.INSTANCE.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public u get() {
        return provideRetrofit();
    }

    public static final class Holder {
        public static final RetrofitFactory INSTANCE =new RetrofitFactory();
        public static RetrofitFactory getInstance() {
            return INSTANCE;
        }
    }
}
