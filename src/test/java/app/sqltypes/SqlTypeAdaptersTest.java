/*
 * Exercises the three SQL type adapter factories through Gson. US-format strings parse into Date,
 * Time and Timestamp, a JSON null gives null, and unparsable text fails with a message naming the
 * JSON path.
 */
package app.sqltypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Locale;

import org.junit.Test;

public class SqlTypeAdaptersTest {
    static final Gson GSON = new GsonBuilder()
            .registerTypeAdapterFactory(SqlTypeAdapters.sqlDateFactory)
            .registerTypeAdapterFactory(SqlTypeAdapters.sqlTimeFactory)
            .registerTypeAdapterFactory(SqlTypeAdapters.sqlTimestampFactory).create();

    static class Row {
        Date date;
        Time time;
        Timestamp stamp;
        /**
         * Receives an explicit JSON null.
         */
        Date none;
    }

    @Test
    public void gsonReadsSqlDatesTimesTimestampsAndNull() {
        Locale saved = Locale.getDefault();
        // Month names and AM/PM depend on the default locale, so the locale is pinned to US and
        // restored in finally.
        Locale.setDefault(Locale.US);
        try {
            Row row = GSON.fromJson("{\"date\":\"Jan 2, 2020\",\"time\":\"01:02:03 PM\","
                    + "\"stamp\":\"Jan 2, 2020, 1:02:03 PM\",\"none\":null}", Row.class);
            assertEquals("2020-01-02", row.date.toString());
            // 01:02:03 PM becomes 13:02:03 in the 24-hour toString.
            assertEquals("13:02:03", row.time.toString());
            // Timestamp.toString appends fractional seconds, shown as ".0" when they are zero.
            assertEquals("2020-01-02 13:02:03.0", row.stamp.toString());
            assertNull(row.none);
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void badValueRaisesSyntaxErrorNamingThePath() {
        JsonSyntaxException error = assertThrows(JsonSyntaxException.class, () -> GSON.fromJson("{\"time\":\"noon\"}", Row.class));
        // The message is checked by its suffix, so it may start with anything.
        assertTrue(error.getMessage(), error.getMessage().endsWith("'noon' as SQL Time; at path $.time"));
    }
}
