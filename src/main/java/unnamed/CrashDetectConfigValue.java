package unnamed;

/**
 * Crash-detection settings of the core config; windows and durations in seconds.
 */
@ProvidedBy
public final class CrashDetectConfigValue {
    public final boolean enabled;
    public final boolean silentDetection;
    public final boolean reportTsd;
    public final int detectionRetryWindowSec;
    public final int updatesRetryWindowSec;
    public final int gpsTrailMaxDurationSec;
    public final int syncMaxDurationSec;
    /** The crash helper's "any crash type enabled": the block's enabled flag. */
    public final boolean isAnyCrashEnabled;
    /**
     * The crash helper's "always on": detection that runs whatever the user's crash-detection setting says, which is
     * the block's silent detection (crashes are then processed without notifying the user, as CrashManager's silent
     * mode shows).
     */
    public final boolean isAlwaysOn;

    public CrashDetectConfigValue() {
        this.enabled = false;
        this.silentDetection = false;
        this.reportTsd = false;
        this.detectionRetryWindowSec = 0;
        this.updatesRetryWindowSec = 0;
        this.gpsTrailMaxDurationSec = 0;
        this.syncMaxDurationSec = 0;
        this.isAnyCrashEnabled = this.enabled;
        this.isAlwaysOn = this.silentDetection;
    }

    /** Bit i of seen is set when element i was in the input; an unset bit gives the default. */
    public CrashDetectConfigValue(int seen, boolean enabled, boolean silentDetection, boolean reportTsd, int detectionRetryWindowSec, int updatesRetryWindowSec, int gpsTrailMaxDurationSec, int syncMaxDurationSec) {
        this.enabled = (seen & 1) == 0 ? false : enabled;
        this.silentDetection = (seen & 2) == 0 ? false : silentDetection;
        this.reportTsd = (seen & 4) == 0 ? false : reportTsd;
        this.detectionRetryWindowSec = (seen & 8) == 0 ? 0 : detectionRetryWindowSec;
        this.updatesRetryWindowSec = (seen & 16) == 0 ? 0 : updatesRetryWindowSec;
        this.gpsTrailMaxDurationSec = (seen & 32) == 0 ? 0 : gpsTrailMaxDurationSec;
        this.syncMaxDurationSec = (seen & 64) == 0 ? 0 : syncMaxDurationSec;
        this.isAnyCrashEnabled = this.enabled;
        this.isAlwaysOn = this.silentDetection;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CrashDetectConfigValue)) {
            return false;
        }
        CrashDetectConfigValue that = (CrashDetectConfigValue) other;
        return this.enabled == that.enabled && this.silentDetection == that.silentDetection && this.reportTsd == that.reportTsd && this.detectionRetryWindowSec == that.detectionRetryWindowSec && this.updatesRetryWindowSec == that.updatesRetryWindowSec && this.gpsTrailMaxDurationSec == that.gpsTrailMaxDurationSec && this.syncMaxDurationSec == that.syncMaxDurationSec;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + Boolean.hashCode(this.enabled);
        result = result * 31 + Boolean.hashCode(this.silentDetection);
        result = result * 31 + Boolean.hashCode(this.reportTsd);
        result = result * 31 + Integer.hashCode(this.detectionRetryWindowSec);
        result = result * 31 + Integer.hashCode(this.updatesRetryWindowSec);
        result = result * 31 + Integer.hashCode(this.gpsTrailMaxDurationSec);
        result = result * 31 + Integer.hashCode(this.syncMaxDurationSec);
        return result;
    }

    @Override
    public String toString() {
        return "CrashDetectConfigValue(" + "enabled=" + this.enabled + ", " + "silentDetection=" + this.silentDetection + ", " + "reportTsd=" + this.reportTsd + ", " + "detectionRetryWindowSec=" + this.detectionRetryWindowSec + ", " + "updatesRetryWindowSec=" + this.updatesRetryWindowSec + ", " + "gpsTrailMaxDurationSec=" + this.gpsTrailMaxDurationSec + ", " + "syncMaxDurationSec=" + this.syncMaxDurationSec + ")";
    }
}
