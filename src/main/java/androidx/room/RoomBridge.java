package androidx.room;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Set;

/**
 * Hands the project's copy of InvalidationTracker's refresh runnable (unnamed.MultiTaskRunnable kind 17) the
 * tracker members that Room keeps module-internal.
 */
public final class RoomBridge {
    private RoomBridge() {
    }

    public static RoomDatabase getDatabase(InvalidationTracker tracker) {
        return tracker.getDatabase$room_runtime_release();
    }

    public static boolean ensureInitialization(InvalidationTracker tracker) {
        return tracker.ensureInitialization$room_runtime_release();
    }

    public static SupportSQLiteStatement getCleanupStatement(InvalidationTracker tracker) {
        return tracker.getCleanupStatement$room_runtime_release();
    }

    @SuppressWarnings("unchecked")
    public static SafeIterableMap<Object, Object> getObserverMap(InvalidationTracker tracker) {
        return (SafeIterableMap<Object, Object>) (SafeIterableMap<?, ?>) tracker.getObserverMap$room_runtime_release();
    }

    public static void notifyByTableInvalidStatus(Object wrapper, Set<Integer> tableIds) {
        ((InvalidationTracker.ObserverWrapper) wrapper).notifyByTableInvalidStatus$room_runtime_release(tableIds);
    }
}
