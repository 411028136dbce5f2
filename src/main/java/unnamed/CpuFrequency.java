package unnamed;

/**
 * One CPU core's frequency range as CpuInfo2 reads it from /sys: the core number and its
 * minimum and maximum frequencies.
 */
public final class CpuFrequency {
    public final int coreId;
    public final int min;
    public final int max;

    public CpuFrequency(int coreId, int min, int max) {
        this.coreId = coreId;
        this.min = min;
        this.max = max;
    }
}
