// Stand-in for Gson's TypeAdapter under its short name: a com.google.gson.TypeAdapter whose read is a(n6.a_2).
package g6;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class w<T> extends TypeAdapter<T> {
    /** read. */
    public abstract T a(n6.a_2 in) throws IOException;

    @Override
    public final T read(JsonReader in) throws IOException {
        return a(new n6.a_2(in));
    }

    @Override
    public void write(JsonWriter out, T value) {
        throw new UnsupportedOperationException("write");
    }
}
