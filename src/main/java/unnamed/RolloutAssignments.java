/*
 * Rollouts state backed by one set of assignments; equality, hash and text are all derived from
 * that set alone.
 */
package unnamed;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;

import java.util.HashSet;
import java.util.Set;

public final class RolloutAssignments extends RolloutsState {
    public final Set rolloutAssignments;

    /**
     * Keeps the caller's HashSet itself, so later changes to it change this state, its equality
     * and its hash.
     */
    public RolloutAssignments(HashSet set) {
        this.rolloutAssignments = set;
    }

    @Override
    public final Set getRolloutAssignments() {
        return this.rolloutAssignments;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutsState) {
            return this.rolloutAssignments.equals(((RolloutAssignments) ((RolloutsState) obj)).rolloutAssignments);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }
}
