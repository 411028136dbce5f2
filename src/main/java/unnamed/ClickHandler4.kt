/*
 * A single click listener serves many screens. Each instance pairs an integer kind with a target
 * object, and onClick switches on kind, casts target to the type that kind expects, and runs that
 * screen's action. The actions include going back, finishing, dismissing a dialog, navigating,
 * toggling password visibility, starting or stopping trip recording, clearing simulator files and
 * accepting terms. Nothing checks that kind and target match when the listener is built, so a
 * mismatched pair fails with a ClassCastException only when clicked. Any kind outside 0 to 28
 * falls to the last branch, which treats target as a TermsScreen.
 */
package unnamed

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.privilia.bestdriver.ui.screen.activities.OnboardingActivity
import com.privilia.core.driving.TripRecorderService
import com.privilia.engagement.EngagementActivity
import com.privilia.engagement.HistoryFragment
import com.privilia.engagement.HowItWorksFragment
import com.privilia.engagement.RewardsFragment
import com.privilia.engineering_tools.simulator.playback.ManualActivity
import com.privilia.engineering_tools.simulator.playback.SimulatorActivity
import com.privilia.main_activity.tabs.home.renewal.EstimateRenewalDiscountActivity
import com.privilia.main_activity.tabs.vehicles.LicensePlateUpdateActivity
import com.privilia.odometer.OdometerCaptureActivity
import com.privilia.odometer.OdometerReadingActivity
import com.privilia.ui.activities.closeAccount.ClosedAccountActivity
import com.privilia.ui.activities.simplewebview.SimpleWebViewActivity
import com.privilia.ui.crsh_kit.CrashCropImageActivity
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.editText
import com.google.android.material.textfield.refresh
import com.google.android.material.textfield.refreshEndIcon
import com.google.android.material.textfield.textView
import com.targatelematics.targadrive.R
import java.io.File

/**
 * kind picks the branch in onClick and target is the object that branch acts on. Both are exposed
 * as plain Java fields and never change after construction.
 */
