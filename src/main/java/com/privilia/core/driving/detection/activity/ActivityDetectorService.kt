/*
 * Relays each received intent back to this app as a package-scoped broadcast, after replacing its
 * action with the activity recognition result action. A null intent is ignored.
 */
package com.privilia.core.driving.detection.activity

import android.app.IntentService
import android.content.Intent

class ActivityDetectorService : IntentService("activity_detector") {
    public override fun onHandleIntent(intent: Intent?) {
        intent?.apply {
            action = "DRV_ACTIVITY_RECOGNITION_RESULT"
            setPackage(applicationContext.packageName)
            applicationContext.sendBroadcast(intent)
        }
    }
}
