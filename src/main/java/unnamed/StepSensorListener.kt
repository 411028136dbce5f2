package unnamed

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

/**
 * Kind 2: the step counter sensor's listener of a step detector (ComponentRuntime kind 5): each reading of the
 * counter (steps since boot) goes to the detector's stream as an UPDATE event stamped with the wall clock and
 * the sensor's own elapsed-realtime nanos.
 */
class StepSensorListener(@JvmField val kind: Int, @JvmField val runtime: ComponentRuntime) : SensorEventListener {

    override fun onSensorChanged(event: SensorEvent) {
        val count = event.values[0].toInt()
        val update = StepSensorEvent(StepSensorType.UPDATE, count, System.currentTimeMillis())
        update.elapsedNanos = event.timestamp
        (runtime.state as StepEventSink).emit(update)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
