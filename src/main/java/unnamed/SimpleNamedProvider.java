/*
 * A BoundReference that resolves to itself. Both its type name and its label are the simple class
 * name of the bound receiver.
 */
package unnamed;

public final class SimpleNamedProvider extends BoundReference implements ReferenceAccessor {
   public SimpleNamedProvider(Object obj, Class cls, String str, String str2, int i) {
      super(obj, cls, str, str2, i);
   }

   @Override
   public final CallableBase resolve() {
      ModuleRegistry.INSTANCE.getClass();
      return this;
   }

   @Override
   public final Object getTypeName() {
      return this.receiver.getClass().getSimpleName();
   }

   @Override
   public final Object getLabel() {
      return this.receiver.getClass().getSimpleName();
   }
}
