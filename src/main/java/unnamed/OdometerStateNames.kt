package unnamed

import com.privilia.plan_info.plans.Status

/**
 * Whether odometer readings apply to the vehicle: not without a pay-as-you-drive plan, suspended with the plan's
 * user, disabled for a vehicle the vehicle store does not hold, else enabled.
 */
fun AppCoordinator.getOdometerEnabledState(vehicleId: String): EnabledState {
    val plan = (AppContainer.getInstance().plansHolder as ProxyHolder).loadPlansInfo().paydPlan ?: return EnabledState.NOT_APPLICABLE
    if (plan.userStatus == Status.SUSPENDED) return EnabledState.SUSPENDED
    val vehicles = ServiceLocator.getSecureStorage().getVehicles() ?: return EnabledState.DISABLED
    return if (vehicles.any { it?.id == vehicleId }) EnabledState.ENABLED else EnabledState.DISABLED
}
