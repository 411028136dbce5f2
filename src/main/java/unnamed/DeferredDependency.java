package unnamed;

/**
 * A dependency handed out before its provider may be there (ServiceLocator2.getLazy / getLazyByKey); ResultHolder
 * is the one the container builds.
 */
public interface DeferredDependency {
}
