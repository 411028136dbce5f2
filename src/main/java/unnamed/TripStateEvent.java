/*
 * Immutable record of a trip id, a time and a trip state, with value equality over all three
 * fields. The constructor rejects a null id or a null state.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TripStateEvent {
    public final TripState2 state;
    public final long time;
    public final String tripId;

    public TripStateEvent(String tripId, long time, TripState2 state) {
        Intrinsics.checkNotNullParameter(tripId, "tripId");
        Intrinsics.checkNotNullParameter(state, "state");
        this.tripId = tripId;
        this.time = time;
        this.state = state;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripStateEvent)) {
            return false;
        }
        TripStateEvent tripStateEvent = (TripStateEvent) obj;
        // The state is compared with ==, so two events are equal only when they hold the very same
        // state object.
        return Intrinsics.areEqual(this.tripId, tripStateEvent.tripId) && this.time == tripStateEvent.time && this.state == tripStateEvent.state;
    }

    public final int hashCode() {
        // Folds the fields in order id, time, state; e.g. hashes 1, 2, 3 give (1*31+2)*31+3 =
        // 1026.
        return this.state.hashCode() + (this.tripId.hashCode() * 31 + Long.hashCode(this.time)) * 31;
    }

    public final String toString() {
        return "TripStateEvent(tripId=" + this.tripId + ", time=" + this.time + ", state=" + this.state + ')';
    }
}
