package unnamed

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.MessagingBridge

// DispatchingReceiver kinds 22 and 23 are firebase-messaging's SyncTask connectivity receiver: the task is the library's
// SyncTask (package-private, so held as the Runnable it is); its package-private members go through MessagingBridge.

typealias MessagingSyncTask = Runnable

/** The FirebaseMessaging the sync task was made for (SyncTask's private firebaseMessaging). */
val MessagingSyncTask.messaging: Any
    get() = LibraryFields.get(this, "firebaseMessaging")

fun MessagingSyncTask.isDeviceConnected(): Boolean = MessagingBridge.isDeviceConnected(this)

/** The application context the receiver registers with (FirebaseMessaging's context). */
val FirebaseMessaging.b: android.content.Context
    get() = MessagingBridge.getApplicationContext(this)
