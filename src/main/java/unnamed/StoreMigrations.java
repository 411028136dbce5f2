package unnamed;

import androidx.datastore.core.DataMigrationInitializer;

import java.util.List;

import kotlin.jvm.functions.Function2;

/** The library's start-up task of a store that runs its migrations (Kotlin code can't name it: it is internal). */
public final class StoreMigrations {
    private StoreMigrations() {
    }

    public static Function2 initializer(List migrations) {
        return DataMigrationInitializer.Companion.getInitializer(migrations);
    }
}
