package app.sqltypes;

import g6.x_2;

public final class SqlTypeAdapters {

    public static final boolean SQL_TYPES_AVAILABLE;

    static {
        boolean available;
        try {
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException e) {
            available = false;
        }
        SQL_TYPES_AVAILABLE = available;
    }

    public static x_2 sqlDateFactory = null;
    public static x_2 sqlTimeFactory = null;
    public static final x_2 sqlTimestampFactory;

    static {
        if (SQL_TYPES_AVAILABLE) {
            sqlDateFactory = SqlDateAdapter.FACTORY;
            sqlTimeFactory = SqlTimeAdapter.FACTORY;

            sqlTimestampFactory = SqlTimestampAdapter.FACTORY;
        } else {
            sqlTimestampFactory = null;
        }
    }
}
