package unnamed

/** The Gservices loader (CoreRepository's resolver role) that hands its context to the lookup. */
typealias GservicesContextHolder = CoreRepository

/** The loader's context, which the resolver role keeps in primary. */
val CoreRepository.context: Any?
    get() = primary
