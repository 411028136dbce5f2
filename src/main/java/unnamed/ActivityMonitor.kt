package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Reports the proximity sensor's reading as a "proximity" device event at the trip's start and end.
 * Without a proximity sensor nothing is reported.
 */
class ActivityMonitor(
    val context: Context,
    val config: TripConfig2,
    val listener: ComponentRuntime
) : RouteEventSource, SensorEventListener {

    val sensorManager: SensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    val sensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
    var lastValue: Float? = null

    override fun initialize() {
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun end() {
        sensorManager.unregisterListener(this)
    }

    override fun begin() {
        report("start")
    }

    override fun onSessionChanged() {
        report("end")
    }

    fun report(timing: String) {
        val value = lastValue ?: return
        val event = ProximityEvent("proximity", System.currentTimeMillis(), timing, "trip", value, sensor!!.maximumRange)
        listener.onEvents(ListUtils.toArrayList(arrayOf(event)))
    }

    override fun onSensorChanged(event: SensorEvent) {
        lastValue = event.values[0]
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
