/*
 * Holds two shared executors, built once when the class loads.
 */
package unnamed;

public abstract class DefaultPools {
   public static final DispatchExecutor primaryPool = new DispatchExecutor(6);
   public static final TaskExecutor secondaryPool = new TaskExecutor(9);
}
