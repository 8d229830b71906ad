/*
 * Gson adapter that reads JSON strings into java.sql.Time using a 12-hour clock with an AM/PM
 * marker. Its FACTORY serves only the exact java.sql.Time type. A JSON null is read as null. Parse
 * failures become JsonSyntaxException, and writing always throws.
 */
package app.sqltypes;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlTimeAdapter extends TypeAdapter<Time> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Any other raw type returns null, so Gson consults its other factories.
            return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
        }
    };

    /**
     * This uses a {@link SimpleDateFormat} to parse the time.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

    @Override
    public Time read(JsonReader in) throws IOException {
        // JSON null is consumed and mapped to null.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        String value = in.nextString();
        try {
            // Parsing is serialized because the shared format instance holds mutable state.
            synchronized (this) {
                java.util.Date date = timeFormat.parse(value);
                // The parse has no date fields, so the result lies on the epoch day in the default
                // time zone.
                return new Time(date.getTime());
            }
        } catch (ParseException e) {
            // The message includes the offending text and its JSON path.
            throw new JsonSyntaxException(
                    "Failed parsing '" + value + "' as SQL Time; at path " + in.getPath(), e);
        }
    }

    @Override
    public void write(JsonWriter out, Time value) {
        // Serialization is not supported and always throws.
        throw new UnsupportedOperationException("write");
    }
}
