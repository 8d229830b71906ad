// Stand-in for Gson's TypeAdapterFactory under its short name: it is a com.google.gson.TypeAdapterFactory.
package g6;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public interface x_2 extends TypeAdapterFactory {
    /** create: an adapter for the type, or null. */
    <T> w<T> a(h_2 gson, m6.a_2<T> type);

    @Override
    default <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return a(new h_2(gson), new m6.a_2<>(type));
    }
}
