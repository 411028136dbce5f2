package unnamed;

import java.io.InputStream;

/**
 * Checksums of files sent to the API (the odometer photo upload).
 */
public final class Checksums {

    /**
     * The file's MD5 as the upload's Content-MD5 header carries it: the same digest that
     * OdometerSubmitViewModel and TripDataExporter take through AsyncUtils.encodeStream (Base64
     * of the MD5 bytes; the stream is closed; null when it cannot be read).
     */
    public static String md5(InputStream stream) {
        return AsyncUtils.encodeStream(stream);
    }
}
