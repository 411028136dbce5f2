package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.Context;

/**
 * Hands the project's copy of SchemaManager_Factory (SessionManager2's Provider role) the package-private
 * SchemaManager constructor; the arguments come in the copy's order.
 */
public final class SchemaManagerBridge {
    private SchemaManagerBridge() {
    }

    public static SchemaManager newSchemaManager(int schemaVersion, Context context, String dbName) {
        return new SchemaManager(context, dbName, schemaVersion);
    }
}
