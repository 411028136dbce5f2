/*
 * Builds and runs the app's main tabbed screen. Tabs are chosen from the feature config, and the
 * screen follows the main ViewModel's LiveData streams. onCreate sends an unregistered launch to
 * another screen and finishes. For a registered user it builds the bottom menu and pager, gets the
 * ViewModel, starts background syncs and creates the FNOL, car-connection and rate-us UI helpers.
 * onResume hands weak references to those helpers to app-wide managers, then shows or expires
 * pending car-awareness and FNOL prompts. Intent extras, activity results and permission results
 * are turned into navigation, analytics events and callbacks. Back presses go through a fixed
 * chain: trip overlay, fragment back stack, then exitApp.
 */
package com.privilia.main_activity

import android.app.AlertDialog
import android.content.ComponentCallbacks2
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBinderMapperImpl
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.privilia.bestdriver.app.receiver.NotificationActionReceiver
import com.privilia.bestdriver.data.model.VehicleData
import com.privilia.main_activity.tabs.home.renewal.EstimateRenewalDiscountActivity
import com.privilia.ui.activities.main.dialogs.RateUsComponent
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.targatelematics.targadrive.R
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import unnamed.AccidentsScreen
import unnamed.VehiclesFragment
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import unnamed.AnalyticsServices as Analytics
import unnamed.AnalyticsEvent
import unnamed.AppAssistance
import unnamed.AppServices
import unnamed.AppComponent
import unnamed.AppContainer
import unnamed.GeofenceManager
import unnamed.VehicleImageUploadService
import unnamed.TaggedHolder
import unnamed.BackHandler
import unnamed.BaseActivity
import unnamed.BaseFragment
import unnamed.CarConnectionManager
import unnamed.ComponentListener
import unnamed.CarConnectionUi
import unnamed.TrackingController
import androidx.core.content.ContextCompat
import unnamed.ComponentType
import unnamed.DialogClickListener3
import unnamed.DialogDismissListener
import unnamed.DrivingFragment
import unnamed.ErrorDialogFragment2
import unnamed.EventLogger
import unnamed.FnolManager
import unnamed.FnolUiController
import unnamed.FragmentBase
import unnamed.HomeFragment
import unnamed.InfoFragment
import unnamed.LaunchRouter
import unnamed.AnalyticsEvent2
import unnamed.MainBinding
import unnamed.MainActivityPromptHandler
import unnamed.MainActivityViewModel as MainViewModel
import unnamed.SecureStore
import unnamed.ServiceLocator
import unnamed.SessionManager2
import unnamed.MoreTabFragment
import unnamed.NavigationListener
import unnamed.NotificationHelper
import unnamed.NotificationTarget
import unnamed.ObserverAdapter
import unnamed.PermissionHelper
import unnamed.PermissionType
import unnamed.CommonUtils2
import unnamed.PlayCoreUpdater
import unnamed.PolicyDetailsFragment
import androidx.lifecycle.ProcessLifecycleOwner
import unnamed.ScreenCondition
import unnamed.SplashScreenHelper
import unnamed.SplashScreenHelper31
import unnamed.PermissionUtils
import unnamed.StorageManager
import unnamed.TabsPagerAdapter
import unnamed.TripsFragment
import unnamed.TripsTabActions
import unnamed.UiUtils
import unnamed.UpdateInfoHandler
import unnamed.CarInfoFragment
import unnamed.ViewBindingInflater
import unnamed.ViewPagerListener

/**
 * Fragment order in mAdapter matches menu item order in bottomNavigation, so one tab index
 * addresses both. selectTab and onBackPressed depend on this.
 */
class MainActivity : BaseActivity(), ComponentCallbacks2, NotificationTarget {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Consulted only by exitApp. A null handler lets the default back behaviour run.
     */
    var backHandler: BackHandler? = null
    lateinit var binding: MainBinding
    /**
     * Nullable because it is assigned only in the registered branch of onCreate. onDestroy still
     * runs after the other branches finish, and this field is null there.
     */
    var viewModel: MainViewModel? = null
    lateinit var mAdapter: TabsPagerAdapter
    lateinit var mFnolUiController: FnolUiController
    lateinit var mCarConnectionUiController: CarConnectionUi
    lateinit var rateUsManager: RateUsComponent
    lateinit var updater: PlayCoreUpdater
    /**
     * AppAssistance is created on the first activity or permission result that reads it, not in
     * onCreate.
     */
    val viewModelHolder = lazy { AppAssistance(this) }

