package unnamed

/** The state flags that StateProviderHolder holds, as Authenticator names them (DefaultStateProvider). */
typealias StateProviderImpl = DefaultStateProvider
