package app.sqltypes;

import g6.h_2;
import g6.s_2;
import g6.w;
import g6.x_2;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateAdapter extends w<Date> {

    public static final x_2 FACTORY = new x_2() {
        @Override
        public <T> w<T> a(h_2 gson, m6.a_2<T> typeToken) {
            return typeToken.a == Date.class ? (w<T>) new SqlDateAdapter() : null;
        }
    };

    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public Date a(n6.a_2 in) throws IOException {
        // 9 is the token value for a JSON null
        if (in.g0() == 9) {
            in.c0();
            return null;
        }

        String s = in.e0();
        try {
            synchronized (this) {
                java.util.Date utilDate = dateFormat.parse(s);
                return new java.sql.Date(utilDate.getTime());
            }
        } catch (ParseException e) {
            throw new s_2(
                    "Failed parsing '" + s + "' as SQL Date; at path " + in.S(), e);
        }
    }
}
