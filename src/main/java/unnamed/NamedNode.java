/*
 * Tree node that takes its name from a PropertyAccessor, holds an optional payload, and always has
 * a null parent.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NamedNode extends BaseNode {
   public final PropertyAccessor owner;
   public final String name;
   public final Object payload;
   public final ParentNode parent;

   @Override
   public PropertyAccessor getOwner() {
      return this.owner;
   }

   @Override
   public Object getPayload() {
      return this.payload;
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public ParentNode getParent() {
      return this.parent;
   }

   /**
    * If mask has the bit with value 4, the given payload is dropped and stored as null. For
    * example, mask 4 or 6 discards it and mask 3 keeps it.
    */
   public NamedNode(PropertyAccessor descriptor, Payload payload, int mask) {
      super();
      String ownerName = descriptor.getName();
      // A null name from the accessor throws here; a null descriptor fails one line earlier, at
      // getName.
      Intrinsics.checkNotNullParameter(ownerName, "name");
      this.owner = descriptor;
      this.name = ownerName;
      if ((mask & 4) != 0) {
         payload = (Payload)null;
      }

      this.payload = (Object)payload;
      this.parent = null;
   }
}
