/*
 * Closes resources without letting close failures escape. closeQuietly ignores a null argument and
 * logs any IOException at WARNING instead of throwing it. closeQuietlyOrThrow passes an
 * InputStream through closeQuietly and wraps any IOException that reaches it in an AssertionError.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class CloseUtils {
    public static final Logger logger = Logger.getLogger(CloseUtils.class.getName());

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            logger.log(Level.WARNING, "IOException thrown while closing Closeable.", e);
        }
    }

    public static void closeQuietlyOrThrow(InputStream inputStream) {
        try {
            // keeps the IOException handler legal for the compiler
            if (false) {
                throw (IOException) null;
            }
            closeQuietly(inputStream);
        } catch (IOException e) {
            // closeQuietly already catches IOException, so this branch is not reached in practice.
            throw new AssertionError(e);
        }
    }
}