    /**
     * Runs from onStart with the activity's current intent and from onNewIntent. Each handled
     * extra is removed so the same action does not repeat on the next start.
     */
    fun handleIntent(intent: Intent?) {
        if (intent != null) {
            if (intent.hasExtra("notif_campaign")) {
                intent.removeExtra("notif_campaign")
                val message = intent.getStringExtra("notif_campaign_msg")
                // The campaign message is shown only while the app state reports itself visible.
                // Otherwise it is dropped, because its extra was already removed.
                if (AppContainer.getInstance().appState.isVisible) {
                    UiUtils.showMessage(this, message)
                }
            }
            // Both checks are needed: the extra must be present and set to true. An extra that is
            // present but false is left in place and ignored.
            if (intent.hasExtra("notif_extra_qlf_discnt") && intent.getBooleanExtra("notif_extra_qlf_discnt", false)) {
                val discountIntent = Intent(this, EstimateRenewalDiscountActivity::class.java)
                try {
                    // The extra is removed before startActivity. If starting the discount screen
                    // throws, the extra is already gone and the failure is only printed.
                    intent.removeExtra("notif_extra_qlf_discnt")
                    startActivity(discountIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A link push that Firebase showed while the app was in the background opens this screen with the push's
            // data as extras: its page ("url") opens as the tap of the app's own link notification opens it.
            if (intent.hasExtra("url")) {
                val link = Intent("user_notif_action_open_link").putExtra("notif_extra_link", intent.getStringExtra("url"))
                // The receiver is called directly on this activity, not through a broadcast.
                // Removing "url" first keeps a later onStart from opening the page again.
                intent.removeExtra("url")
                NotificationActionReceiver().onReceive(this, link)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The helper is picked by API level, with 31 and above getting SplashScreenHelper31. It is
        // installed before super.onCreate, and both finishing branches below use it to keep the
        // splash showing.
        val splashScreen: SplashScreenHelper = if (Build.VERSION.SDK_INT >= 31) {
            SplashScreenHelper31(this)
        } else {
            SplashScreenHelper(this)
        }
        splashScreen.install()
        super.onCreate(savedInstanceState)
        // Only this branch sets binding, mAdapter, updater and the controllers. The two other
        // branches call finish() inside onCreate, so Android skips onStart and onResume and goes
        // to onDestroy.
        if (LaunchRouter.isRegistered()) {
            val mapper: DataBinderMapperImpl = ViewBindingInflater.binderMapper
            setContentView(R.layout.activity_main)
            // This lookup relies on setContentView having already put activity_main under the
            // content view. The binder is taken from that content view's child at index 0.
            binding = ViewBindingInflater.getDataBinderForChildren(
                window.decorView.findViewById<ViewGroup>(android.R.id.content),
                0,
                R.layout.activity_main
            ) as MainBinding
            binding.setLifecycleOwner(this)

            // Tabs and bottom menu entries are built from the enabled features
            val tabs = (AppContainer.getInstance().configStore as TaggedHolder).getCameraConfig().features.tabs
            var fragmentList = arrayOf<FragmentBase>()
            var menuIndex: Int

            if (tabs.home.enabled) {
                fragmentList += HomeFragment()
                binding.bottomNavigation.menu.add(65536, View.generateViewId(), 0, "home")
                    .setIcon(R.drawable.ic_menu_tab_home)
                // The first tab added takes menu order 0. With home disabled, trips (or whichever
                // tab comes first) starts at 0.
                menuIndex = 1
            } else {
                menuIndex = 0
            }

            if (tabs.trips.enabled) {
                fragmentList += TripsFragment()
                binding.bottomNavigation.menu.add(65536, View.generateViewId(), menuIndex, "trips")
                    .setIcon(R.drawable.ic_menu_tab_trips)
                menuIndex++
            }
            if (tabs.vehicles.enabled) {
                val vehicles = Analytics.vehicleRepository().getVehicles()
                val vehiclesFragment: FragmentBase
                // Exactly one vehicle opens its details directly; null, zero or several vehicles
                // show VehiclesFragment.
                if (vehicles != null && vehicles.size == 1) {
                    val vehicleId = (vehicles[0] as VehicleData).id

                    val detailsFragment = CarInfoFragment()
                    AppContainer.getInstance().uploadService = VehicleImageUploadService(GeofenceManager.getInstance())
                    val bundle = Bundle()
                    bundle.putString("VEHICLE_ID", vehicleId)
                    detailsFragment.arguments = bundle

                    vehiclesFragment = detailsFragment
                } else {
                    vehiclesFragment = VehiclesFragment()
                }
                fragmentList += vehiclesFragment
                binding.bottomNavigation.menu.add(65536, View.generateViewId(), menuIndex, "vehicles")
                    .setIcon(R.drawable.ic_menu_tab_cars)
                menuIndex++
            }

            if (tabs.policy.enabled) {
                fragmentList += PolicyDetailsFragment()
                binding.bottomNavigation.menu.add(65536, View.generateViewId(), menuIndex, "policy")
                    .setIcon(R.drawable.ic_menu_tab_policy)
                menuIndex++
            }

            if (tabs.settings.enabled) {
                fragmentList += InfoFragment()
                this.binding.bottomNavigation.menu.add(65536, View.generateViewId(), menuIndex, "settings").setIcon(R.drawable.ic_menu_tab_info)
                menuIndex++
            }

            // The more tab is added only while there are fewer than five tabs. With home, trips,
            // vehicles, policy and settings all enabled the list has five entries and more is
            // skipped. With three of them enabled, more becomes the fourth tab at menu order 3.
            if (fragmentList.size < 5 && tabs.more.enabled) {
                fragmentList += MoreTabFragment()
                binding.bottomNavigation.menu.add(65536, View.generateViewId(), menuIndex, "more").setIcon(R.drawable.ic_menu_tab_more)
            }
            // Swiping is off, so tabs change only through the bottom menu or selectTab.
            binding.viewPager.setPagingEnabled(false)
            // The limit equals the number of tabs, so every tab fragment stays alive. selectTab
            // reads this limit back as its tab count, so the two must stay equal.
            binding.viewPager.setOffscreenPageLimit(fragmentList.size)
            val fragmentManager = supportFragmentManager

            this.mAdapter = TabsPagerAdapter(fragmentManager, fragmentList)

            binding.viewPager.addOnPageChangeListener(ViewPagerListener(0, this))
            binding.viewPager.setAdapter(this.mAdapter)

            binding.bottomNavigation.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor))

            binding.bottomNavigation.setOnNavigationItemSelectedListener(NavigationListener(3, this))
            val updateManagerProvider = AppUpdateManagerFactory.create(this)
            val updateSettings = (AppContainer.getInstance().configStore as TaggedHolder).getCameraConfig().settings.appUpdate
            this.updater = PlayCoreUpdater(this, updateManagerProvider, updateSettings)

            // Only the top entry is popped.
            if (supportFragmentManager.getBackStackEntryCount() > 0) {
                supportFragmentManager.popBackStack()
            }

            // Inlined default ViewModel lookup
            val modelProvider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            val modelClass = MainViewModel::class
            val className = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key uses the same prefix ViewModelProvider builds for get(Class). It therefore
            // returns the instance retained in this activity's viewModelStore across configuration
            // changes.
            val model = modelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className,
                modelClass.java
            )
            this.viewModel = model
            // The observer is attached to the process lifecycle. onDestroy removes it again, so a
            // recreated activity does not leave extra registrations on the retained model.
            ProcessLifecycleOwner.get().lifecycle.addObserver(model.lifecycleObserver)

            // Each stream is observed with this activity as lifecycle owner, so updates arrive
            // only while it is started and stop after destroy. Each stream gets its own
            // MainActivityPromptHandler instance.
            viewModel?.screenEvent?.observe(this, ObserverAdapter(21, MainActivityPromptHandler(this, 0)))
            viewModel?.alertState?.observe(this, ObserverAdapter(21, MainActivityPromptHandler(this, 1)))
            viewModel?.drivingState?.observe(this, ObserverAdapter(21, MainActivityPromptHandler(this, 2)))
            viewModel?.dialogState?.observe(this, ObserverAdapter(21, MainActivityPromptHandler(this, 3)))
            viewModel?.bannerState?.observe(this, ObserverAdapter(21, MainActivityPromptHandler(this, 4)))
            viewModel?.toastEvent?.observe(this, ObserverAdapter(21, MainActivityPromptHandler(this, 5)))

            val playServicesLight = GoogleApiAvailabilityLight.getInstance()
            val availability = GoogleApiAvailability.getInstance()
            val result = availability.isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
            // 0 is ConnectionResult.SUCCESS. Any other code is logged as text. A dialog is shown
            // only when Play services reports the error as user-resolvable, with the code passed
            // under "dialog_error".
            if (result != 0) {
                (AppContainer.getInstance().appComponent as AppComponent).getAnalytics().log(AnalyticsEvent2.app_gpls_error, "" + result)
                if (availability.isUserResolvableError(result)) {
                    val errorDialogFragment = ErrorDialogFragment2()
                    val bundle1 = Bundle()
                    bundle1.putInt("dialog_error", result)
                    errorDialogFragment.arguments = bundle1
                    errorDialogFragment.show(supportFragmentManager, "errordialog")
                }
            }

            if (viewModel != null) {
                Analytics.tripUploader.value.start()
            }
            if (viewModel != null) {
                Analytics.eventUploader().start()
            }
            // Scoring sync runs only when the scoring feature is enabled. It is reset before being
            // enabled.
            if ((AppContainer.getInstance().configStore as TaggedHolder).getCameraConfig().features.scoring.enabled && viewModel != null) {
                val scoringSync = Analytics.scoringSync.value
                scoringSync.reset()
                scoringSync.setEnabled(true)
            }
            if (viewModel != null) {
                Analytics.policySync.value.refresh()
            }
            if (viewModel != null) {
                Analytics.vehicleRepository().refresh()
            }
            PermissionUtils.setStatus(0)
            // Handles the launching intent here. Intents that arrive later reach the same call
            // through onNewIntent.
            NotificationActionReceiver.handleOpenAppIntent(intent, this)

            mFnolUiController = FnolUiController(this, AppContainer.getInstance().fnolManager)

            mCarConnectionUiController = CarConnectionUi(this, AppContainer.getInstance().carConnectionManager)

            rateUsManager = RateUsComponent(this, supportFragmentManager, AppContainer.getInstance().componentsPrioritiesManager as ComponentListener)
        } else if ((AppContainer.getInstance().storage as StorageManager).getInt("g_scrn_st_vw_key", 0) == 4) {
            splashScreen.setKeepOnScreenCondition(ScreenCondition(2))

            LaunchRouter.openPendingScreen(this)

            finish()
        } else {
            splashScreen.setKeepOnScreenCondition(ScreenCondition(2))

            LaunchRouter.openStartScreen(this)

            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val model = viewModel
        if (model != null) {
            // Mirrors the addObserver in onCreate. It is skipped when onCreate finished early and
            // viewModel was never set.
            ProcessLifecycleOwner.get().lifecycle.removeObserver(model.lifecycleObserver)
        }
    }

    override fun onStart() {
        super.onStart()
        this.handleIntent(intent)

        val updater = this.updater
        val settings = updater.settings
        // The Play Core update info is requested only when flexible or immediate updates are
        // enabled. UpdateInfoHandler receives the result together with the updater.
        if (settings.flexibleEnabled || settings.immediateEnabled) {
            updater.appUpdateManager.appUpdateInfo.addOnCompleteListener(UpdateInfoHandler(0, updater))
        }
    }

    override fun onResume() {
        super.onResume()
        val fnolManager = AppContainer.getInstance().fnolManager
        // Reassigned on every resume so the app-wide managers reach this activity's controllers.
        // Weak references do not keep the activity from being collected once it is gone.
        fnolManager.mIFnolUiController = WeakReference(mFnolUiController)

        val carConnectionManager = AppContainer.getInstance().carConnectionManager
        carConnectionManager.mCarConnectionUiController = WeakReference(mCarConnectionUiController)
        (AppContainer.getInstance().trackingController as TrackingController).screen = WeakReference(viewModel)

        val model = viewModel
        if (model != null) {
            // Pushes the current trip-recording flag into the ViewModel so its driving state is
            // current after returning to the screen.
            model.drivingState.update(SecureStore.getInstance().isRecordingTrip())
        }
        // Car-awareness prompts and the rate-us prompt are evaluated only while no trip is being
        // recorded.
        if (!SecureStore.getInstance().isRecordingTrip()) {
            val currentInfo = AppContainer.getInstance().carConnectionManager
            val notifiedAt = currentInfo.preferences.getLong("p_car_notif__t")
            val currentStoredCarConnection = currentInfo.getPendingConnection()
            // The prompt needs a non-zero stored time in notifiedAt and a pending connection. A
            // reset time of 0 skips this whole block.
            if (notifiedAt > 0L && currentStoredCarConnection != null) {
                CarConnectionManager.refreshState()
                val configManager = currentInfo.configManager!!
                val carAwareness = configManager.current().settings.carAwareness
                // Elapsed milliseconds are compared with the configured timeout. For example, with
                // timeoutSeconds 300 the limit is 300000 ms, and a notification stored 400000 ms
                // ago expires. One stored 100000 ms ago may still show.
                if (System.currentTimeMillis() - notifiedAt >= TimeUnit.SECONDS.toMillis(carAwareness.timeoutSeconds.toLong())) {
                    Analytics.getInstance().log(AnalyticsEvent2.debug, "car awareness flow expired")

                    currentInfo.clearPendingConnection()

                    val preferences = currentInfo.preferences
                    // Expiry resets the stored time to 0 and the stored pending connection to the
                    // JSON of null, so later resumes skip this flow.
                    preferences.put("p_car_notif__t", 0L, false)
                    preferences.put(
                        "p_car_pop_conn__j",
                        AppServices.getGson().toJson(null as Any?),
                        false
                    )
                } else if (!currentInfo.isSnoozed) {
                    val componentType = ComponentType.CarAwareness
                    val priorities = currentInfo.priorities
                    // The prompt is marked shown before it is displayed. A controller already
                    // collected from the weak reference therefore still uses up this showing.
                    if (priorities.canShow(componentType)) {
                        priorities.markShown(componentType)

                        val controller = currentInfo.mCarConnectionUiController.get()
                        if (controller != null) {
                            controller.showLandingPage(
                                currentStoredCarConnection.name,
                                currentInfo.vehiclesList,
                                currentInfo.getVehicleOptions(currentStoredCarConnection)
                            )
                        }

                        Analytics.getInstance().log(AnalyticsEvent2.debug, "show Landing Page")
                    }
                }
            }
            rateUsManager.tryShow()
        }

        // Show the pending FNOL notification, or drop it once it has expired
        val fnol = AppContainer.getInstance().fnolManager
        val activeNotification = fnol.getActiveNotification()
        if (activeNotification != null) {
            val context = AppContainer.getInstance().context
            // The system notification with id 112 and no tag is cancelled before expiry is
            // checked, so it is cleared whether the FNOL prompt is shown or dropped.
            NotificationHelper(context).notificationManager.cancel(null, 112)
            val currentSystemTime = System.currentTimeMillis()
            val expirationTimeInMillis =
                TimeUnit.SECONDS.toMillis(fnol.configManager.current().settings.fnol.timeoutSeconds.toLong())
            // createdAt is compared in milliseconds. With timeoutSeconds 600, a notification
            // created 600000 ms or more ago is dropped by removing its stored entry, and the
            // expiry is logged with its id. A newer one is shown through the weakly held
            // controller.
            if (currentSystemTime - activeNotification.createdAt >= expirationTimeInMillis) {
                fnol.preferences.remove("f_ch_dt")
                FnolManager.logEvent(AnalyticsEvent2.cd_acn_notification_removed_on_expire, activeNotification.id)
            } else {
                val uiController = fnol.mIFnolUiController.get()
                if (uiController != null) {
                    uiController.showNotification(activeNotification)
                }
            }
        }

        StorageManager.refresh()

        // Paired with the unregister in onPause, so install progress is delivered only while this
        // screen is in the foreground.
        updater.appUpdateManager.registerListener(updater.installListener)
    }

    override fun onPause() {
        super.onPause()
        updater.appUpdateManager.unregisterListener(updater.installListener)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
        NotificationActionReceiver.handleOpenAppIntent(intent, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val assistance = viewModelHolder.value

        // Bluetooth dialog result
        if (requestCode == assistance.bluetoothDialog.value.requestCode) {
            if (resultCode == RESULT_OK) {
                ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "bt_dialog", "app_assistance", "tap", "allow_tapped")
            } else {
                ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "bt_dialog", "app_assistance", "tap", "deny_tapped")
            }
        } else {
            val locationSettings = assistance.locationSettings.value

            // Location settings dialog result
            if (requestCode == 123) {
                if (resultCode == RESULT_OK) {
                    (AppContainer.getInstance().appComponent as AppComponent).getAnalytics()
                        .log(AnalyticsEvent2.location_dialog, "choice: ok")
                    (AppContainer.getInstance().storage as StorageManager).put("pr_lo_se_ta_n", false, false)

                    ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "ls_dialog", "app_assistance", "tap", "ok_tapped")

                    locationSettings.callback?.onAccepted()
                } else {
                    (AppContainer.getInstance().appComponent as AppComponent).getAnalytics().log(AnalyticsEvent2.location_dialog, "choice: no")
                    (AppContainer.getInstance().storage as StorageManager).put("pr_lo_se_ta_n", true, false)

                    ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "ls_dialog", "app_assistance", "tap", "no_thanks_tapped")

                    locationSettings.callback?.onDeclined()
                }

                // Cleared after either outcome, so the location callback fires at most once per
                // dialog.
                locationSettings.callback = null
            } else {
                // propagate the result to all fragments
                val fragments = this.supportFragmentManager.fragments
                // Only fragments held directly by the activity's fragment manager receive the
                // result, not their child fragments.
                for (fragment in fragments as List<BaseFragment>) {
                    fragment.dispatchActivityResult(requestCode, resultCode, intent)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // PermissionHelper gets the raw result before any analytics or flow handling.
        PermissionHelper.getInstance().onPermissionsResult(permissions, grantResults)

        val assistance = viewModelHolder.value
        val permissionFlow = assistance.permissionFlow.value

        val requested = listOf(*permissions)
        // Checks run in this order. A request that includes fine location logs only the location
        // event, even if phone or motion permissions were in the same request.
        if (requested.contains("android.permission.ACCESS_FINE_LOCATION")) {
            if (Build.VERSION.SDK_INT < 29) {
                // -1 is PackageManager.PERMISSION_DENIED. Below API 29 any denial counts as a full
                // deny.
                if (grantResults.any { it == -1 }) {
                    ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "home", "onboarding", "tap", "loc_deny")
                } else {
                    ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "home", "onboarding", "tap", "loc_allow")
                }
            } else {
                // From API 29, denials are counted. None means allow, one or two mean partial
                // allow, and three or more mean deny. For example, three permissions with only one
                // denied log loc_partial_allow.
                val deniedCount = grantResults.count { it == -1 }
                if (deniedCount == 0) {
                    ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "home", "onboarding", "tap", "loc_allow")
                } else if (deniedCount < 3) {
                    ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "home", "onboarding", "tap", "loc_partial_allow")
                } else {
                    ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "home", "onboarding", "tap", "loc_deny")
                }
            }
        } else if (requested.contains("android.permission.READ_PHONE_STATE")) {
            // Only the first result decides the phone and motion events.
            if (grantResults[0] == -1) {
                ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "home", "onboarding", "tap", "phone_deny")
            } else {
                ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "home", "onboarding", "tap", "phone_allow")
            }
        } else if (requested.contains("android.permission.ACTIVITY_RECOGNITION")) {
            if (grantResults[0] == -1) {
                ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "home", "onboarding", "tap", "motion_deny")
            } else {
                ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "home", "onboarding", "tap", "motion_allow")
            }
        }

        // Builds one entry per requested permission name. A null name becomes a null entry.
        val requestedTypes = ArrayList<PermissionType?>(permissions.size)
        for (permission in permissions) {
            var type: PermissionType? = null
            if (permission != null) {
                type = CommonUtils2.permissionFromString(permission)
            }
            requestedTypes.add(type)
        }
        val pending = permissionFlow.pendingPermissions
        (pending as MutableCollection<PermissionType?>).removeAll(requestedTypes)
        if (!pending.isEmpty()) {
            permissionFlow.requestNext()
        } else {
            permissionFlow.callback?.onFinished()
            permissionFlow.callback = null
        }
    }

    fun selectTab(tabIndex: Int) {
        // Out-of-range indexes, including the -1 from selectVehiclesTab, are ignored. The page
        // limit equals the tab count set in onCreate.
        if (tabIndex >= 0 && tabIndex < binding.viewPager.getOffscreenPageLimit()) {
            val pager: ViewPager = binding.viewPager
            pager.setCurrentItem(tabIndex, false)
            // keep the bottom bar selection in sync with the page
            binding.bottomNavigation.menu.getItem(tabIndex).setChecked(true)
        }
    }

    /**
     * Finds the vehicles tab by the fixed title given to it in onCreate, since its position
     * depends on which tabs are enabled. If no such tab exists, the index is -1 and nothing
     * changes.
     */
    fun selectVehiclesTab() {
        val menu = binding.bottomNavigation.menu
        var tabIndex = 0
        "${menu.getItem(0).title}"
        val size = binding.bottomNavigation.menu.size()
        while (true) {
            if (tabIndex >= size) {
                tabIndex = -1
                break
            }
            if (menu.getItem(tabIndex).title == "vehicles") {
                break
            }
            tabIndex++
        }
        selectTab(tabIndex)
    }

    /** The activity's fragment manager, which MainActivityPromptHandler navigates with. */
    fun getNavigation(): androidx.fragment.app.FragmentManager = supportFragmentManager

    /**
     * Returns the title of the checked menu item. It falls back to the first item's title when
     * none is checked, so the menu must hold at least one item.
     */
    fun getSelectedTabTitle(): String {
        val menu = binding.bottomNavigation.menu

        var title = "${menu.getItem(0).title}"

        val size = binding.bottomNavigation.menu.size()
        for (tabIndex in 0 until size) {
            val menuItem = menu.getItem(tabIndex)
            if (menuItem.isChecked) {
                title = "${menuItem.title}"
                break
            }
        }
        return title
    }

    override fun onBackPressed() {
        // The trips tab gets its back handling first. The chain below still runs afterwards.
        if (getSelectedTabTitle() == "trips") {
            TripsTabActions.handleBack(mAdapter.getFragmentAt(binding.viewPager.currentItem))
        }

        // hide the visible trip overlay first
        val tripRecorder = AppContainer.getInstance().tripRecorder
        // A visible trip overlay panel is hidden and consumes the back press.
        if (tripRecorder != null) {
            val session = tripRecorder.session
            if (session != null) {
                val overlay = session.overlay
                if (overlay != null && overlay.binding.panel.visibility == View.VISIBLE) {
                    val currentOverlay = session.overlay!!
                    if (currentOverlay.binding.panel.visibility == View.VISIBLE) {
                        currentOverlay.binding.panel.visibility = View.GONE
                    }
                    return
                }
            }
        }

        if (supportFragmentManager.getBackStackEntryCount() > 0) {
            val backState = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.getBackStackEntryCount() - 1)
            // The top back-stack entry's name is used as a fragment tag, so this finds a fragment
            // only if it was added with a tag equal to that entry name.
            val fragment = supportFragmentManager.findFragmentByTag(backState.name)

            if (fragment != null) {
                // FragmentBase screens are never popped here. They either exit, show the stop-trip
                // dialog, or do nothing. A fragment of any other type is popped, and a missing
                // fragment leaves the press with no effect.
                if (fragment is FragmentBase) {
                    if (fragment.shouldExitOnBack()) {
                        exitApp()
                    } else if (fragment is DrivingFragment) {
                        val modelProvider = SessionManager2.getInstance()
                        val engineState: String?
                        synchronized(SessionManager2.tokenLock) {
                            // The engine state is read under SessionManager2.tokenLock. The stop
                            // dialog appears only for the value "eng_alw" and only while a trip
                            // recorder exists.
                            engineState = (modelProvider.target as SecureStore).getString("sc_eng_state_key")
                        }
                        if ("eng_alw" == engineState) {
                            val appContext = AppContainer.getInstance()
                            val host = fragment.requireActivity()
                            if (appContext.tripRecorder != null) {
                                val builder = AlertDialog.Builder(host)
                                builder.setTitle("STOP").setMessage("Do you want to stop trip?").setCancelable(true)
                                    .setPositiveButton("OK", DialogClickListener3(3, host))
                                    .setNegativeButton("Cancel", DialogDismissListener(5))
                                builder.create().show()
                            }
                        }
                    }
                } else {
                    supportFragmentManager.popBackStack()
                }
            }
        } else {
            exitApp()
        }
    }

    /**
     * The default back behaviour runs when there is no backHandler or when it returns true. If it
     * returns false, the press is consumed.
     */
    fun exitApp() {
        val backHandler = backHandler

        if (backHandler == null || backHandler.onBackPressed()) {
            super.onBackPressed()
        }
    }
}
