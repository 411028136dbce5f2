package unnamed

/** The Retrofit service that MultiRoleAdapter kind 2 holds; nothing in the app calls it yet. */
interface RemoteApi
