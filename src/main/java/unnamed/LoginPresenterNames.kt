package unnamed

/** MultiRoleAdapter's login answer role: the presenter (AppCoordinator kind 2) and the address the code went to. */
typealias LoginPresenter = AppCoordinator

/** Kind 2's lock object, under which the answer is handled. */
val AppCoordinator.lock: Any get() = discountWithSupport!!

/** Kind 2's lazy accessor to AppServices. */
fun AppCoordinator.getServices(): AppServices = (streetViewPanorama as Lazy<*>).value as AppServices

/** The view attachView set. */
val AppCoordinator.view: Any? get() = _view

/** The main-looper handler attachView made. */
val AppCoordinator.uiHandler: Any? get() = mapReady

fun AppServices.getStorageManager(): StorageManager = AppServices.getStorageManager()

fun AppServices.getNetworkManager(): NetworkManager = AppServices.getNetworkManager()

/** The client of a request type (NetworkManager.getClient). */
fun NetworkManager.clientFor(type: RequestType2): ApiClient2 = getClient(type)
