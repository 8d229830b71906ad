// Stand-in for Gson's ObjectConstructor under its short name: it is com.google.gson.internal.ObjectConstructor.
package i6;

import com.google.gson.internal.ObjectConstructor;

public interface o_2<T> extends ObjectConstructor<T> {
    T a();

    @Override
    default T construct() {
        return a();
    }
}
