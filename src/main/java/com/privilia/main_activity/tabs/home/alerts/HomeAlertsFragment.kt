/*
 * Shows the home alerts by joining a fragment-scoped HomeAlertsViewModel to an AlertsHolder shared
 * through the host activity. Data flows from model.alerts into the holder, then from holder.alerts
 * into the binding. onAttach must set the holder and onCreateView the model before onViewCreated
 * wires the observers. Refresh and activity results both re-enable the compliance monitor.
 */
package com.privilia.main_activity.tabs.home.alerts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.targatelematics.targadrive.R
import unnamed.AlertsHolder
import unnamed.AlertsHolderViewModel
import unnamed.BaseFragment3
import unnamed.FragmentHomeAlertsBinding
import unnamed.HomeAlertsViewModel

class HomeAlertsFragment : BaseFragment3<FragmentHomeAlertsBinding>() {

  private lateinit var alertsHolder: AlertsHolder
  private lateinit var model:HomeAlertsViewModel

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?
  ): View? {
    val view = super.onCreateView(inflater, container, savedInstanceState)
    model = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory,
                              defaultViewModelCreationExtras)[HomeAlertsViewModel::class]
    return view
  }


  /**
   * The holder comes from the activity's store, so every fragment of that activity sees one
   * instance; a host that isn't a FragmentActivity throws on the cast.
   */
  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val hostActivity = activity as FragmentActivity
    alertsHolder = ViewModelProvider(
        hostActivity.viewModelStore, hostActivity.defaultViewModelProviderFactory,
        hostActivity.defaultViewModelCreationExtras
    )[AlertsHolderViewModel::class].alertsHolder
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_home_alerts
  }

  override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
    model.alerts.observe(viewLifecycleOwner) { alertsHolder.setAlerts(it) }
    alertsHolder.alerts.observe(viewLifecycleOwner) { binding.showAlerts(requireActivity(), it) }
    model.alertsTrigger.observe(viewLifecycleOwner) {
      // An empty trigger is ignored; otherwise the action alerts are opened before the value is
      // published to the holder.
      if (it.isNotEmpty()) {
        alertsHolder.openActionsAlerts()
        alertsHolder.alert.value = it
      }
    }
  }

  /**
   * The compliance monitor is re-enabled for every result, whatever the request or result codes.
   */
  override fun onActivityResult(requestCode:Int, resultCode:Int, data:Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    model.repository.enableComplianceMonitor()
  }

  override fun onRefresh() {
    model.repository.enableComplianceMonitor()
  }

}
