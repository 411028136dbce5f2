/*
 * Pairs a summary string with a list of pager items as a value object. Equality, hash and text
 * form all use both fields, summary first.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TripsScoreUiModel {
    public final ArrayList pagerItems;
    public final String summary;

    public TripsScoreUiModel(String str, ArrayList arrayList) {
        this.summary = str;
        this.pagerItems = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripsScoreUiModel)) {
            return false;
        }
        TripsScoreUiModel tripsScoreUiModel = (TripsScoreUiModel) obj;
        String str = tripsScoreUiModel.summary;
        // Intrinsics.areEqual counts two nulls as equal and otherwise uses equals, so the lists
        // are compared element by element.
        if (!Intrinsics.areEqual(this.summary, str)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pagerItems, tripsScoreUiModel.pagerItems)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31 times the summary hash plus the list hash; for example, a summary hash of 2 and a
        // list hash of 5 give 67. A null field would throw here, even though equals accepts nulls.
        return this.pagerItems.hashCode() + (this.summary.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TripsScoreUiModel(summary=" + this.summary + ", pagerItems=" + this.pagerItems + ")";
    }
}
