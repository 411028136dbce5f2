package unnamed

/**
 * A core config pushed by a remote command. It is stored as the raw config under the same key the
 * config response uses; the "force" mode also replaces the config in use at once.
 */
object RemoteConfig {

    @JvmStatic
    fun apply(config: String, mode: String) {
        val repository = AppServices.configController
        synchronized(repository) {
            (repository.secondary as StorageManager).putString("n_cr_cnf_k", config, false)
        }
        if (mode == "force") {
            repository.loadCoreConfig()
        }
    }
}
