/*
 * Value holder for a map of events whose string form, hash and equality all derive from that map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class HistoricalCarCrashEvents {
    public final Map events;

    public HistoricalCarCrashEvents(HashMap data) {
        this.events = data;
    }

    @Override
    public final String toString() {
        return "HistoricalCarCrashEvents(events=" + this.events + ")";
    }

    @Override
    public final int hashCode() {
        Map events = this.events;
        // A null map hashes to 0, so hashCode works when the constructor was given null.
        return events == null ? 0 : events.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HistoricalCarCrashEvents)) {
            return false;
        } else {
            HistoricalCarCrashEvents that = (HistoricalCarCrashEvents) other;
            // Two instances are equal only when ObjectEquality.areEqual accepts their maps; the
            // instanceof check rejects null and other types.
            if (!ObjectEquality.areEqual(this.events, that.events)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
