package unnamed;

/**
 * A Bluetooth car start: the speed-check drop timeout and record-immediately time in seconds, and
 * whether a plain Bluetooth start scans for the car (off by default).
 */
@ProvidedBy
public final class BtCarConfig {
    public long dropTimeout;
    public int recordImmediately;
    public boolean scanEnabled;
}
