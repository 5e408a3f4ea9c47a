/*
 * Plugs Gson into Retrofit: for each declared body type the factory resolves a Gson TypeAdapter
 * and wraps it in a request or response converter. Every converter it creates shares the same
 * Gson, and response converters also get the fallback class, so a body that fails to parse can be
 * retried.
 */
package app.net.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {

    public final Gson gson;
    /** Class a response is parsed into when it does not match the declared type. */
    public final Class type;

    public GsonConverterFactory(Gson gson, Class type) {
        this.gson = gson;
        this.type = type;
    }

    /**
     * Rejects a null Gson with NullPointerException; the fallback class is passed on unchecked.
     */
    public static GsonConverterFactory create(Gson gson, Class type) {
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory(gson, type);
    }

    public static GsonConverterFactory createDefault(Class type) {
        return create(new Gson(), type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations,
                                           Annotation[] methodAnnotations, Retrofit retrofit) {
        // Annotations are ignored, so each request body is serialized by the adapter for its
        // declared type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                            Retrofit retrofit) {
        // The parameter named type shadows the field, so this.type is what passes the fallback
        // class instead of the declared type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter, this.type);
    }
}
