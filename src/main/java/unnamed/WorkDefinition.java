package unnamed;

/**
 * The stored definition of one unit of work (WorkManager's WorkSpec), with the members its users read: the worker's
 * class name (named in WorkForegroundRunnable's log and error messages) and whether the work is expedited.
 */
public class WorkDefinition {
    public String workerClassName;
    public boolean expedited;
}
