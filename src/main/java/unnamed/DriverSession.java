/*
 * View model for a single driver, keyed by a non-null guid. It holds the object
 * ServiceLocator.getAnalytics returns and a driver value created lazily, with synchronization,
 * through a TaskProvider.
 */
package unnamed;

public final class DriverSession extends BaseViewModel {
    public final String driverGuid;
    public final DiscountsSync driverState;
    public final SynchronizedLazy lazyDriver;

    public DriverSession(String str) {
        super();
        RuntimeChecks.checkParameterNotNull(str, "driverGuid");
        driverGuid = str;
        driverState = ServiceLocator.getAnalytics();
        lazyDriver = FileUtil.createSynchronizedLazy(new TaskProvider(14, this));
    }
}
