/*
 * Detects at class load whether java.sql is present and, if so, exposes the three SQL adapter
 * factories; otherwise all three stay null. Static blocks run in source order, so the flag is set
 * before the second block reads it.
 */
package app.sqltypes;

import com.google.gson.TypeAdapterFactory;

public final class SqlTypeAdapters {

    public static final boolean SQL_TYPES_AVAILABLE;

    static {
        boolean available;
        try {
            // Only the presence of the class matters; ClassNotFoundException is the sole signal of
            // absence.
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException e) {
            available = false;
        }
        SQL_TYPES_AVAILABLE = available;
    }

    /**
     * These two stay null when java.sql is missing; callers must check for null before registering
     * them.
     */
    public static TypeAdapterFactory sqlDateFactory = null;
    public static TypeAdapterFactory sqlTimeFactory = null;
    public static final TypeAdapterFactory sqlTimestampFactory;

    static {
        // The timestamp factory is final, so each branch must assign it exactly once.
        if (SQL_TYPES_AVAILABLE) {
            sqlDateFactory = SqlDateAdapter.FACTORY;
            sqlTimeFactory = SqlTimeAdapter.FACTORY;

            sqlTimestampFactory = SqlTimestampAdapter.FACTORY;
        } else {
            sqlTimestampFactory = null;
        }
    }
}
