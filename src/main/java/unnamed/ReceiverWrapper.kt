package unnamed

import android.content.Intent
import com.google.firebase.messaging.EnhancedIntentService

/** Firebase messaging's intent service, whose intents are handled off the main thread. */
typealias ReceiverWrapper = EnhancedIntentService

/** Handles one intent that the service was started with (EnhancedIntentService.handleIntent). */
fun EnhancedIntentService.handle(intent: Intent) = handleIntent(intent)
