package unnamed

/** The Retrofit service that CacheHolder type 25 holds; nothing in the app calls it yet. */
interface RemoteService
