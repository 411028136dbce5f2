/*
 * Trip configuration made of six sections: Bluetooth scan, Wi-Fi scan, motion, sensor streams,
 * sensors and barometer buffer. The no-argument constructor fills each section with a new default
 * instance. equals, hashCode and toString all cover the six sections in the same order.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

@ProvidedBy
public final class TripConfig {
    public static final SerializerHolder5 Companion = new SerializerHolder5();
    public BtScan btScan;
    public WifiScanConfig wifiScan;
    public MotionConfig motion;
    public SensorStreams streams;
    public SensorsConfig sensors;
    public BaroBuffer baroBuffer;

    public TripConfig() {
        BtScan btScan = new BtScan();
        WifiScanConfig wifiScanConfig = new WifiScanConfig();
        MotionConfig motionConfig = new MotionConfig();
        SensorStreams sensorStreams = new SensorStreams();
        SensorsConfig sensorsConfig = new SensorsConfig();
        BaroBuffer baroBuffer = new BaroBuffer();
        this.btScan = btScan;
        this.wifiScan = wifiScanConfig;
        this.motion = motionConfig;
        this.streams = sensorStreams;
        this.sensors = sensorsConfig;
        this.baroBuffer = baroBuffer;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity check first; otherwise all six sections must match, and areEqual counts two
        // nulls as equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof TripConfig)) {
            return false;
        }
        TripConfig tripConfig = (TripConfig) other;
        BtScan btScan = tripConfig.btScan;
        if (Intrinsics.areEqual(this.btScan, btScan) && Intrinsics.areEqual(this.wifiScan, tripConfig.wifiScan) && Intrinsics.areEqual(this.motion, tripConfig.motion) && Intrinsics.areEqual(this.streams, tripConfig.streams) && Intrinsics.areEqual(this.sensors, tripConfig.sensors) && Intrinsics.areEqual(this.baroBuffer, tripConfig.baroBuffer)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the six hashes in declaration order as h = h * 31 + next, starting from btScan;
        // hashCode is called on each section, so every section must be non-null here.
        return this.baroBuffer.hashCode() + ((this.sensors.hashCode() + ((this.streams.hashCode() + ((this.motion.hashCode() + ((this.wifiScan.hashCode() + (this.btScan.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Prints each section through its own toString, in declaration order.
        return "TripConfig(btScan=" + this.btScan + ", wifiScan=" + this.wifiScan + ", motion=" + this.motion + ", streams=" + this.streams + ", sensors=" + this.sensors + ", baroBuffer=" + this.baroBuffer + ")";
    }

    // Leaves every section unset
    public TripConfig(int unused) {
    }
}
