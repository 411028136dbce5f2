package unnamed

// The send-feedback screen reads the user data's driver GUID in property form; MultiRoleAdapter
// declares it as the Kotlin function getDriverGuid().

val MultiRoleAdapter.driverGuid: String?
    get() = getDriverGuid()

// TypedHolder's login and car-connection results write the user fields through the user data's
// store: the StorageManager this role of MultiRoleAdapter wraps.
val MultiRoleAdapter.store: Any?
    get() = target

// The home qualifying card and the permission step read the same GUID as a call, userGuid().
fun MultiRoleAdapter.userGuid(): String? = getDriverGuid()
