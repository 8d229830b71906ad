/*
 * Reads java.sql.Timestamp by delegating to whichever adapter Gson has for java.util.Date, then
 * wrapping its millisecond value. The factory looks up that Date adapter once, when it creates
 * this adapter. Writing always throws.
 */
package app.sqltypes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapter extends TypeAdapter<Timestamp> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            if (typeToken.getRawType() == Timestamp.class) {
                // Taken from the same Gson instance, so any custom Date adapter registered there
                // decides how timestamps are parsed.
                TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(Date.class);
                return (TypeAdapter<T>) new SqlTimestampAdapter(dateTypeAdapter);
            }
            return null;
        }
    };

    public final TypeAdapter<Date> dateAdapter;

    /**
     * Private, so instances come only from FACTORY.
     */
    private SqlTimestampAdapter(TypeAdapter<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        java.util.Date date = dateAdapter.read(in);
        // A null from the Date adapter passes through as null; otherwise the milliseconds carry
        // over exactly.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter out, Timestamp value) {
        // Serialization is not supported and always throws.
        throw new UnsupportedOperationException("write");
    }
}
