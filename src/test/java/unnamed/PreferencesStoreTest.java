package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.datastore.core.DataMigration;
import androidx.datastore.core.DataStoreImpl;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The preferences store DataStoreDelegate builds: its file storage (LazyFactory) and its start-up migrations. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PreferencesStoreTest {
    private static final Preferences.Key<String> KEY = PreferencesKeys.stringKey("migrated");

    /** Writes KEY when it is missing, and counts its clean-ups. */
    static final class KeyMigration implements DataMigration<Preferences> {
        final AtomicInteger cleanUps = new AtomicInteger();

        @Override
        public Object shouldMigrate(Preferences data, Continuation<? super Boolean> continuation) {
            return data.get(KEY) == null;
        }

        @Override
        public Object migrate(Preferences data, Continuation<? super Preferences> continuation) {
            MutablePreferences preferences = data.toMutablePreferences();
            preferences.set(KEY, "yes");
            return preferences;
        }

        @Override
        public Object cleanUp(Continuation<? super Unit> continuation) {
            cleanUps.incrementAndGet();
            return Unit.INSTANCE;
        }
    }

    private static Preferences read(File file, KeyMigration migration) throws InterruptedException {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job(null)));
        DataStoreImpl store = new DataStoreImpl(new LazyFactory(4, () -> file),
                Collections.singletonList(ListCollectorCoroutineKt.ListCollectorCoroutine(Collections.singletonList(migration))),
                new RethrowingFallback(), scope);
        try {
            return (Preferences) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, continuation) -> FlowKt.first(store.getData(), continuation));
        } finally {
            CoroutineScopeKt.cancel(scope, null);
        }
    }

    /** Rethrows, as a store without its own corruption handler does. */
    static final class RethrowingFallback implements CorruptionFallback {
        @Override
        public Object onCorruption(androidx.datastore.core.CorruptionException exception) {
            throw new IllegalStateException(exception);
        }
    }

    @Test
    public void migrationRunsAtStartAndItsResultIsKeptInTheFile() throws Exception {
        File file = new File(Files.createTempDirectory("store").toFile(), "settings.preferences_pb");
        KeyMigration migration = new KeyMigration();

        assertEquals("yes", read(file, migration).get(KEY));
        assertEquals(1, migration.cleanUps.get());
        assertTrue(file.length() > 0);
    }

    @Test
    public void fileWithoutPreferencesExtensionIsRefused() throws Exception {
        File file = new File(Files.createTempDirectory("store").toFile(), "settings.json");
        try {
            read(file, new KeyMigration());
            fail("a store file must end in .preferences_pb");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("settings.json"));
        }
    }
}
