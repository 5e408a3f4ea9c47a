package app.di;

import g.l.g_2;
import g.l.p;

import k.b0;

/**
 * A stateless provider of b0. create() always returns the single Holder instance.
 */
public final class RequestBodyFactory implements g_2<b0> {
    public static RequestBodyFactory create() {
        return Holder.getInstance();
    }

    public static b0 provideRequestBody() {
        // The value comes from provideOkHttpClient(), which is called again on every request.
        return p.c(AppModule.INSTANCE.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public b0 get() {
        return provideRequestBody();
    }

    public static final class Holder {
        public static final RequestBodyFactory INSTANCE = new RequestBodyFactory();

        public static RequestBodyFactory getInstance() {
            return INSTANCE;
        }
    }
}
