/*
 * Builds an ElementTracker for a non-null descriptor, passing a reference bound to this instance
 * and named readIfAbsent that takes a descriptor and an int and yields a boolean.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class IfAbsentReader {

   public boolean defaultValue;
   public final ElementTracker marker;

   public IfAbsentReader(SerialDescriptor descriptor) {
      ParamChecks.checkNotNull(descriptor, "descriptor");
      // The tracker calls back into readIfAbsent through this function reference
      marker = new ElementTracker(descriptor,
            new ReadIfAbsentReference(2, this, IfAbsentReader.class, "readIfAbsent",
            "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0));
   }
}
