/*
 * Xorshift generator over five 32-bit state words. A Weyl counter, advanced by 362437 each step,
 * is added to every output.
 */
package unnamed;

import java.io.Serializable;
import kotlin.random.Random;

public final class XorShiftRandom extends Random implements Serializable {
   public int x0;
   public int x1;
   public int x2;
   public int x3;
   public int x4;
   public int counter;

   @Override
   public final int nextBits(int bitCount) {
      // Keeps the top bitCount bits of nextInt(). The mask (-bitCount >> 31) is all ones for a
      // positive bitCount and zero for 0, so nextBits(0) returns 0.
      return nextInt() >>> 32 - bitCount & -bitCount >> 31;
   }

   @Override
   public final int nextInt() {
      int first = this.x0;
      int mixed = first ^ first >>> 2;
      this.x0 = this.x1;
      this.x1 = this.x2;
      this.x2 = this.x3;
      int last = this.x4;
      this.x3 = last;
      this.x4 = mixed ^ mixed << 1 ^ last ^ last << 4;
      this.counter += 362437;
      return this.x4 + this.counter;
   }
}
