/*
 * Holds one SharedState, created when the class loads and shared by all users.
 */
package unnamed;

public abstract class SharedHolder {

    public static final SharedState shared = new SharedState();
}
