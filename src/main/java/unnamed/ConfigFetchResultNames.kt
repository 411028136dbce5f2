package unnamed

// The names under which the core-config callback reads a ConfigFetchResult: the HTTP status, the
// parsed config and the raw config text.
val ConfigFetchResult.code: Int get() = httpStatus
val ConfigFetchResult.data: ConfigResponse<*>? get() = config
val ConfigFetchResult.message: String? get() = rawConfig
