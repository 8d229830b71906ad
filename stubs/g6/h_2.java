// Stand-in for Gson under its short name: hands on to com.google.gson.Gson; h6.b_2 names a field's JSON key.
package g6;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.Deque;
import java.util.Queue;

import app.sqltypes.SqlTypeAdapters;
import queue.DequeFactory;

public class h_2 {
    public final Gson gson;

    public h_2() {
        this(library(new GsonBuilder().setFieldNamingStrategy(field -> {
            h6.b_2 name = field.getAnnotation(h6.b_2.class);
            return name != null ? name.value() : field.getName();
        })).create());
    }

    // As in Gson, the SQL date, time and timestamp factories join when java.sql is there, and a
    // Deque or Queue is made by the deque constructor.
    static GsonBuilder library(GsonBuilder builder) {
        if (SqlTypeAdapters.SQL_TYPES_AVAILABLE) {
            builder.registerTypeAdapterFactory(SqlTypeAdapters.sqlDateFactory)
                    .registerTypeAdapterFactory(SqlTypeAdapters.sqlTimeFactory)
                    .registerTypeAdapterFactory(SqlTypeAdapters.sqlTimestampFactory);
        }
        InstanceCreator<Object> deques = type -> DequeFactory.DEQUE_FACTORY.a();
        return builder.registerTypeAdapter(Deque.class, deques).registerTypeAdapter(Queue.class, deques);
    }

    public h_2(Gson gson) {
        this.gson = gson;
    }

    /** fromJson(String, Class). */
    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /** getAdapter(TypeToken). */
    public <T> w<T> b(m6.a_2<T> type) {
        TypeAdapter<T> adapter = gson.getAdapter(type.token);
        return new w<T>() {
            @Override
            public T a(n6.a_2 in) throws IOException {
                return adapter.read(in.reader);
            }
        };
    }
}
