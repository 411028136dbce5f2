package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * The braking events a tag kept while disconnected ("+ACK:P,8"), by tag trip id. Equality, hash
 * and text follow the events map, which is stored as given.
 */
public final class HistoricalBrakingEvents {

    public final Map events;

    public HistoricalBrakingEvents(HashMap events) {
        this.events = events;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        else if (!(object instanceof HistoricalBrakingEvents)) return false;
        HistoricalBrakingEvents other = (HistoricalBrakingEvents) object;
        return Intrinsics.areEqual(this.events, other.events);
    }

    @Override
    public final int hashCode() {
        return this.events.hashCode();
    }

    @Override
    public final String toString() {
        return "HistoricalBrakingEvents(events=" + this.events + ")";
    }
}
