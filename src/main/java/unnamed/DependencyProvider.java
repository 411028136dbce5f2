package unnamed;

/** A component container's provider of one dependency (ServiceLocator2.getProviderByKey / getSetProvider). */
public interface DependencyProvider extends Provider2 {
}
