/*
 * Collects per-type Insets in a nine-slot array and later replays them through hooks. setSlot must
 * run before applySlots, which does nothing while no slot has been set. The helper supplies
 * fallback insets for the first two slots when they are empty. Subclasses implement onCombined and
 * may override the slot 4 to 6 hooks.
 */
package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public abstract class IndexedBindingSet {

   public final WindowInsetsCompat helper;

   public Insets[] slots;

   public IndexedBindingSet() {
      this(new WindowInsetsCompat((WindowInsetsCompat) null));
   }

   public abstract WindowInsetsCompat createHelper();

   public abstract void onPrimary(Insets insets);

   public abstract void onCombined(Insets insets);

   public IndexedBindingSet(WindowInsetsCompat helper) {
      this.helper = helper;
   }

   public final void applySlots() {
      Insets[] current = this.slots;
      if (current != null) {
         Insets first = current[0];
         Insets second = current[1];
         Insets secondOrDefault = second;
         if (second == null) {
            secondOrDefault = this.helper.getInsets(2);
         }

         Insets firstOrDefault = first;
         if (first == null) {
            firstOrDefault = this.helper.getInsets(1);
         }

         // Empty slots 0 and 1 fall back to the helper's insets for masks 1 and 2, and the two are
         // merged side by side, e.g. top 24 with bottom 0 and top 0 with bottom 48 give top 24 and
         // bottom 48.
         this.onCombined(Insets.max(firstOrDefault, secondOrDefault));
         // Of the remaining slots, only 4, 5 and 6 are passed on, each to its own hook and only
         // when set.
         Insets slot = current[4];
         if (slot != null) {
            this.onSlot4(slot);
         }

         slot = current[5];
         if (slot != null) {
            this.onSlot5(slot);
         }

         slot = current[6];
         if (slot != null) {
            this.onSlot6(slot);
         }

      }
   }

   public void onSlot4(Insets insets) {
   }

   public void onSlot5(Insets insets) {
   }

   public void onSlot6(Insets insets) {
   }

   // Stores the insets in the slot of every type bit set in the mask
   public void setSlot(int type, Insets insets) {
      // Created lazily, so applySlots sees null until the first setSlot call, even one with a zero
      // mask.
      if (this.slots == null) {
         this.slots = new Insets[9];
      }

      // Each set bit maps to slot log2(bit), e.g. type 3 stores in slots 0 and 1 and type 32 in
      // slot 5; bits above 256 are never visited.
      for(int bit = 1; bit <= 256; bit <<= 1) {
         if ((type & bit) != 0) {
            Insets[] target = this.slots;
            int index;
            if (bit != 1) {
               if (bit != 2) {
                  if (bit != 4) {
                     if (bit != 8) {
                        if (bit != 16) {
                           if (bit != 32) {
                              if (bit != 64) {
                                 if (bit != 128) {
                                    if (bit != 256) {
                                       throw new IllegalArgumentException(StringConcat.append(bit, "type needs to be >= FIRST and <= LAST, type="));
                                    }

                                    index = 8;
                                 } else {
                                    index = 7;
                                 }
                              } else {
                                 index = 6;
                              }
                           } else {
                              index = 5;
                           }
                        } else {
                           index = 4;
                        }
                     } else {
                        index = 3;
                     }
                  } else {
                     index = 2;
                  }
               } else {
                  index = 1;
               }
            } else {
               index = 0;
            }

            target[index] = insets;
         }
      }

   }
}
