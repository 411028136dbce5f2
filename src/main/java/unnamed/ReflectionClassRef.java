/*
 * Wraps a Java Class as a DeclarationContainer whose identity is that class: two refs are equal,
 * and hash alike, exactly when their classes are equal, and toString adds a note that Kotlin
 * reflection is not available.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ReflectionClassRef implements DeclarationContainer {
   public final Class jClass;

   @Override
   public final Class getJClass() {
      return this.jClass;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof ReflectionClassRef?Intrinsics.areEqual(getJClass(), ((ReflectionClassRef)other).getJClass()):false;
   }

   @Override
   public final int hashCode() {
      return this.getJClass().hashCode();
   }

   @Override
   public final String toString() {
      return this.getJClass().toString() + " (Kotlin reflection is not available)";
   }

   public ReflectionClassRef(Class jClass) {
      Intrinsics.checkNotNullParameter(jClass, "jClass");
      this.jClass = jClass;
   }
}
