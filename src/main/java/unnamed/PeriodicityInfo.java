package unnamed;

/**
 * The repeat and flex intervals of periodic work, which the served WorkManager's WorkInfo has no
 * slot for (MultiModeHandler's default kind makes one for each periodic record).
 */
public final class PeriodicityInfo {
    public final long repeatIntervalMillis;
    public final long flexIntervalMillis;

    public PeriodicityInfo(long repeatIntervalMillis, long flexIntervalMillis) {
        this.repeatIntervalMillis = repeatIntervalMillis;
        this.flexIntervalMillis = flexIntervalMillis;
    }
}
