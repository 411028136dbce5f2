package unnamed;

/**
 * The menu a ToolbarState holds (setMenuDescriptor/getMenuDescriptor); nothing calls a member of it.
 */
public interface MenuDescriptor {
}
