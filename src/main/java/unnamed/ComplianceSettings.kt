package unnamed

/** The compliance settings kept in the app's storage; the app-lock state is kept under "app_pn_lck_state_key". */
object ComplianceSettings {
    fun appLockState(): StoredState = StoredState("app_pn_lck_state_key")
}
