package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.privilia.ProviderRunner;

/**
 * The encrypted SecureStore behind the started app's token holder (SessionManager2): a token is kept as AES/GCM
 * ciphertext in the app's preferences under a key-store key, and the token holder the next start builds reads it back.
 */
@RunWith(ProviderRunner.class)
public class SecureStoreTest {

    @Test
    public void aSavedTokenIsStoredEncryptedAndReadBackAfterARestart() throws Exception {
        // The token holder as SessionManager2.getInstance() builds it (the static one may outlive a test's app).
        new SessionManager2(0).saveRefreshToken("refresh-7f3a");

        String stored = AppServices.getStorageManager().getString("sc_refresh_token_key", null);
        assertTrue(new JSONObject(stored).has("enc_iv"));
        assertFalse(stored.contains("refresh-7f3a"));
        // A new token holder, as the app builds it on its next start: nothing cached, only the stored ciphertext.
        assertEquals("refresh-7f3a", new SessionManager2(0).getRefreshToken());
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
}
