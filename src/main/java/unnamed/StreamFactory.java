package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A streaming primitive: wraps a plain stream into one that encrypts what is written to it, or
 * decrypts what is read from it, with the given associated data.
 */
public interface StreamFactory {
    InputStream wrapInputStream(InputStream stream, byte[] secret) throws IOException;

    OutputStream wrapOutputStream(FileOutputStream stream, byte[] secret) throws IOException;

    /** TaggedHolder.createOutputFile names wrapOutputStream so. */
    default OutputStream wrap(FileOutputStream stream, byte[] secret) throws IOException {
        return wrapOutputStream(stream, secret);
    }
}
