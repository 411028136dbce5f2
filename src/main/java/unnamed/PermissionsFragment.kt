/*
 * Runs the onboarding permission screen. onCreateView builds a fragment-scoped
 * PermissionFlowViewModel and stores it on the binding, and every later method reaches it there.
 * onViewCreated then routes each view-model state to an OnboardingObserver and lets Continue start
 * the flow. System permission results, onResume and onPause all re-read the navigator's current
 * event and either finish, handle it, or refresh statuses. The initialized flag set by Continue
 * decides whether events are acted on at all. Every permission result is also logged as a
 * user_action event chosen by which permission was requested and how many grants were denied.
 */
package unnamed

import unnamed.PermissionViewModelFactory as ViewModelFactory
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.targatelematics.targadrive.R

class PermissionsFragment : BaseFragment3<ViewBindingBase2>() {

    override fun getLayoutId() = R.layout.fragment_permissions
    @JvmField
    val analytics = PermissionHelper.getInstance()
    var permissionsList: List<DriverData>? = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // These names match the "permissions" and "onboarding" arguments passed to every logEvent
        // call below.
        screenName = "permissions"
        screenSection = "onboarding"
        with(requireBinding() as ViewBindingBase2) {
            // The provider is keyed to this fragment, so the same view model instance comes back
            // while the fragment lives. If it were never assigned, every later viewModel?.apply
            // block would silently do nothing.
            viewModel = androidx.lifecycle.ViewModelProvider(
                this@PermissionsFragment,
                ViewModelFactory(this@PermissionsFragment)
            )[PermissionFlowViewModel::class.java]
        }
        return rootView
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        analytics.onPermissionsResult(permissions, grantResults)
        with(requireBinding() as ViewBindingBase2) {
            viewModel?.apply {
                // Cleared on every result, whatever was granted or denied.
                this.requestedBgPermission.set(false)
                observePermissionEvents()
                val pending = settingsNavigator.pendingPermissions
                if (pending.isNotEmpty()) {
                    // A granted foreground location request queues the background one first
                    val requested = permissions.map { CommonUtils2.permissionFromString(it) }
                    // Only a request of exactly two permissions qualifies. For example, if the
                    // second string maps to Only_FG_Location_Permission and grantResults is
                    // [DENIED, GRANTED], Only_BG_Location_Permission is inserted at index 0, so it
                    // becomes the next pending step.
                    if (requested.size == 2) {
                        requested.forEachIndexed { index, type ->
                            if (type != null && type == PermissionType.Only_FG_Location_Permission &&
                                grantResults[index] == PackageManager.PERMISSION_GRANTED
                            ) {
                                pending.add(0, PermissionType.Only_BG_Location_Permission)
                            }
                        }
                    }
                }
                // The popup is hidden before the next step is chosen. Only the LocationBg branch
                // below re-shows one.
                showDialog.value = PopupState.Hide
                val event = settingsNavigator.currentEvent()
                // AllDone clears finishState, which the finish observer receives. Once Continue
                // has run, the event is handled. Before that, the popup is shown only when both
                // coarse and fine location were requested and both granted; since both results
                // must be granted, it does not matter which of the two sits first.
                if (event.type == PermissionsStep.AllDone) {
                    finishState.value = null
                } else if (initialized.get()) {
                    handlePermissionEvent(event)
                } else if (permissions.size == 2 &&
                    Manifest.permission.ACCESS_COARSE_LOCATION in permissions &&
                    Manifest.permission.ACCESS_FINE_LOCATION in permissions &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED
                ) {
                    showDialog.value = PopupState.LocationBg
                }
            }
        }

