package unnamed;

import java.io.Serializable;

public abstract class AbstractFunction implements JsonNumberLike, Serializable {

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
      ModuleRegistry.INSTANCE.getClass();
      String rendered = LambdaRenderer.renderLambdaToString(this);
      CommonUtils3.checkNotNullExpressionValue(rendered, "renderLambdaToString(...)");
      return rendered;
   }
}
