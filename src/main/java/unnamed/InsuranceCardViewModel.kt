package unnamed

/**
 * The digital insurance card screen's view model. Its repository is the policy's sync (the plan info the policy
 * screens show, AnalyticsServices.policySync), which the screen refreshes when its view goes.
 */
class InsuranceCardViewModel : InsuranceCardObserver() {
    @JvmField
    val repository: PolicySync = AnalyticsServices.policySync.value
}
