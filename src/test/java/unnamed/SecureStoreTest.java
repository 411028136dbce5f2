package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import com.privilia.ProviderRunner;

/**
 * The app's encrypted storage across a restart. The started app's token holder (SessionManager2) keeps a
 * token as AES/GCM ciphertext in the app's preferences under a key-store key; the trip exporter the start builds
 * encrypts the trip info file with Tink's streaming AEAD, whose keyset (a Tink protobuf message, wrapped by the master
 * key) it writes to the app's preferences. The next start (Application.onCreate again, with the token holder dropped as
 * a new process has none) reads both back.
 */
@RunWith(ProviderRunner.class)
public class SecureStoreTest {

    private static void restartApp() {
        SessionManager2.instance = null;
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** The token holder the process had before the test (a static), put back after it. */
    private final SessionManager2 tokenHolder = SessionManager2.instance;

    @After
    public void restoreTokenHolder() {
        SessionManager2.instance = tokenHolder;
    }

    @Test
    public void aSavedTokenIsStoredEncryptedAndReadBackAfterARestart() throws Exception {
        // A token holder of this test's app (the static one may outlive an earlier test's app).
        SessionManager2.instance = null;
        SessionManager2.getInstance().saveRefreshToken("refresh-7f3a");

        String stored = AppServices.getStorageManager().getString("sc_refresh_token_key", null);
        assertTrue(new JSONObject(stored).has("enc_iv"));
        assertFalse(stored.contains("refresh-7f3a"));
        SessionManager2 before = SessionManager2.getInstance();
        restartApp();
        // The next start's token holder: nothing cached, only the stored ciphertext.
        assertNotSame(before, SessionManager2.getInstance());
        assertEquals("refresh-7f3a", SessionManager2.getInstance().getRefreshToken());
    }

    @Test
    public void aStoredValueThatFailsAuthenticationReadsAsNothing() throws Exception {
        new SessionManager2(0).saveRefreshToken("refresh-7f3a");
        StorageManager prefs = AppServices.getStorageManager();
        JSONObject other = new JSONObject(prefs.getString("sc_refresh_token_key", null));
        other.put("enc_iv", android.util.Base64.encodeToString(new byte[12], 0));
        prefs.putString("sc_refresh_token_key", other.toString(), true);

        assertNull(new SessionManager2(0).getRefreshToken());
    }

    /** The trip info that the start's exporter stores encrypted is read back whole by the next start's exporter. */
    @Test
    public void anEncryptedTripFileIsReadBackWholeAfterARestart() throws Exception {
        String tripInfo = "{\"trip\":\"t-1\",\"points\":[1,2,3]}";
        TripDataExporter exporter = AppServices.tripDataExporter;
        // Off the main thread, as the trip recorder stores it (its metadata goes to the app's database).
        ExecutorService recorder = Executors.newSingleThreadExecutor();
        try {
            assertTrue(recorder.submit(() -> exporter.compressAndStore(FileType.TRIP_INFO, 1234L, tripInfo)).get());
        } finally {
            recorder.shutdown();
        }
        String name = "TRIP_INFO_t_1234.zip";
        File stored = new File(TripDataExporter.buildPath(StorageFolder.ZIP_CONTENT, name));
        // On disk the zip is ciphertext: no zip header.
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(stored)) {
            in.read(head);
        }
        assertFalse(head[0] == 'P' && head[1] == 'K');

        restartApp();
        assertNotSame(exporter, AppServices.tripDataExporter);
        try (ZipInputStream zip = new ZipInputStream(AppServices.tripDataExporter.openZipStream(name))) {
            ZipEntry entry = zip.getNextEntry();
            assertEquals("TRIP_INFO_t_1234.txt", entry.getName());
            assertEquals(tripInfo, new String(readAll(zip), StandardCharsets.UTF_8));
        } finally {
            stored.delete();
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
