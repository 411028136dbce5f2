/*
 * Function reference to String.toString, offered as a Transformer. transform casts its argument to
 * String, rejects null and returns that same string.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ToStringFunction extends FunctionReferenceImpl implements Transformer {
   /**
    * Shared instance; arity 1 stands for the single receiver argument.
    */
   public static final ToStringFunction TO_STRING = new ToStringFunction(1, String.class, "toString", "toString()Ljava/lang/String;", 0);

   public ToStringFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object transform(Object value) {
      String text = (String)value;
      Intrinsics.checkNotNullParameter(text, "");
      return text;
   }
}
