package unnamed;

/**
 * Time source handed to the trip detectors, schedulers and monitors. kind tells the roles apart
 * (21 is the token validator's clock); every role reads the wall clock in milliseconds.
 */
public final class Clock {
    public static Clock instance;

    public final int kind;

    /** The shared clock, made on first use. */
    public static synchronized Clock getInstance() {
        if (instance == null) {
            instance = new Clock();
        }
        return instance;
    }

    public Clock() {
        this(0);
    }

    public Clock(int kind) {
        this.kind = kind;
    }

    public long now() {
        return System.currentTimeMillis();
    }

    public long currentTimeMillis() {
        return now();
    }
}
