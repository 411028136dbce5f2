/*
 * Holds one shared ResourcePool, created when the class is first initialized.
 */
package unnamed;

public abstract class DefaultPoolHolder {
    public static final ResourcePool DEFAULT_POOL = new ResourcePool();
}
