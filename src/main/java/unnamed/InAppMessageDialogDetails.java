/*
 * Immutable pair of an in-app message model and an optional callback, with value equality, hashing
 * and text form over both. The message is required and checked on construction; the callback may
 * be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.privilia.newarch.data.executable.InAppMessageModel;

public final class InAppMessageDialogDetails {
    public final InAppMessageModel data;
    public final Callback2 callback;

    public InAppMessageDialogDetails(InAppMessageModel inAppMessageModel, Callback2 callback) {
        // Fails at once when the message is null, before any field is set.
        Intrinsics.checkNotNullParameter(inAppMessageModel, "data");
        this.data = inAppMessageModel;
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InAppMessageDialogDetails)) {
            return false;
        }
        InAppMessageDialogDetails inAppMessageDialogDetails = (InAppMessageDialogDetails) other;
        if (!Intrinsics.areEqual(this.data, inAppMessageDialogDetails.data)) {
            return false;
        }
        // A null callback equals only another null callback; otherwise the callback's own equals
        // decides.
        if (!Intrinsics.areEqual(this.callback, inAppMessageDialogDetails.callback)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Message hash times 31 plus the callback's hash, or plus 0 with no callback; for example,
        // with no callback the result is exactly 31 times the message hash.
        int result = this.data.hashCode() * 31;
        Callback2 currentCallback = this.callback;
        return result + (currentCallback != null ? currentCallback.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("InAppMessageDialogDetails");
        stringBuilder.append("(data=");
        stringBuilder.append(this.data);
        stringBuilder.append(", callback=");
        stringBuilder.append(this.callback);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
