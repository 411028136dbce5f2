package unnamed

/**
 * Kind 22: the engineering panel's car-connection dialogs (SessionManager2.showCarDialog): there is no real pending
 * connection behind them, so each answer the dialogs give is logged.
 */
class DialogCallback(@JvmField val kind: Int) : ConnectionActions {
    private fun logAnswer(answer: String) {
        Analytics.getInstance().log(AnalyticsEvent2.develop, "car dialog: $answer")
    }

    override fun hasPendingConnection(): Boolean = false

    override fun showConnectionDialog() = logAnswer("show connection")

    override fun showSelectedConnectionDialog(position: Int) = logAnswer("show selected $position")

    override fun confirmForVehicle(position: Int) = logAnswer("confirmed $position")

    override fun rejectForVehicle(position: Int) = logAnswer("rejected $position")

    override fun markUndetermined() = logAnswer("undetermined")

    override fun markConnectionShown() = logAnswer("shown")

    override fun dismissDialogs() = logAnswer("dismissed")

    override fun clearConnectionUi() = logAnswer("cleared")
}
