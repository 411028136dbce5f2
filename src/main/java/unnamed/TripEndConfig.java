package unnamed;

/**
 * Trip-end timing of the core config, in seconds.
 */
@ProvidedBy
public final class TripEndConfig {
    public final int prolongationSec;
    public final int watchdogSec;
    public final int timeoutDefSec;

    public TripEndConfig() {
        this.prolongationSec = 0;
        this.watchdogSec = 0;
        this.timeoutDefSec = 0;
    }

    /** Bit i of seen is set when element i was in the input; an unset bit gives the default. */
    public TripEndConfig(int seen, int prolongationSec, int watchdogSec, int timeoutDefSec) {
        this.prolongationSec = (seen & 1) == 0 ? 0 : prolongationSec;
        this.watchdogSec = (seen & 2) == 0 ? 0 : watchdogSec;
        this.timeoutDefSec = (seen & 4) == 0 ? 0 : timeoutDefSec;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TripEndConfig)) {
            return false;
        }
        TripEndConfig that = (TripEndConfig) other;
        return this.prolongationSec == that.prolongationSec && this.watchdogSec == that.watchdogSec && this.timeoutDefSec == that.timeoutDefSec;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + Integer.hashCode(this.prolongationSec);
        result = result * 31 + Integer.hashCode(this.watchdogSec);
        result = result * 31 + Integer.hashCode(this.timeoutDefSec);
        return result;
    }

    @Override
    public String toString() {
        return "TripEndConfig(" + "prolongationSec=" + this.prolongationSec + ", " + "watchdogSec=" + this.watchdogSec + ", " + "timeoutDefSec=" + this.timeoutDefSec + ")";
    }
}
