package unnamed

// The sensor dump (MultiTaskRunnable kind 15) reads each recorded sensor's rate as
// config.dataCollection.trip.sensors.X.frequency: the trip's sensors block, the one FileLogger.getSampleIntervalMs
// reads. The block holds the sampling period in ms (the accelerometer's under timeoutSeconds, as FileLogger reads it);
// frequency is that rate in Hz (1000 / ms), 0 when the period is not positive.

val SensorsConfig.accel: SyncConfig2 get() = accelConfig
val SensorsConfig.gyro: GyroConfig get() = gyroConfig
val SensorsConfig.magnet: MagnetConfig get() = magnetConfig
val SensorsConfig.baro: BaroConfig get() = baroConfig

val SyncConfig2.frequency: Int get() = if (timeoutSeconds > 0) 1000 / timeoutSeconds else 0
val GyroConfig.frequency: Int get() = if (samplingFreqMsec > 0) 1000 / samplingFreqMsec else 0
val MagnetConfig.frequency: Int get() = if (samplingFreqMsec > 0) 1000 / samplingFreqMsec else 0
val BaroConfig.frequency: Int get() = if (samplingFreqMsec > 0) 1000 / samplingFreqMsec else 0

// TripRecorder3 reads the same block as config.sensorSettings.values: its imu sensors (the trip's IMU file, HF) are the
// trip sensors block above, its streaming sensors the trip's streams (accelerometer, gyroscope, magnetometer) and its
// pressureStreaming the barometer buffer, each sensor's bufferSize its save period (s), as the first-commit defaults
// pair them (20 ms, 60 s).

val TripConfig2.sensorSettings: DataCollectionConfig get() = dataCollection
val DataCollectionConfig.values: TripConfig get() = trip
val TripConfig.imu: SensorsConfig get() = sensors
val TripConfig.streaming: SensorStreams get() = streams
val TripConfig.pressureStreaming: BaroBuffer get() = baroBuffer

val SyncConfig2.enabled: Boolean get() = isEnabled
val SyncConfig2.bufferSize: Int get() = intervalSeconds
val GyroConfig.bufferSize: Int get() = saveFreqSec
val MagnetConfig.bufferSize: Int get() = saveFreqSec
val BaroConfig.bufferSize: Int get() = saveFreqSec
val SyncConfig.frequency: Int get() = if (intervalMillis > 0) 1000 / intervalMillis else 0

/**
 * The rate the buffer's samples came in at, in Hz: the samples after the first over the time from the first
 * timestamp to the last (ms); 0 until two samples span some time.
 */
fun SampleBuffer.measuredRate(): Float {
    val span = lastTimestamp - firstTimestamp
    return if (count > 1 && span > 0) (count - 1) * 1000f / span else 0f
}
