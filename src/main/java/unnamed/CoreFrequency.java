package unnamed;

/** One core's current frequency in MHz (-1 when it could not be read), taken by a CPU load sample. */
public final class CoreFrequency {
    public final int coreId;
    public final int frequencyMhz;

    public CoreFrequency(int coreId, int frequencyMhz) {
        this.coreId = coreId;
        this.frequencyMhz = frequencyMhz;
    }

    @Override
    public String toString() {
        return coreId + ":" + frequencyMhz;
    }
}
