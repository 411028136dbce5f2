package unnamed

// The sensor dump (MultiTaskRunnable, FileLogger's recorder) reads each recorded sensor's rate as
// config.settings.recording.sensors.X.frequency: the core config's sensor settings for the sensors recorded to the
// trip's IMU files (TripConfig2.sensorSettings.values.imu), as TripRecorder3 reads them.

/** The core config's sensor settings. */
val TripConfig2.settings: SensorSettings
    get() = sensorSettings

/** The settings of the sensors recorded and streamed during a trip. */
val SensorSettings.recording: SensorSettingsValues
    get() = values

/** The sensors recorded to the trip's IMU files. */
val SensorSettingsValues.sensors: SensorGroupConfig
    get() = imu
