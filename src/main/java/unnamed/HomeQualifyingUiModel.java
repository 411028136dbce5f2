/*
 * Immutable holder of an explainer text, completed and required trip counts, a label and a
 * qualified flag, with value equality, hashing and text over all five fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class HomeQualifyingUiModel {

    public final String explainerText;
    public final int completedTripsCount;
    public final int requiredTripsCount;

    public final String completedLabel;
    public final boolean isQualified;

    public HomeQualifyingUiModel(String explainerText, int completedTripsCount, int requiredTripsCount, String completedLabel, boolean isQualified) {
        // Only explainerText is checked for null. completedLabel may be null, and equals compares
        // it null-aware through Intrinsics.areEqual.
        Intrinsics.checkNotNullParameter(explainerText, "explainerText");
        this.explainerText = explainerText;
        this.completedTripsCount = completedTripsCount;
        this.requiredTripsCount = requiredTripsCount;
        this.completedLabel = completedLabel;
        this.isQualified = isQualified;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeQualifyingUiModel)) {
            return false;
        }
        HomeQualifyingUiModel other = (HomeQualifyingUiModel) obj;
        if (!Intrinsics.areEqual(this.explainerText, other.explainerText)) {
            return false;
        }
        if (this.completedTripsCount != other.completedTripsCount) {
            return false;
        }
        if (this.requiredTripsCount != other.requiredTripsCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.completedLabel, other.completedLabel)) {
            return false;
        }
        if (this.isQualified != other.isQualified) {
            return false;
        }
        return true;
    }

  @Override
  public final int hashCode() {
     // Fields are folded in declaration order, with 31 passed to each HashHelper step. The
     // isQualified hash is added last without a further multiply, so equal models always hash
     // alike.
     int hash = this.explainerText.hashCode() * 31;
     hash = HashHelper.addInt(this.completedTripsCount, hash, 31);
     hash = HashHelper.addString(HashHelper.addInt(this.requiredTripsCount, hash, 31), 31, this.completedLabel);
     return Boolean.hashCode(this.isQualified) + hash;
   }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HomeQualifyingUiModel(explainerText=");
        sb.append(this.explainerText);
        sb.append(", completedTripsCount=");
        sb.append(this.completedTripsCount);
        sb.append(", requiredTripsCount=");
        sb.append(this.requiredTripsCount);
        sb.append(", completedLabel=");
        sb.append(this.completedLabel);
        sb.append(", isQualified=");
        // The helper receives the builder, the boolean and the closing ")" and returns the
        // finished string.
        return StringBuilderUtils.appendAndClose(sb, this.isQualified, ")");
    }
}
