package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Hands the project's copies of SQLiteEventStore's transaction bodies (MultiTaskHandler kinds 6, 7 and 8) the
 * store's package-private members; the cursor callback comes in as a java.util.function.Function.
 */
public final class EventStoreBridge {
    private EventStoreBridge() {
    }

    public static SQLiteDatabase getDb(SQLiteEventStore store) {
        return store.getDb();
    }

    public static long eventCleanUpAge(Object config) {
        return ((EventStoreConfig) config).getEventCleanUpAge();
    }

    public static <T> T tryWithCursor(Cursor cursor, java.util.function.Function<Cursor, T> function) {
        return SQLiteEventStore.tryWithCursor(cursor, function::apply);
    }
}
