package unnamed;

import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Helpers of the odometer upload: the coroutine scope it runs in, and the photo's MD5 digest in
 * the Base64 form that the reading request and the upload's Content-MD5 header carry.
 */
public final class AsyncUtils {
    private AsyncUtils() {
    }

    /** A scope over the given context; a context without a Job gets a new one. */
    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * Reads the stream to its end and returns the MD5 digest of its bytes as Base64 text without
     * line breaks, or null when reading fails. The stream is closed either way.
     */
    public static String encodeStream(InputStream stream) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return Base64.encodeToString(digest.digest(), Base64.NO_WRAP);
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        } finally {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
