package unnamed;

/**
 * One sensor reading, in the forms the recorder uses: a recorded trip-file sample (an EventBase
 * with its values), a reading a SensorConfig filter lets through (event, creation and delivery
 * times with the values), a stored session sample (time and values), and a BLE tag's sensor report
 * (a flag and five integers).
 */
public final class SensorSample extends EventBase {
    public float[] values;
    public long eventTime;
    public long receivedTime;
    public boolean accelX;
    public int accelY;
    public int accelZ;
    public int gyroX;
    public int gyroY;
    public int gyroZ;

    public SensorSample(long eventTime, long timestamp, long receivedTime, float[] values) {
        this.eventTime = eventTime;
        this.timestamp = timestamp;
        this.receivedTime = receivedTime;
        this.values = values;
    }

    public SensorSample(long timestamp, float[] values) {
        this.timestamp = timestamp;
        this.values = values;
    }

    public SensorSample(boolean accelX, int accelY, int accelZ, int gyroX, int gyroY, int gyroZ) {
        this.accelX = accelX;
        this.accelY = accelY;
        this.accelZ = accelZ;
        this.gyroX = gyroX;
        this.gyroY = gyroY;
        this.gyroZ = gyroZ;
    }
}
