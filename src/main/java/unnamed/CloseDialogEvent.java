/*
 * Immutable event that carries a completion callback and a force flag. It compares by value, so
 * two events holding the same callback are equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CloseDialogEvent {
    public final boolean force;
    public final CompletionCallback completeCallback;

    public CloseDialogEvent(CompletionCallback completeCallback) {
        // This is the class's only constructor, so force is false on every instance.
        this.force = false;
        this.completeCallback = completeCallback;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CloseDialogEvent)) return false;
        CloseDialogEvent that = (CloseDialogEvent) other;
        return this.force == that.force && Intrinsics.areEqual(this.completeCallback, that.completeCallback);
    }

    public final int hashCode() {
        // Multiplies the flag's hash by 31 and adds the callback's hash, or 0 for a null callback.
        // Two events with null callbacks therefore hash alike, which agrees with equals.
        return (Boolean.hashCode(force) * 31) + (completeCallback == null ? 0 : completeCallback.hashCode());
    }

    public final String toString() {
        return "CloseDialogEvent(force=" + force + ", completeCallback=" + completeCallback + ")";
    }
}
