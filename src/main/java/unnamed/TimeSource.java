package unnamed;

import java.io.FileNotFoundException;

public abstract class TimeSource {
    public abstract long readTimestamp() throws FileNotFoundException;

    public abstract DataType getType();

    public abstract void writeState(BinarySink sink) throws FileNotFoundException;
}
