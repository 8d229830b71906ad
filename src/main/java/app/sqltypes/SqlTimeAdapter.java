package app.sqltypes;

import g6.h_2;
import g6.s_2;
import g6.w;
import g6.x_2;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlTimeAdapter extends w<Time> {

    public static final x_2 FACTORY = new x_2() {
        @Override
        public <T> w<T> a(h_2 gson, m6.a_2<T> typeToken) {
            return typeToken.a == Time.class ? (w<T>) new SqlTimeAdapter() : null;
        }
    };

    /**
     * This uses a {@link SimpleDateFormat} to parse the time.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

    @Override
    public Time a(n6.a_2 in) throws IOException {
        // 9 is the token value for a JSON null
        if (in.g0() == 9) {
            in.c0();
            return null;
        }

        String value = in.e0();
        try {
            synchronized (this) {
                java.util.Date date = timeFormat.parse(value);
                return new Time(date.getTime());
            }
        } catch (ParseException e) {
            throw new s_2(
                    "Failed parsing '" + value + "' as SQL Time; at path " + in.S(), e);
        }
    }
}
