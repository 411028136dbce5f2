package unnamed

/**
 * The engineering overlay's host for its tab views (the MainTabHelper they are given); it keeps the
 * lifecycle callbacks that own the overlay.
 */
class OverlayCallback : MainTabHelper {
    var owner: OverlayLifecycleCallbacks? = null
}
