/*
 * Turns one observed value into an effect on the permissions fragment, and kind fixes which effect
 * runs. Kinds 0 to 3 copy a Boolean into one of four switches. Kind 4 lays out the screen for a
 * PermissionsScreen state, kind 5 logs and starts a permission request, and kind 6 shows a warning
 * dialog. Kind 7 refreshes services and moves on, and any other kind stores the driver list that
 * kind 7 reads later. The list must therefore arrive before kind 7 runs, or kind 7 simply
 * proceeds.
 */
package unnamed

import android.os.Build
import android.view.View
import com.privilia.bestdriver.ui.screen.activities.OnboardingActivity
import com.targatelematics.targadrive.R

/**
 * Observer callbacks of the onboarding permissions screen; [kind] selects which one runs.
 */
class OnboardingObserver(private val fragment : PermissionsFragment, private val kind: Int) :
    Transformer {

    /**
     * Each branch casts v to the type it expects, so a mistyped value, or null where the cast is
     * non-null, throws. The result is always Unit.
     */
    override fun transform(it: Any?): Any {
        val v = it;
        when (kind) {
            0 -> {
                val it = v as Boolean
                // A granted switch (true) is shown checked and made unclickable so it can't be
                // turned back off. A false value leaves it unchecked and clickable.
                fragment.binding.firstSwitch.isClickable = !it
                fragment.binding.firstSwitch.isChecked = it
            }
            1 -> {
                val it = v as Boolean
                fragment.binding.secondSwitch.isClickable = !it
                fragment.binding.secondSwitch.isChecked = it
            }
            2 -> {
                val it = v as Boolean
                fragment.binding.thirdSwitch.isClickable = !it
                fragment.binding.thirdSwitch.isChecked = it
            }
            3 -> {
                val it = v as Boolean
                fragment.binding.fourthSwitch.isClickable = !it
                fragment.binding.fourthSwitch.isChecked = it
            }
            4 -> {
                val it = v as PermissionsScreen?

                fragment.binding.continueButton.isEnabled = false
                when (it) {
                    PermissionsScreen.EVERYTHING_GRANTED -> {
                        fragment.binding.permissionsHint.visibility = View.GONE
                        fragment.binding.continueButton.isEnabled = true
                    }
                    // Hides the location views. The title text is read through context, which is
                    // null when the fragment is detached, and then the title is set to null.
                    PermissionsScreen.PERMISSIONS_SCREEN -> {
                        fragment.binding.permissionsHint.visibility = View.VISIBLE
                        fragment.binding.locationImage.visibility = View.INVISIBLE
                        fragment.binding.locationDescription.visibility = View.INVISIBLE
                        fragment.binding.coarseLocationHint.visibility = View.INVISIBLE
                        fragment.binding.secondaryHint.visibility = View.INVISIBLE
                        fragment.binding.titleText.text =
                            fragment.context?.getText(R.string.onboarding_permission_hint_title)
                    }
                    // This branch differs from LOCATION_PERMISSIONS only in the hints and title.
                    // It shows coarseLocationHint and hides locationSettingsHint, and that branch
                    // does the reverse.
                    PermissionsScreen.LOCATION_COARSE_LOCATION -> {
                        fragment.binding.locationImage.visibility = View.VISIBLE
                        fragment.binding.permissionsHint.visibility = View.VISIBLE
                        fragment.binding.locationSettingsHint.visibility = View.INVISIBLE
                        fragment.binding.coarseLocationHint.visibility = View.VISIBLE
                        fragment.binding.secondaryHint.visibility = View.INVISIBLE
                        fragment.binding.locationDescription.visibility = View.VISIBLE
                        fragment.binding.titleText.text =
                            fragment.context?.getText(R.string.onboarding_permission_preview_location_title_q)
                    }
                    PermissionsScreen.LOCATION_PERMISSIONS -> {
                        fragment.binding.locationImage.visibility = View.VISIBLE
                        fragment.binding.permissionsHint.visibility = View.VISIBLE
                        fragment.binding.locationSettingsHint.visibility = View.VISIBLE
                        fragment.binding.coarseLocationHint.visibility = View.INVISIBLE
                        fragment.binding.secondaryHint.visibility = View.INVISIBLE
                        fragment.binding.locationDescription.visibility = View.VISIBLE
                        fragment.binding.titleText.text =
                            fragment.context?.getText(R.string.location_permission_compliance_popup_title)
                        // The precise-location row appears only on Android 12 (API 31) and above.
                        // Below that it is GONE, so it takes no layout space.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            fragment.binding.preciseLocationRow.firstIcon.visibility = View.VISIBLE
                            fragment.binding.preciseLocationRow.firstLabel.visibility = View.VISIBLE
                            fragment.binding.preciseLocationRow.secondLabel.visibility = View.VISIBLE
                            fragment.binding.preciseLocationRow.secondIcon.visibility = View.VISIBLE
                        } else {
                            fragment.binding.preciseLocationRow.firstIcon.visibility = View.GONE
                            fragment.binding.preciseLocationRow.firstLabel.visibility = View.GONE
                            fragment.binding.preciseLocationRow.secondLabel.visibility = View.GONE
                            fragment.binding.preciseLocationRow.secondIcon.visibility = View.GONE
                        }
                    }
                    else -> {}
                }
            }
            5 -> {
                // Each request type logs its own analytics label before starting the matching
                // request. A null or unmatched type does nothing.
                val it = v as LocationRequestType?

                when (it) {
                    LocationRequestType.PhysicalActivity -> {
                        Analytics.localConfig.logEvent(EventCategory.app_action, "permissions", "onboarding", "prompt", "motion_perm_appeared")
                        PermissionHelper.requestBackgroundPermission(fragment.activity)

                    }
                    LocationRequestType.PhoneUse -> {
                        Analytics.localConfig.logEvent(EventCategory.app_action, "permissions", "onboarding", "prompt", "phone_perm_appeared")
                        PermissionUtils.requestPermissions(
                            fragment.activity, arrayOf(PermissionRequirements.PHONE_STATE.name),
                            200
                        )
                    }
                    LocationRequestType.LocationFull -> {
                        Analytics.localConfig.logEvent(EventCategory.app_action, "permissions", "onboarding", "prompt", "location_perm_appeared")
                        PermissionHelper.requestLocationPermissions(
                            fragment.activity
                        )
                    }
                    LocationRequestType.LocationFg -> {
                        Analytics.localConfig.logEvent(EventCategory.app_action, "permissions", "onboarding", "prompt", "location_fg_perm_appeared")
                        PermissionHelper.requestFineLocation(fragment.activity)
                    }
                    LocationRequestType.LocationBg -> {
                        Analytics.localConfig.logEvent(EventCategory.app_action, "permissions", "onboarding", "prompt", "location_bg_perm_appeared")
                        PermissionUtils.requestPermissions(
                            fragment.activity, arrayOf(PermissionRequirements.BACKGROUND_LOCATION.name),
                            200
                        )
                    }
                    LocationRequestType.BlueTooth -> {
                        Analytics.localConfig.logEvent(EventCategory.app_action, "permissions", "onboarding", "prompt", "bluetooth_perm_appeared")
                        PermissionHelper.requestLocationWithBackground(
                            fragment.activity
                        )
                    }
                    LocationRequestType.Notification -> {
                        Analytics.localConfig.logEvent(EventCategory.app_action, "permissions", "onboarding", "prompt", "notif_perm_appeared")
                        PermissionUtils.requestPermissions(
                            fragment.activity, arrayOf(PermissionRequirements.POST_NOTIFICATIONS.name),
                            200
                        )
                    }
                    else -> {}
                }
            }
            6 -> {
                val it = v as WarningInfo

                PermissionHelper.buildPermissionDialog(fragment.activity, it.permissions, true, !it.required, TaggedHolder(it, 15, fragment)) // create the permission dialog popup
                // The warning is logged after the dialog has been built, with the negation of the
                // warning's required flag passed as the fourth argument.
                Analytics.localConfig.logEvent(EventCategory.app_action, "permissions", "onboarding", "prompt", "permission_warn_appeared")
            }
            7 -> {
                // The transition restart happens only when trip recording is enabled. The geo
                // update, permission-mask refresh and state update below run every time.
                if (ObservableBase.getConfigurator2().isTripRecordingEnabled()) AppUtils3.enqueueTransitionRestart(
                    ReplaceMode.SOFT_REPLACE)
                GeoTripManager.triggerGeoUpdate(AppServices.appContext)
                FileUtil.refreshPermissionMask(AppServices.getAppContext())
                PermissionUtils.updateState(5)
                // Set by the fallback branch; null if no list has been delivered yet, and then
                // both checks below are null and the flow proceeds.
                val finalList = fragment.permissionsList as List<DriverData>?
                // on family plans, go to the family screen when the owner is listed and another driver is inactive
                if ((AppContainer.getInstance().configStore as TaggedHolder).getCameraConfig().plans.family.enabled) {
                    // check for owner first
                    val isNotActive = finalList?.lastOrNull { it.driverGuid == AppServices.userData.userGuid() }
                    // check whether any other driver is inactive
                    val noDrivers = finalList?.let { family ->
                        var f = false
                        // Sets f when any driver other than the current user is inactive; the
                        // current user's own entry is skipped.
                        family.forEachIndexed { idx, it ->
                            if (it.driverGuid != AppServices.userData.userGuid()) {
                                if (!it.isActive) {
                                    f = true
                                }
                            }
                        }
                        f
                    }

                    // Example: the list holds the user and another driver who is inactive, so
                    // isNotActive is non-null, noDrivers is true and the FAMILY step runs. If
                    // every other driver is active, or the user is missing from the list, proceed
                    // runs instead. Casting the activity throws if the fragment is hosted by
                    // another activity.
                    if (isNotActive != null && noDrivers == true) {
                        (fragment.activity as OnboardingActivity).dispatchAction(OnboardingStep.FAMILY, null)
                    } else
                        PermissionUtils.proceed(fragment.requireActivity())
                } else {
                    PermissionUtils.proceed(fragment.requireActivity())
                }
            }
            else -> {
                // Reached by any kind outside 0 to 7; it stores the list for kind 7.
                fragment.permissionsList = v as List<DriverData>?

            }
        }
        return Unit
    }
}
