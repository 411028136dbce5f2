/*
 * Value holder for one BaseTripData; two wrappers are equal exactly when their trip data are
 * equal, including when both are null.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Intrinsics;
import com.privilia.core.driving.helpers.BaseTripData;

public final class TripDataWrapper {
    public final BaseTripData tripData;

    public TripDataWrapper(BaseTripData properties) {
        this.tripData = properties;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof TripDataWrapper)) {
            return false;
        }

        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on this side's
        // value.
        if (!Intrinsics.areEqual(this.tripData, ((TripDataWrapper) other).tripData)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        BaseTripData mTripData = this.tripData;
        // Null trip data hashes to 0, which matches equals treating two null values as equal.
        if (mTripData == null) {
            return 0;
        }

        return mTripData.hashCode();
    }

    @Override
    public final String toString() {
        return "TripDataWrapper(tripData=" + this.tripData + ")";
    }
}
