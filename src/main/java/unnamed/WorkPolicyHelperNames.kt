package unnamed

// WorkPolicyHelper's app config sync (kind 5, AppConfigSyncWorker) names the app config store and its fetch by names
// of their own; these join them to the store (TaggedHolder, AppContainer.configStore) and its fetchAppConfig.

/** The app config store. */
typealias SyncManager = TaggedHolder

/** Fetches the app config, as the config screen's update button does (fetchAppConfig). */
fun TaggedHolder.sync(forceUpdate: Boolean, putToStorage: Boolean, callback: ResultCallback3) {
    fetchAppConfig(forceUpdate, putToStorage, callback)
}

/**
 * Kind 5: the app config sync worker's outcome: SUCCESS when the fetch updated the config, FAILED when it did not
 * (no update, missing or failed).
 */
fun ResultCallback(kind: Int, listener: PermissionHelper): ResultCallback3 = object : ResultCallback3 {
    override fun onSuccess() {
        listener.postStatus(TaskResult.SUCCESS)
    }

    override fun onFailure() {
        listener.postStatus(TaskResult.FAILED)
    }
}
