/*
 * Mutable pair of a string identifier and a work state, compared, hashed and printed by both
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IdAndState {
    public String identifier;
    public WorkState state;

    @Override
    public final boolean equals (Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdAndState)) {
            return false;
        }
        IdAndState idAndStateOther = (IdAndState) other;
        if (!Intrinsics.areEqual(this.identifier, idAndStateOther.identifier)) {
            return false;
        }
        // The state is compared with ==, by reference rather than equals.
        return this.state == idAndStateOther.state;
    }

    @Override
    public final int hashCode () {
        // Identifier hash times 31 plus state hash; both fields must be non-null by then, since
        // neither is checked here.
        return this.state.hashCode() + (this.identifier.hashCode() * 31);
    }

    @Override
    public final String toString () {
        return "IdAndState(id=" + this.identifier + ", state=" + this.state + ")";
    }
}
