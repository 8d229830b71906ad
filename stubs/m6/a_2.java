// Stand-in for Gson's TypeToken under its short name: holds a com.google.gson.reflect.TypeToken; a is the raw type.
package m6;

import com.google.gson.reflect.TypeToken;

public class a_2<T> {
    public final Class<? super T> a;
    public final TypeToken<T> token;

    public a_2(Class<T> type) {
        this(TypeToken.get(type));
    }

    public a_2(TypeToken<T> token) {
        this.token = token;
        this.a = token.getRawType();
    }
}
