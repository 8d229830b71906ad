// Stand-in for Gson's JsonReader under its short name: hands on to a com.google.gson.stream.JsonReader.
package n6;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public class a_2 {
    public final JsonReader reader;

    public a_2(JsonReader reader) {
        this.reader = reader;
    }

    /** peek: the token's ordinal counted from 1 (9 = null). */
    public int g0() throws IOException {
        return reader.peek().ordinal() + 1;
    }

    /** nextNull. */
    public void c0() throws IOException {
        reader.nextNull();
    }

    /** nextString. */
    public String e0() throws IOException {
        return reader.nextString();
    }

    /** getPath. */
    public String S() {
        return reader.getPath();
    }
}
