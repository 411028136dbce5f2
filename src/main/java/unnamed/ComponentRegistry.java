package unnamed;

/**
 * Looks up components by their class.
 */
public interface ComponentRegistry {
   MessageInfo getComponent(Class type);

   boolean hasComponent(Class type);
}
