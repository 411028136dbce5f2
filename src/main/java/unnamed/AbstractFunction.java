/*
 * Base for Kotlin function objects: holds the arity fixed at construction, returns it from
 * getArity, and renders toString through Reflection.renderLambdaToString.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class AbstractFunction implements FunctionBase, Serializable {

   public final int arity;


   public AbstractFunction(int arity) {
      this.arity = arity;
   }

   @Override
   public final int getArity() {
      return this.arity;
   }

   @Override
   public final String toString() {
      String rendered = Reflection.renderLambdaToString(this);
      // Throws if the renderer returns null, so toString never yields null.
      Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(...)");
      return rendered;
   }
}
