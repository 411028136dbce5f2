/*
 * Runs as a foreground service that, on its first start command, passes the start reason and last
 * known location to a state holder and asks it to fetch a location. Foreground status is taken in
 * onCreate, before any command arrives, and a held wake lock is released there. Every start
 * command appends its update type to the holder's list, but later commands do nothing else.
 */
package com.privilia.core.driving.detection.geo.service

import android.content.Intent
import android.os.Build
import unnamed.AppServices
import unnamed.Analytics
import unnamed.AnalyticsEvent2
import unnamed.CameraMetadataHolder
import unnamed.CoreHelper
import unnamed.DeviceStore
import unnamed.MockLocationService
import unnamed.NotificationHelper
import unnamed.StateHolder
import unnamed.TypedHolder
import com.privilia.intsdk.model.data.DrvLocation
import java.util.concurrent.atomic.AtomicBoolean

class GeoFenceLocationUpdService : MockLocationService() {
    lateinit var helper: StateHolder

    /**
     * Set on the first start command, never reset in the service lifecycle
     */
    @JvmField
    val started = AtomicBoolean()

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            NotificationHelper.startForeground(
                this,
                AppServices.applicationApi.buildNotification(applicationContext)
            )
        } else {
            // Before Q, the notification is posted with id 5.
            startForeground(5, AppServices.applicationApi.buildNotification(applicationContext))
        }
        CameraMetadataHolder.getInstance().releaseWakeLock(this)
        Analytics.getInstance().log(AnalyticsEvent2.develop, "geo upd service : create")
        // The helper must be set here, because onStartCommand reads it without checking.
        helper = StateHolder(CoreHelper(22, this))
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // A missing extra gives DEFAULT_UPD_TYPE, which is 0.
        val updTp = intent.getIntExtra("upd_tp_key", DEFAULT_UPD_TYPE)
        val startReason = intent.getStringExtra("start_reason_key")
        val drvLocation = intent.getSerializableExtra("lst_known_loc_key") as DrvLocation?
        (helper.quaternary as MutableList<Int>).add(updTp)
        if (!started.get()) {
            Analytics.getInstance().log(AnalyticsEvent2.develop, "geo upd service : strt cmd, reason = $startReason")
            started.set(true)
            helper.quinary = startReason ?: "undef"
            helper.secondary = drvLocation
            // Reaches the application context through the CoreHelper built in onCreate, which
            // wraps this service.
            val context = ((helper.primary as CoreHelper).target as GeoFenceLocationUpdService).applicationContext
            (helper.tertiary as TypedHolder).fetchLocation(context, DeviceStore(22, helper))
        }
        // Tells the system not to recreate the service if it is killed after this returns.
        return START_NOT_STICKY
    }

    companion object {
        /**
         * Update type used when the start intent carries none
         */
        const val DEFAULT_UPD_TYPE = 0
    }
}
