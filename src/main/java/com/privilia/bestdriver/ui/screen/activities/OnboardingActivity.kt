/*
 * Routes the user into onboarding. onCreate clears the app's notifications and picks a first step
 * from the session, the stored terms flag and the permission state, then posts it to the view
 * model's steps. When the session exists, terms are accepted and every permission is granted, it
 * launches onward and finishes instead. Back presses, activity results and permission results go
 * to fragmentHandler when one is set.
 */
package com.privilia.bestdriver.ui.screen.activities

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import com.targatelematics.targadrive.R

import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedList

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import unnamed.ActivityCallback
import unnamed.AnalyticsEvent
import unnamed.AppContainer
import unnamed.AppServices
import unnamed.BaseActivity
import unnamed.BaseFragment2
import unnamed.BitmapUtils
import unnamed.ObserverAdapter
import unnamed.ObservableBase
import unnamed.OnboardingStep
import unnamed.OnboardingViewModel
import unnamed.PermissionHelper
import unnamed.PermissionSpec
import unnamed.PermissionRequirements
import unnamed.PermissionUtils
import unnamed.ServiceLocator
import unnamed.StepRequest
import unnamed.StorageManager
import unnamed.ValueSelector
import unnamed.ViewController

class OnboardingActivity : BaseActivity() {

    companion object {
        const val START_INDEX = 0
    }
    /**
     * The three selectors give the store, the factory and the extras: indexes 0, 1 and 2 counted
     * from START_INDEX.
     */
    val viewModel = ViewModelLazy(
        OnboardingViewModel::class,
        ValueSelector(this@OnboardingActivity, START_INDEX) as () -> ViewModelStore,
        ValueSelector(this@OnboardingActivity, START_INDEX + 1) as () -> ViewModelProvider.Factory,
        ValueSelector(this@OnboardingActivity, START_INDEX + 2) as () -> CreationExtras
    )
    /**
     * While this is null, back presses take the default path, and activity and permission results
     * reach no fragment.
     */
    var fragmentHandler: BaseFragment2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding)

        val notificationManager = AppServices.getAppContext().getSystemService(NotificationManager::class.java)
        // getSystemService can return null here, so the cancel is skipped rather than thrown on.
        notificationManager?.cancelAll()

        // start the process by Showing the Splash Screen (again)
        if (ObservableBase.getSessionManager2().getActiveSession() == null) {
            // With no active session the flow starts at GET_STARTED, whatever the stored terms
            // flag or the permissions say.
            dispatchAction(OnboardingStep.GET_STARTED, null)
        } else {
            // terms accepted: check the permissions, else show the Terms screen
            if ((AppContainer.getInstance().storage as StorageManager).getBoolean("app_stt_apr_trm_key", false)) {
                var permissionsGranted = true

                // check if we have all required permissions - if yes - exit the On Boarding Screen
                val requirements = PermissionHelper.getInstance().requirements as PermissionRequirements
                // Both requested and optional permissions must be granted to skip onboarding, so
                // both lists are merged into one set before checking.
                val permissions: MutableSet<PermissionSpec> = HashSet()
                permissions.addAll(LinkedList(requirements.requested) as Collection<PermissionSpec>)
                permissions.addAll(LinkedList(requirements.optional) as Collection<PermissionSpec>)
                for (r in ArrayList(permissions)) {
                    // The first permission not granted ends the loop, since one is enough to send
                    // the user to the PERMISSION step.
                    if (PermissionUtils.checkPermission(AppContainer.getInstance().context as Context, r.name) != PackageManager.PERMISSION_GRANTED) {
                        permissionsGranted = false
                        break
                    }
                }

                if (permissionsGranted) {
                    // The launch mode is set before launch, and finish() then takes onboarding off
                    // the back stack.
                    PermissionUtils.setLaunchMode(5)
                    PermissionUtils.launch(this@OnboardingActivity)
                    finish()
                } else {
                    dispatchAction(OnboardingStep.PERMISSION, null)
                }
            } else { // terms not agreed yet, go to terms screen
                dispatchAction(OnboardingStep.TERMS, null)
            }
        }
        // connect view model to activity by observing on live data and showing fragments based on onboarding step
        (viewModel.value as OnboardingViewModel).steps.observe(this, ObserverAdapter(25, ActivityCallback(21, this)))
    }

    /**
     * Wraps the step and its argument in a StepRequest and sets it on steps; onCreate dispatches
     * before it observes, and the observer still gets this latest value once it is attached.
     */
    fun dispatchAction(onboardingStep: OnboardingStep, obj: Any?) {
        (viewModel.value as OnboardingViewModel).steps.value = StepRequest(onboardingStep, obj)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The keyboard is hidden on both pause and destroy, so it does not stay open after the
        // activity leaves the screen.
        BitmapUtils.hideKeyboard(this)
    }

    override fun onPause() {
        super.onPause()
        BitmapUtils.hideKeyboard(this)
    }

    override fun onBackPressed() {
        // Only a true result from handleBackPressed passes the press on; on false the let yields
        // Unit, not null, so the elvis fallback is skipped and the press is consumed.
        fragmentHandler?.let {
            if (it is ViewController) ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "enter_phone", "onboarding", "tap", "back_tapped")
            if (it.handleBackPressed())
                super.onBackPressed()
        }?: super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is handled by the activity first, then forwarded to the current fragment.
        fragmentHandler?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results follow the same order, super first, then the fragment.
        fragmentHandler?.handlePermissionsResult(requestCode, permissions, grantResults)
    }
}
