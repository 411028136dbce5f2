/*
 * Value holder that wraps one map of events and takes its equality, hash and text from that map.
 * equals is true for the same instance, or for another instance whose map is equal under
 * Intrinsics.areEqual, which also treats two null maps as equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class HistoricalAccelerationEvents {

    public final Map events;

    public HistoricalAccelerationEvents(HashMap events) {
        this.events = events;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        else if (!(object instanceof HistoricalAccelerationEvents)) return false;
        HistoricalAccelerationEvents other = (HistoricalAccelerationEvents) object;
        if (!Intrinsics.areEqual(this.events, other.events)) return false;
        else return true;
    }

    @Override
    public final int hashCode() {
        return this.events.hashCode();
    }

    @Override
    public final String toString() {
        return "HistoricalAccelerationEvents(events=" + this.events + ")";
    }
}
