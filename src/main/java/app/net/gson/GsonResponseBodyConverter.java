/*
 * Parses a Retrofit response body with the TypeAdapter for the declared type, falls back to the
 * configured class when the JSON does not fit, and closes the body on every path.
 */
package app.net.gson;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final Gson gson;
    public final TypeAdapter<T> adapter;
    public final Class type;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Class type) {
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        try {
            String resStr = null;
            try {
                // The whole body is read into a String first, so it can be parsed a second time;
                // IOException and other errors skip the fallback.
                resStr = value.string();
                return adapter.fromJson(resStr);
            } catch (com.google.gson.JsonSyntaxException e) {
                // Retry with the fallback class; if that fails too, report the original error.
                try {
                    // The exception can only come from the first fromJson, so resStr is set; e.g.
                    // an object body for a declared list type is retried as the fallback class,
                    // while an array body that fits neither rethrows the first error.
                    return (T) gson.fromJson(resStr, type);
                }catch (JsonSyntaxException | ClassCastException i){
                    throw e;
                }
            }
        } finally {
            value.close();
        }
    }
}
