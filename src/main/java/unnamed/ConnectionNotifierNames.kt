package unnamed

/** The activation request's name for the client of a request type (NetworkManager.getClient). */
fun NetworkManager.createClient(type: RequestType2): ApiClient2 = getClient(type)

/** A driver change resets the file storage: its folders are cleaned (FileStorage.cleanAll). */
fun FileStorage.reset() = cleanAll()

/**
 * The activation body's last block (ConnectionNotifier imports this as ExceptionSuppressor, the class of the sensor
 * check): the device's "sensors" object, 1 where the sensor is present, else 0, as the trip report writes it.
 */
object DeviceSensorsFooter {
    @JvmStatic
    fun writeFooter(writer: com.google.gson.stream.JsonWriter) {
        val context = AppServices.getAppContext()
        writer.name("sensors")
        writer.beginObject()
        writer.name("acc").value(if (ExceptionSuppressor.hasSensor(context, android.hardware.Sensor.TYPE_ACCELEROMETER)) 1 else 0)
        writer.name("gyro").value(if (ExceptionSuppressor.hasSensor(context, android.hardware.Sensor.TYPE_GYROSCOPE)) 1 else 0)
        writer.name("mag").value(if (ExceptionSuppressor.hasSensor(context, android.hardware.Sensor.TYPE_MAGNETIC_FIELD)) 1 else 0)
        writer.name("baro").value(if (ExceptionSuppressor.hasSensor(context, android.hardware.Sensor.TYPE_PRESSURE)) 1 else 0)
        writer.endObject()
    }
}
