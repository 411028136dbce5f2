package unnamed

/**
 * The component container that ComponentRuntime implements (getProviderByKey / getLazyByKey / getSetProvider over
 * DependencyKey): the same interface as ServiceLocator2.
 */
typealias DependencyContainer = ServiceLocator2
