package unnamed

/** DeviceUtils' name for the kind-switched lazy initializer (ValueSupplier itself is the get() interface). */
fun ValueSupplier(source: Any?, kind: Int, extra: Any?): LazyValueSupplier = LazyValueSupplier(source, kind, extra)

/** DeviceUtils' name for working the value out: LazyValueSupplier's get(). */
fun LazyValueSupplier.compute(): Any? = get()
