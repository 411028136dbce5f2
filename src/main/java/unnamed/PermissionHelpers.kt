package unnamed

/** Hands out the device manufacturer's permission helper (the brands device manager's, as ProviderOwner takes it). */
object PermissionHelpers {
    fun create(): PermissionHelper = AppServices.getBrandsDeviceManager().requireDevice()
}
