/*
 * Accumulates active and passive counts and times, and logs each time's share of the total to
 * analytics as a rounded percentage.
 */
package unnamed;

public final class UsageTracker {
    public long activeCount;
    public long activeTimeMs;
    public long passiveCount;
    public long passiveTimeMs;
    public boolean reported;
    public final TaggedHolder buffer;
    public final LocationUpdater tracker;

    public UsageTracker(LocationUpdater locationUpdater) {
        this.tracker = locationUpdater;
        buffer = new TaggedHolder(10);
    }

    public final void logPercentages() {
        // reported turns every later call into a no-op, so the log is sent at most once.
        if (this.reported) {
            return;
        }
        this.reported = true;
        long activeTime = this.activeTimeMs;
        long passiveTime = this.passiveTimeMs;
        long total = activeTime + passiveTime;
        int passivePercent = percentOf(passiveTime, total);
        int activePercent = percentOf(this.activeTimeMs, total);
        Analytics.getInstance().log(AnalyticsEvent2.gps, "active: " + activePercent + "%, passive: " + passivePercent + "%");
    }

    public static int percentOf(long value, long total) {
        // A zero total gives 0; e.g. 300 ms active and 100 ms passive log active 75% and passive
        // 25%.
        return total == 0 ? 0 : CoroutineUtils.roundToInt((((float) value) / ((float) total)) * 100.0f);
    }
}
