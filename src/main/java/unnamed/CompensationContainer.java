/*
 * An immutable value pairing a list of lines with a dash length, with field-based equality, hash
 * code and text form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CompensationContainer {
   public final List lines;
   public final double dashLength;

   public CompensationContainer(List<Object> lines, double dashLength) {
      this.lines = lines;
      this.dashLength = dashLength;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CompensationContainer)) {
         return false;
      } else {
         CompensationContainer container = (CompensationContainer)other;
         if (!Intrinsics.areEqual(this.lines, container.lines)) {
            return false;
         } else {
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // keeps equals consistent with Double.hashCode in hashCode.
            return Double.compare(this.dashLength, container.dashLength) == 0;
         }
      }
   }

   public final int hashCode() {
      // lines must not be null here: equals compares it null-safely through areEqual, but hashCode
      // and toString would behave differently on null.
      return Double.hashCode(this.dashLength) + this.lines.hashCode() * 31;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("CompensationContainer(lines=");
      builder.append(this.lines);
      builder.append(", dashLength=");
      builder.append(this.dashLength);
      builder.append(')');
      return builder.toString();
   }
}
