/*
 * Handler whose canInitialize always returns false. It also offers a static helper that reads the
 * whole response body of an HTTP connection into a byte array.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class HttpStreamReader extends InitializableHandler {
    public HttpStreamReader(ScreenComponent component) {
        super(component);
    }

    public static byte[] readConnectionBytes(final HttpURLConnection connection) throws IOException {
        InputStream inputStream = null;
        try {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            inputStream = connection.getInputStream();
            final byte[] array = new byte[1024];
            // Reads 1024-byte chunks into the buffer until read returns 0 or -1 at end of stream,
            // appending only the bytes actually read.
            while (true) {
                final int read = inputStream.read(array);
                if (read <= 0) {
                    break;
                }
                byteArrayOutputStream.write(array, 0, read);
            }
            final byte[] toByteArray = byteArrayOutputStream.toByteArray();
            return toByteArray;
        }
        finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    @Override
    public final boolean canInitialize() {
        return false;
    }
}
