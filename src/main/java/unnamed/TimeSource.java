/*
 * Abstract contract: read a timestamp, report an okhttp media type, and write state to a sink.
 */
package unnamed;

import java.io.FileNotFoundException;

public abstract class TimeSource {
    public abstract long readTimestamp() throws FileNotFoundException;

    public abstract okhttp3.MediaType getType();

    public abstract void writeState(BinarySink sink) throws FileNotFoundException;
}
