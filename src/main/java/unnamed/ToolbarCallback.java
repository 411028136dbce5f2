package unnamed;

/**
 * The callback a ToolbarState holds (setCallback/getCallback); nothing calls a member of it.
 */
public interface ToolbarCallback {
}
