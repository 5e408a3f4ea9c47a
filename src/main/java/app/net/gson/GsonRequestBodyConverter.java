package app.net.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import k.f0;
import k.z;

import l.m_2;

import o.h_2;

public final class GsonRequestBodyConverter<T> implements h_2<T, f0> {
    public static final z MEDIA_TYPE = z.i("application/json;charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * Writes value as UTF-8 JSON, matching the charset named in MEDIA_TYPE.
     */
    @Override public f0 convert(T value) throws IOException {
        m_2 buffer = new m_2();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.d0(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter flushes the OutputStreamWriter. Without it, characters still held
        // by the writer would be left out of the body.
        jsonWriter.close();
        return f0.g(MEDIA_TYPE, buffer.M());
    }
}
