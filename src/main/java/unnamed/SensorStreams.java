/*
 * Value holder for three stream configurations, accel, gyro and magnet, with equality, hashing and
 * a string form all based on those three fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

@ProvidedBy
public final class SensorStreams {

    public static final SerializerAccessor Companion = new SerializerAccessor();
    public SyncConfig accel;
    public GyroConfig gyro;
    public MagnetConfig magnet;

    /**
     * Fills every field with a new default config, so none starts out null.
     */
    public SensorStreams() {
        this.accel = new SyncConfig();
        this.gyro = new GyroConfig();
        this.magnet = new MagnetConfig();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SensorStreams)) {
            return false;
        }
        SensorStreams other2 = (SensorStreams) other;
        // areEqual also accepts null on both sides.
        if (!Intrinsics.areEqual(this.accel, other2.accel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gyro, other2.gyro)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.magnet, other2.magnet)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Works out to (accel*31 + gyro)*31 + magnet, over the same fields equals compares, so
        // equal objects hash alike.
        return this.magnet.hashCode() + ((this.gyro.hashCode() + (this.accel.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Streams(accel=" + this.accel + ", gyro=" + this.gyro + ", magnet=" + this.magnet + ")";
    }

    /**
     * Leaves all three fields null, unlike the no-argument constructor; the int is ignored.
     */
    public SensorStreams(int i) {}
}
