package unnamed;

/**
 * Looks up components by their class.
 */
public interface ComponentRegistry {
   PermissionItem getComponent(Class type);

   boolean hasComponent(Class type);
}
