package app.sqltypes;

import g6.h_2;
import g6.w;
import g6.x_2;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapter extends w<Timestamp> {

    public static final x_2 FACTORY = new x_2() {
        @Override
        public <T> w<T> a(h_2 gson, m6.a_2<T> typeToken) {
            if (typeToken.a == Timestamp.class) {
                w<Date> dateTypeAdapter = gson.b(new m6.a_2<>(Date.class));
                return (w<T>) new SqlTimestampAdapter(dateTypeAdapter);
            }
            return null;
        }
    };

    public final w<Date> dateAdapter;

    private SqlTimestampAdapter(w<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Timestamp a(n6.a_2 in) throws IOException {
        java.util.Date date = dateAdapter.a(in);
        return date != null ? new Timestamp(date.getTime()) : null;
    }
}
