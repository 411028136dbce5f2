package unnamed

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

/**
 * Kind 2: the step counter sensor's listener of a step detector (ComponentRuntime kind 5): each reading of the
 * counter (steps since boot) goes to the detector's stream as a STEP_COUNT event stamped with the wall clock.
 */
class StepSensorListener(@JvmField val kind: Int, @JvmField val runtime: ComponentRuntime) : SensorEventListener {

    override fun onSensorChanged(event: SensorEvent) {
        val count = event.values[0].toInt()
        (runtime.state as StepEventSink).emit(StepSensorEvent(StepSensorType.STEP_COUNT, count, System.currentTimeMillis()))
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
