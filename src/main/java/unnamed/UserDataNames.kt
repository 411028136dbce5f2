package unnamed

// The send-feedback screen reads the user data's driver GUID in property form; MultiRoleAdapter
// declares it as the Kotlin function getDriverGuid().

val MultiRoleAdapter.driverGuid: String?
    get() = getDriverGuid()
