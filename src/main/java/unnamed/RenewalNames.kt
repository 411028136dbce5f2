package unnamed

/** The renewal card's driver items (DriverListViewModel.driversTrigger, built by buildDriverItems). */
typealias RenewalAvatarsPayload = ArrayList<*>
