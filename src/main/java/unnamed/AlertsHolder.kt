package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The home screen's alerts, shared by the fragments of one host activity: the issues found last ([alerts]),
 * whether the actions alerts are open, and the alert asked for last ([alert]).
 */
class AlertsHolder {
    val alerts = MutableLiveData<List<Issue>>()
    val actionsAlertsOpen = MutableLiveData<Boolean>()
    val alert = MutableLiveData<String>()

    fun setAlerts(list: List<Issue>) {
        alerts.value = list
    }

    fun openActionsAlerts() {
        actionsAlertsOpen.value = true
    }
}

/** Keeps the host activity's [AlertsHolder] (HomeAlertsFragment takes it from the activity's store). */
class AlertsHolderViewModel : ViewModel() {
    val alertsHolder = AlertsHolder()
}