class ClickHandler4(@JvmField val kind: Int, @JvmField val target: Any) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        // Every branch begins by casting target, so the caller must pair each kind with the type
        // named in that branch.
        when (kind) {
            0 -> { // AccountInfoFragment
                val fragment = target as AccountInfoFragment
                fragment.requireActivity().onBackPressed()
            }
            1 -> { // DialogHolder
                // This kind needs two matching types: the holder itself, and its own target, which
                // is cast again to DismissAction.
                val holder = target as DialogHolder
                (holder.target as DismissAction).dismiss()
            }
            2 -> { // ClearTextIconController
                val decorView = target as ClearTextIconController
                val editText = decorView.editText
                // With no edit text attached the click does nothing. Otherwise the text is emptied
                // and then the end icon is refreshed after the change.
                if (editText != null) {
                    editText.text?.clear()
                    decorView.refreshEndIcon()
                }
            }
            3 -> { // ClosedAccountActivity
                val activity = target as ClosedAccountActivity
                // The soft keyboard is hidden before the activity finishes.
                ViewFinder.hideKeyboard(activity)
                activity.finish()
            }
            4 -> { // CoreTestTabView
                val tabView = target as CoreTestTabView
                val listener = tabView.commandListener
                // When no command listener is set the click is ignored; otherwise the tab's
                // selected command id is passed to it.
                if (listener != null) {
                    TextBindingAdapter.dispatch(listener, tabView.selectedCommandId)
                }
            }
            5 -> { // CrashCropImageActivity
                val activity = target as CrashCropImageActivity
                activity.onBackPressed()
            }
            6 -> { // DrivingTipFragment
                val fragment = target as DrivingTipFragment
                val binding = fragment.binding
                val container = binding.source as FrameLayout
                // The tip container is hidden, then the dismissal is recorded twice: once by
                // numeric event code, once as a user-action event.
                container.visibility = View.GONE
                val instance = Analytics.getInstance()
                // The log call holds the shared Analytics instance's monitor, so it is serialised
                // with any other code that locks the same instance.
                synchronized(instance) {
                    instance.log(293, "")
                }

                ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "none", "coaching", "tap", "driving_tip_card_dismiss")
            }
            7 -> { // TipController
                val controller = target as TipController
                controller.refresh()
            }
            8 -> { // EngagementActivity
                val activity = target as EngagementActivity
                activity.finish()
            }
            9 -> { // CampaignFragment
                val fragment = target as CampaignFragment
                val context = fragment.requireContext()
                // This is an explicit intent for EngagementActivity, and it is started from the
                // fragment rather than from its activity.
                val intent = Intent(context, EngagementActivity::class.java)
                fragment.startActivity(intent)
            }
            10 -> { // EstimateRenewalDiscountActivity
                val activity = target as EstimateRenewalDiscountActivity
                activity.onBackPressed()
            }
            11 -> { // ProfileFragment
                val fragment = target as ProfileFragment
                fragment.requireActivity().onBackPressed()
            }
            12 -> { // ProgressHolder
                val holder = target as ProgressHolder
                holder.dialog.dismiss()
            }
            13 -> { // HistoryFragment
                val fragment = target as HistoryFragment
                // Goes back to the main destination through the navigation action rather than
                // through the back stack.
                fragment.findNavController().navigate(R.id.back_to_main)
            }
            14 -> { // TripHistoryFragment
                val fragment = target as TripHistoryFragment
                val activity = fragment.activity
                // The popup is anchored on the root of the list panel's content binding, which
                // must be a RelativeLayout or the cast throws.
                val anchor = (fragment.binding as ListPanelBinding).contentBinding.root as RelativeLayout
                val builder = PopupBuilder(activity, anchor)
                builder.setTitle(R.string.trip_type_selection_popup_extended_explanation_title)
                builder.textView.setText(R.string.trip_type_selection_popup_extended_explanation_text)
                // The footer is hidden, so the popup shows only the title and the explanation
                // text; prepare is called after show.
                builder.footer.visibility = View.GONE
                builder.show()
                builder.prepare()
            }
            15 -> { // HowItWorksFragment
                val fragment = target as HowItWorksFragment
                fragment.findNavController().navigate(R.id.back_to_main)
            }
            16 -> { // InfoFragment
                val fragment = target as InfoFragment
                // The support event is logged before the dialer is opened for the host activity.
                ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "settings", "feedback", "tap", "contact_support_tapped")
                val activity = fragment.requireActivity()
                SupportDialer.call(activity)
            }
            17 -> { // LicensePlateUpdateActivity
                val activity = target as LicensePlateUpdateActivity
                activity.onBackPressed()
            }
            18 -> { // ManualActivity
                val activity = target as ManualActivity
                // The flag chooses between two opposite actions: when enabled, stop the current
                // recorder and show progress; when disabled, configure and start a new manual
                // recording, then close the screen.
                val x = FeatureFlags3.isEnabled()
                if (x) {
                    val context = AppServices.appContext
                    val store = SecureStore.getInstance()
                    store.stopTripRecorder(context, StopReason.MANUAL)
                    val dialog = activity.progressDialog
                    // When progressDialog is null, the recorder is still stopped but no progress
                    // is shown.
                    if (dialog != null) {
                        dialog.show()
                    }
                } else {
                    val binding = activity.binding
                    val switch = binding.primary as SwitchMaterial
                    val isChecked = switch.isChecked
                    // Manual mode with routes, stops, incidents and traffic all turned off; only
                    // enabled follows the on-screen switch.
                    val settings = TripSettings()
                    settings.mode = DriveMode.MANUAL
                    settings.showRoutes = false
                    settings.showStops = false
                    settings.showIncidents = false
                    settings.showTraffic = false
                    settings.enabled = isChecked
                    val context = AppServices.appContext
                    val options = settings.toOptions()
                    // Any simulated data held in BitFlags is cleared before the service starts, so
                    // this run begins without it.
                    BitFlags.simulatedData = null
                    val intent = Intent(context, TripRecorderService::class.java)
                    // The options built from the settings travel to the service as an intent
                    // extra.
                    intent.putExtra("trp_run_cngf_key", options)
                    // The wake lock is taken and the service started with the application context rather
                    // than the activity, which finishes right after.
                    CameraMetadataHolder.getInstance().acquireWakeLock(context, TripRecorderService::class.java.canonicalName)
                    // The service is started before the activity finishes, both through the
                    // application context.
                    ViewFinder.startService(context, intent)
                    activity.finish()
                }
            }
            19 -> { // ScanController
                val controller = target as ScanController
                controller.start()
            }
            20 -> { // OdometerCaptureActivity
                val activity = target as OdometerCaptureActivity
                activity.onBackPressed()
            }
            21 -> { // OdometerReadingActivity
                val activity = target as OdometerReadingActivity
                activity.onBackPressed()
            }
            22 -> { // PasswordToggle
                val toggle = target as PasswordToggle
                val editText = toggle.textView
                if (editText != null) {
                    // The caret position is saved before the transformation swap and restored
                    // after it, so the cursor stays where it was.
                    val selectionEnd = editText.selectionEnd
                    val method = editText.transformationMethod
                    // A password method is removed to show plain text; any other method, including
                    // none, is replaced with the password method.
                    if (method is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // A value of -1 means there is no selection, so nothing is restored.
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    toggle.refresh()
                }
            }
            23 -> { // PlaybackFragment
                val fragment = target as PlaybackFragment
                val x = FeatureFlags3.isEnabled()
                if (x) {
                    val context = AppServices.appContext
                    val store = SecureStore.getInstance()
                    store.stopTripRecorder(context, StopReason.MANUAL)
                    val dialog = fragment.finalizingDialog
                    if (dialog != null) {
                        dialog.show()
                    }
                } else {
                    val binding = fragment.binding
                    val isChecked = binding.ffSwitch.isChecked
                    if (isChecked) {
                        fragment.loadingDialog!!.show()
                    }
                    // After 500 ms a ResetTask carrying the switch state and the fragment runs on
                    // the main looper, whichever way the switch is set.
                    val period = 500L
                    Handler(Looper.getMainLooper()).postDelayed(ResetTask(isChecked, fragment), period)
                    val binding2 = fragment.binding
                    // The switch is read again. When it is off, the host activity finishes at
                    // once, without waiting for the posted task.
                    if (!binding2.ffSwitch.isChecked) {
                        fragment.requireActivity().finish()
                    }
                }
            }
            24 -> { // AppCoordinator
                val coordinator = target as AppCoordinator
                // Off the main thread, the work is posted to the coordinator's handler as a
                // DispatchTask with code 10. On the main thread, the popup is dismissed directly.
                val isMain = Looper.getMainLooper() == Looper.myLooper()
                if (!isMain) {
                    val handler = coordinator.region as Handler
                    val task = DispatchTask(10, coordinator)
                    handler.post(task)
                } else {
                    (coordinator.enabledFlag as PopupWindow).dismiss()
                }
            }
            25 -> { // RewardsFragment
                val fragment = target as RewardsFragment
                fragment.findNavController().navigate(R.id.back_to_main)
            }
            26 -> { // SettingsFragment
                val fragment = target as SettingsFragment
                fragment.requireActivity().onBackPressed()
            }
            27 -> { // SimpleWebViewActivity
                (target as SimpleWebViewActivity).onBackPressed()
            }
            28 -> { // SimulatorActivity
                val activity = target as SimulatorActivity
                val syncHelper = activity.remoteSync
                // When the reference yields null, file clearing is skipped, but the list reset and
                // loading dialog below still run.
                val activityRef = syncHelper.activityRef.get()
                if (activityRef != null) {
                    var dir = FileStorage2.getExternalRootFilesDirectory(activityRef)
                    if (dir != null) {
                        // Example: a root of /x becomes /x/simulation_files, which is created when
                        // it is missing or not a directory.
                        dir = "$dir/simulation_files"
                        val simDir = File(dir)
                        if (!simDir.exists() || !simDir.isDirectory) {
                            simDir.mkdirs()
                        }
                    }
                    // without an external directory there is nothing to clear
                    val files = if (dir != null) File(dir).listFiles() else null
                    // listFiles returns null when the path is not a readable directory. Each entry
                    // is deleted without recursion, so a non-empty subdirectory stays.
                    if (files != null) {
                        for (file in files) {
                            file.delete()
                        }
                    }
                }
                val binding = activity.binding
                val recycler = binding.secondary as RecyclerView
                val adapter = recycler.adapter as TripsAdapter
                // The list is emptied at once and the loading dialog shown while the sync job
                // refills it.
                adapter.trips = ArrayList()
                adapter.notifyDataSetChanged()
                activity.showLoadingDialog()
                val syncHelper2 = activity.remoteSync
                val ref = syncHelper2.activityRef.get()
                // The syncing flag is set before the launch, so a second click during a sync
                // starts no second job.
                if (ref != null && !syncHelper2.syncing) {
                    syncHelper2.syncing = true
                    CameraPhotoHelper.launchAsync(ScopeFactory.forSettings(AppConstants.defaultSettings), null, SyncJob(syncHelper2, ref, null), 3)
                }
            }
            else -> { // 29: TermsScreen
                val screen = target as TermsScreen
                // Connected and connecting both count as online; with no active network,
                // isConnected stays false.
                val cm = screen.requireActivity().getSystemService("connectivity") as ConnectivityManager
                val netInfo = cm.activeNetworkInfo
                var isConnected = false
                if (netInfo != null) {
                    val connected = netInfo.isConnectedOrConnecting
                    if (connected) {
                        isConnected = true
                    }
                }
                // Only when online is consent recorded: events are logged and flushed, four data
                // loads start, the acceptance flag is stored, and onboarding moves to the
                // PERMISSION step. Offline, the helper's dialog is shown and nothing is stored.
                if (isConnected) {
                    ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "terms_consent", "onboarding", "tap", "agreed_tapped")
                    val component = AppContainer.getInstance().appComponent as AppComponent
                    val logger = component.analytics
                    // The accepted terms version is included in the event label, for example
                    // "terms:3" when termsVersion is 3.
                    logger.log(AnalyticsEvent2.temrs_accept, "terms:${screen.termsVersion}")
                    val analytics = ServiceLocator.analytics
                    analytics.flush()
                    (ServiceLocator.distractionDataSyncLazy.value as DistractionDataSync).fetchData()
                    (ServiceLocator.valueHolderLazy.value as LoadedValueHolder).loadValue()
                    (ServiceLocator.agentDataSyncLazy.value as AgentDataSync).startSync()
                    (ServiceLocator.discountPreviewLazy.value as DiscountPreviewRepository).loadPreview()
                    val storage = AppContainer.getInstance().storage as StorageManager
                    storage.put("app_stt_apr_trm_key", true, false)
                    // The host activity must be an OnboardingActivity, or the cast throws after
                    // consent has already been stored.
                    val activity = screen.requireActivity() as OnboardingActivity
                    activity.dispatchAction(OnboardingStep.PERMISSION, null)
                } else {
                    val helper = screen.helper
                    helper.showDialog(screen.requireActivity())
                }
            }
        }
    }
}
