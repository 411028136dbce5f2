package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet that invites a driver of the policy to the app (shown under the tag "invite_user_dialog" by the
 * estimated-discount screens): the driver to invite, and its taps logged as user actions of the invite screen.
 */
class InviteScreen : BottomSheetDialogFragment() {
    @JvmField
    var driver: DriverData? = null

    fun trackEvent(name: String) {
        ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "invite_user", "insurance", "tap", name)
    }
}
