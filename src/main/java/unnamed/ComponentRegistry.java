/*
 * Maps TypeRegistry's adapter lookups onto component lookups: hasAdapter asks hasComponent, and
 * getAdapter casts getComponent's MessageInfo to MessageSchemaInfo, which throws
 * ClassCastException if the component is not one.
 */
package unnamed;

public interface ComponentRegistry extends TypeRegistry {
   MessageInfo getComponent(Class type);

   boolean hasComponent(Class type);

   @Override
   default boolean hasAdapter(Class type) {
      return hasComponent(type);
   }

   @Override
   default MessageSchemaInfo getAdapter(Class type) {
      return (MessageSchemaInfo) getComponent(type);
   }
}
