package unnamed

import kotlin.coroutines.CoroutineContext
import android.content.Context

// Exposes the effective sampling rate: the local source is preferred over the remote one,
// and full sampling (1.0) is used when neither gives a value in [0, 1].
class SamplingSettings(
    app: SourceData,
    primary: CoroutineContext,
    fallback: CoroutineContext,
    installations: InstallationsProvider
) {

    companion object {
        // Settings store bound to the application context.
        private val Context.settingsStore: SettingsStoreHandle by DeviceUtils.storeDelegate(
            StoreDefaults.settingsName, SettingsStoreHandle(29, CallbackSelector.ALTERNATIVE_Z)
        )
    }

    val primarySampler: SamplingSource

    val fallbackSampler: SamplingSource

    init {
        app.checkState()
        val context = app.applicationContext
        val appInfo = AppInfoFactory.fromApp(app)
        val localSource = RemoteConfigSource(context, 24)
        val fetcher = SettingsFetcher()
        fetcher.appInfo = appInfo
        fetcher.dispatcherContext = primary
        fetcher.host = "firebase-settings.crashlytics.com"
        val store = context.settingsStore
        val remoteSource = RemoteSettingsSource(fallback, installations, appInfo, fetcher, store)
        // The local source wins in getSamplingRate, and the remote source is only consulted when
        // the local one gives nothing usable.
        primarySampler = localSource
        fallbackSampler = remoteSource
    }

    fun getSamplingRate(): Double {
        // An out-of-range local value, such as 1.5 or -0.2, is treated as absent, so the remote
        // value is tried next.
        val rate = primarySampler.getDoubleValue()
            ?.takeIf { it in 0.0..1.0 }
        if (rate != null) return rate

        return fallbackSampler.getDoubleValue()?.takeIf { it in 0.0..1.0 } ?: 1.0
    }

    // Refreshes the local source first, then the remote one.
    suspend fun fetchSettings() {
        // These run one after the other, so an exception from the local fetch means the remote
        // fetch never runs.
        primarySampler.fetchValue()
        fallbackSampler.fetchValue()
    }
}
