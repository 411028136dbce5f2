package unnamed;

/** A tag's battery state as it reports it: the charge level in percent and the raw reading. */
public final class BatteryInfo {
    public final int level;
    public final int reading;

    public BatteryInfo(int level, int reading) {
        this.level = level;
        this.reading = reading;
    }
}