        val userActionEvent : AnalyticsEvent = AnalyticsEvent.user_action
        // Only the first matching permission kind is logged, checked in the order location, phone,
        // motion. A request holding none of them logs nothing.
        if (Manifest.permission.ACCESS_FINE_LOCATION in permissions) {
            when {
                // Below Q (API 29), a single denied entry is enough to log loc_deny.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                    // Pre 29
                    if (grantResults.any { it == PackageManager.PERMISSION_DENIED }) {
                        ServiceLocator.getLocalConfig().logEvent(
                            userActionEvent,
                            "permissions",
                            "onboarding",
                            "tap",
                            "loc_deny"
                        )
                    } else {
                        ServiceLocator.getLocalConfig().logEvent(
                            userActionEvent,
                            "permissions",
                            "onboarding",
                            "tap",
                            "loc_allow"
                        )
                    }
                }
                else -> {
                    // Later 29
                    val partialDeny = grantResults.filter { it == PackageManager.PERMISSION_DENIED }.size
                    // The log choice depends on the denial count. For example, [GRANTED, DENIED]
                    // gives 1 and logs loc_partial_allow, while three denials log loc_deny.
                    if (partialDeny == 0) {
                        ServiceLocator.getLocalConfig().logEvent(
                            userActionEvent,
                            "permissions",
                            "onboarding",
                            "tap",
                            "loc_allow"
                        )
                    } else if (partialDeny < 3) {
                        // One or Two for "deny"
                        ServiceLocator.getLocalConfig().logEvent(
                            userActionEvent,
                            "permissions",
                            "onboarding",
                            "tap",
                            "loc_partial_allow"
                        )
                    } else {
                        // Full Deny
                        ServiceLocator.getLocalConfig().logEvent(
                            userActionEvent,
                            "permissions",
                            "onboarding",
                            "tap",
                            "loc_deny"
                        )
                    }
                }
            }
        } else if (Manifest.permission.READ_PHONE_STATE in permissions) {
            // Only the first result is checked, so a multi-permission request is judged by its
            // first entry alone.
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                ServiceLocator.getLocalConfig().logEvent(
                    userActionEvent,
                    "permissions",
                    "onboarding",
                    "tap",
                    "phone_deny"
                )
            } else {
                ServiceLocator.getLocalConfig().logEvent(
                    userActionEvent,
                    "permissions",
                    "onboarding",
                    "tap",
                    "phone_allow"
                )
            }
        } else if (Manifest.permission.ACTIVITY_RECOGNITION in permissions) {
            // As with the phone request, only grantResults[0] decides between motion_deny and
            // motion_allow.
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                ServiceLocator.getLocalConfig().logEvent(
                    userActionEvent,
                    "permissions",
                    "onboarding",
                    "tap",
                    "motion_deny"
                )
            } else {
                ServiceLocator.getLocalConfig().logEvent(
                    userActionEvent,
                    "permissions",
                    "onboarding",
                    "tap",
                    "motion_allow"
                )
            }
        }
    }

    /**
     * Each time the screen leaves the foreground, the checker stops and the statuses are
     * refreshed.
     */
    override fun onPause() {
        super.onPause()
        with(requireBinding() as ViewBindingBase2) {
            viewModel?.apply {
                permissionChecker.stop()
                refreshPermissionStatuses()
            }
        }
    }

    /**
     * Runs the same end-or-handle decision as a permission result, before super.onResume, but
     * never shows the background-location popup. Before Continue sets initialized, only AllDone
     * has any effect.
     */
    override fun onResume() {
        with(requireBinding() as ViewBindingBase2) {
            viewModel?.apply {
                // Reset state
                showDialog.value = PopupState.Hide
                // Get current permission event
                val event = settingsNavigator.currentEvent()
                when {
                    // All permissions complete
                    event.type == PermissionsStep.AllDone -> {
                        finishState.value = null
                    }
                    initialized.get() -> {
                        handlePermissionEvent(event)
                    }
                }
            }
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(requireBinding() as ViewBindingBase2) {
            // Observers are bound to the view's lifecycle owner, so they detach when the view is
            // destroyed and are added again on the next onViewCreated.
            viewModel?.apply {
                // Each state goes to the screen's observer of its kind (OnboardingObserver): the switches, the hint
                // overlay and its popup, the permission request, the warning, the finish and the drivers.
                fullLocationState.observe(this@PermissionsFragment.viewLifecycleOwner, ObserverAdapter(30, OnboardingObserver(this@PermissionsFragment, 0)))
                phoneState.observe(this@PermissionsFragment.viewLifecycleOwner, ObserverAdapter(30, OnboardingObserver(this@PermissionsFragment, 1)))
                activityState.observe(this@PermissionsFragment.viewLifecycleOwner, ObserverAdapter(30, OnboardingObserver(this@PermissionsFragment, 2)))
                nearbyDevicesState.observe(this@PermissionsFragment.viewLifecycleOwner, ObserverAdapter(30, OnboardingObserver(this@PermissionsFragment, 3)))
                showDialog.observe(this@PermissionsFragment.viewLifecycleOwner, ObserverAdapter(30, OnboardingObserver(this@PermissionsFragment, 4)))
                foregroundPromptState.observe(this@PermissionsFragment.viewLifecycleOwner, ObserverAdapter(30, OnboardingObserver(this@PermissionsFragment, 5)))
                resultState.observe(this@PermissionsFragment.viewLifecycleOwner, ObserverAdapter(30, OnboardingObserver(this@PermissionsFragment, 6)))
                finishState.observe(this@PermissionsFragment.viewLifecycleOwner, ObserverAdapter(30, OnboardingObserver(this@PermissionsFragment, 7)))
                rationaleState.observe(this@PermissionsFragment.viewLifecycleOwner, ObserverAdapter(30, OnboardingObserver(this@PermissionsFragment, 8)))
            }
        }
        // Configure UI elements
        with(requireBinding() as ViewBindingBase2) {
            // The back button is hidden, so leaving the screen goes through handleBackPressed.
            header.setAllowBackBtn(false)
            header.setLogo(R.drawable.img_header_logo)
            // Continue starts the flow and takes it to its next step, as closing the popup does (AllDone finishes).
            continueButton.setOnClickListener {
                viewModel?.apply {
                    // Set before navigating, so later results and resumes start handling events
                    // from here on.
                    initialized.set(true)
                    navigate(onboardingScreenManager.findNext())
                }
            }
        }
    }

    override fun handleBackPressed(): Boolean {
        with(requireBinding() as ViewBindingBase2) {
            // Only the overlay is hidden; dialogLayout and promptLayout keep their visibility. The
            // method returns false after closing the overlay, and in every other case changes
            // nothing and returns true.
            if (this.overlayLayout.visibility == View.VISIBLE && (this.dialogLayout.visibility == View.VISIBLE || this.promptLayout.visibility == View.VISIBLE)) {
                this.overlayLayout.visibility = View.GONE
                // Continue is re-enabled whenever the overlay is closed this way.
                this.continueButton.isEnabled = true
                return false
            } else {
                return true
            }
        }
    }
}
