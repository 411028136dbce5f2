package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.privilia.ProviderRunner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The app start's session load (SessionController.startSession, as AppCoordinator calls it): the suspend block
 * ActiveSessionLoader reads the stored session from active_session, run blocking on the default dispatcher.
 */
@RunWith(ProviderRunner.class)
public class SessionRestoreTest {
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @After
    public void signOut() throws Exception {
        // The session controller and its store are one per process: later tests start signed out.
        ObservableBase.getSessionManager2().holder = null;
        AppServices.getStorageManager().remove("drv_partner_id");
        io.submit(() -> ((ActiveSessionDao) ItemStoreHolder.storeLazy.getValue()).database.clearAllTables()).get();
        io.shutdown();
    }

    /** The stored session comes back active; one ended at logout (state 0) stays ended, though the driver is registered. */
    @Test
    public void startSessionRestoresTheStoredSession() throws Exception {
        // The store is one per process: a session an earlier test stored would be the one loaded.
        io.submit(() -> ((ActiveSessionDao) ItemStoreHolder.storeLazy.getValue()).database.clearAllTables()).get();
        SessionController sessions = ObservableBase.getSessionManager2();
        io.submit(() -> ItemStoreHolder.insertItem(new DrivingStatsLoader("partner-1", 1, 100L))).get();
        sessions.startSession();
        assertEquals("partner-1", sessions.getActiveSession().driverId);
        assertEquals(100L, sessions.getActiveSession().timestamp);

        AppServices.getStorageManager().putString("drv_partner_id", "partner-1", false);
        io.submit(() -> ItemStoreHolder.insertItem(new DrivingStatsLoader("partner-1", 0, 200L))).get();
        sessions.startSession();
        assertNull(sessions.getActiveSession());
        assertEquals(200L, ((DrivingStatsLoader) sessions.holder).timestamp);
    }
}
