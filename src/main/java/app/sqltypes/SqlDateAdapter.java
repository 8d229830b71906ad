/*
 * Gson adapter that reads JSON strings into java.sql.Date with the pattern "MMM d, yyyy". Its
 * FACTORY hands out a new adapter only for exactly java.sql.Date. Reading keeps the parsed
 * millisecond value. Writing always throws, so this adapter supports deserialization only.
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
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateAdapter extends TypeAdapter<Date> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Only an exact raw-type match is served; any other type gets null, so Gson moves on
            // to its other factories.
            return typeToken.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
        }
    };

    /**
     * Month names follow the default locale at the time the adapter is constructed.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public Date read(JsonReader in) throws IOException {
        // A JSON null is consumed and yields null instead of a parse attempt.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        String s = in.nextString();
        try {
            // SimpleDateFormat holds mutable state, so parsing is serialized on this adapter
            // instance.
            synchronized (this) {
                java.util.Date utilDate = dateFormat.parse(s);
                // No time appears in the pattern, so the result is midnight in the default time
                // zone.
                return new java.sql.Date(utilDate.getTime());
            }
        } catch (ParseException e) {
            // A wrong string is reported with the JSON path where it was read.
            throw new JsonSyntaxException(
                    "Failed parsing '" + s + "' as SQL Date; at path " + in.getPath(), e);
        }
    }

    @Override
    public void write(JsonWriter out, Date value) {
        // Any attempt to serialize one of these values fails.
        throw new UnsupportedOperationException("write");
    }
}
