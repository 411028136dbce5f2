package unnamed

// CameraMetadataHolder kind 6 is firebase-config's ConfigRealtimeHandler: its constructor takes the app, the
// installations, the fetch handler, the activated cache, the context, the namespace, the metadata client and the
// scheduler, and builds the realtime HTTP client over the same listener set. These are those library classes under
// the names the copy gives them.

typealias AppHandle = com.google.firebase.FirebaseApp
typealias InstallationIdProvider = com.google.firebase.installations.FirebaseInstallationsApi
typealias ConfigFetcher = com.google.firebase.remoteconfig.internal.ConfigFetchHandler
typealias ConfigCache = com.google.firebase.remoteconfig.internal.ConfigCacheClient
typealias ConfigMetadata = com.google.firebase.remoteconfig.internal.ConfigMetadataClient
typealias RealtimeConfigClient = com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
