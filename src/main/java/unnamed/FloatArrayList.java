/*
 * Growable float list: values is the backing array, size counts the used slots, and getValue hands
 * out a copy trimmed to size.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

public final class FloatArrayList extends Counter {
   public float[] values;
	
   public int size;

   @Override
   public final Object getValue() {
      float[] copy = Arrays.copyOf(this.values, this.size);
      Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
      return copy;
   }

   @Override
   public final int getCount() {
      return this.size;
   }

   @Override
   public final void setCount(int newCount) {
      float[] oldValues = this.values;
      if (oldValues.length < newCount) {
         // Grows to at least double the length, e.g. length 4 with newCount 5 gives 8, and
         // newCount 20 gives 20; only the array grows here, and size is not touched.
         int newSize = Math.max(newCount, oldValues.length * 2);
         float[] grown = Arrays.copyOf(oldValues, newSize);
         Intrinsics.checkNotNullExpressionValue(grown, "copyOf(...)");
         this.values = grown;
      }
   }
}
