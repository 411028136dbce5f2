/*
 * Value wrapper around a map of cornering events; equality, hash code and text form all come from
 * the map alone.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class HistoricalCorneringEvents {
    public final Map events;

    /**
     * Keeps the given map itself rather than a copy, so later changes to that map show through
     * equals, hashCode and toString.
     */
    public HistoricalCorneringEvents(HashMap map) {
        this.events = map;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HistoricalCorneringEvents)) {
            return false;
        }
        HistoricalCorneringEvents historicalCorneringEvents = (HistoricalCorneringEvents) other;
        // Intrinsics.areEqual compares null-safely and otherwise uses the map's equals, so two
        // maps with the same entries match.
        if (!Intrinsics.areEqual(this.events, historicalCorneringEvents.events)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.events.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("HistoricalCorneringEvents");
        stringBuilder.append("(events=");
        stringBuilder.append(this.events);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
