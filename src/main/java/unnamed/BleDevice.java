/*
 * Record of a paired BLE device with name, MAC address, firmware and hardware versions, last
 * connection time, battery level, vehicle ID and tag ID. There are two construction paths. The
 * bitmask constructor is used by the serialization layer: it rejects data missing any of the first
 * five fields and defaults the last three. The plain constructor demands non-null strings for
 * every text field. The equals, hashCode and toString methods cover all eight fields in the same
 * order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

@ProvidedBy
public final class BleDevice {
    /**
     * Shared companion instance, created once when the class loads.
     */
    public static final BleDeviceCompanion Companion = new BleDeviceCompanion();

    public final String name;
    public final String mac;
    public final String fmVersion;
    public final String hwVersion;

    /**
     * These four fields are mutable, unlike the first four. Changing any of them changes equals
     * and hashCode, so an instance must not be mutated while it is a key in a hash collection.
     */
    public long lastConnected;
    public int batteryLevel;
    public String vehicleID;
    public String tagId;

    /**
     * Each bit of seen2 marks a field present in the input: bits 1, 2, 4, 8 and 16 cover name
     * through lastConnected, and bits 32, 64 and 128 cover batteryLevel, vehicleID and tagId.
     */
    public BleDevice(
        int seen2,
        String name,
        String mac,
        String fmVersion,
        String hwVersion,
        long lastConnected,
        int batteryLevel,
        String vehicleID,
        String tagId
    ) {
        Object value;
        // All five low bits must be set. For example, seen2 = 63 has bits 1 through 32, so it
        // passes, stores batteryLevel, and defaults vehicleID and tagId. A value of 15 lacks bit
        // 16 (lastConnected) and fails.
        if (31 != (seen2 & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seen2, 31, BleDeviceSerializer.descriptor);
            // throwMissingFieldException always throws, so the throw null after it is never
            // reached.
            throw null;
        } else {
            this.name = name;
            this.mac = mac;
            this.fmVersion = fmVersion;
            this.hwVersion = hwVersion;
            this.lastConnected = lastConnected;
            // An absent optional field takes its default: 0 for batteryLevel, and the empty string
            // for vehicleID and tagId. The supplied argument is then ignored.
            if ((seen2 & 32) == 0) {
                value = 0;
            } else {
                value = batteryLevel;
            }

            this.batteryLevel = (int)value;
            if ((seen2 & 64) == 0) {
                value = "";
            } else {
                value = vehicleID;
            }

            this.vehicleID = (String)value;
            if ((seen2 & 128) == 0) {
                value = "";
            } else {
                value = tagId;
            }

            this.tagId = (String)value;
        }
    }

    /**
     * Every string must be non-null, or the Kotlin check throws naming the parameter. batteryLevel
     * and lastConnected are taken as given, with no range check.
     */
    public BleDevice(int batteryLevel, long lastConnected, String name, String mac, String fmVersion, String hwVersion, String vehicleID, String tagId) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(mac, "mac");
        Intrinsics.checkNotNullParameter(fmVersion, "fmVersion");
        Intrinsics.checkNotNullParameter(hwVersion, "hwVersion");
        Intrinsics.checkNotNullParameter(vehicleID, "vehicleID");
        Intrinsics.checkNotNullParameter(tagId, "tagId");
        this.name = name;
        this.mac = mac;
        this.fmVersion = fmVersion;
        this.hwVersion = hwVersion;
        this.vehicleID = vehicleID;
        this.tagId = tagId;
        this.lastConnected = lastConnected;
        this.batteryLevel = batteryLevel;
    }

    /**
     * Fields are compared in declaration order and the first difference returns false. Strings use
     * null-tolerant Intrinsics.areEqual, and the long and int fields compare by value.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BleDevice)) {
            return false;
        } else {
            BleDevice device = (BleDevice)other;
            if (!Intrinsics.areEqual(this.name, device.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mac, device.mac)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fmVersion, device.fmVersion)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hwVersion, device.hwVersion)) {
                return false;
            } else if (this.lastConnected != device.lastConnected) {
                return false;
            } else if (this.batteryLevel != device.batteryLevel) {
                return false;
            } else if (!Intrinsics.areEqual(this.vehicleID, device.vehicleID)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.tagId, device.tagId);
            }
        }
    }

    @Override
    public int hashCode() {
        // name and tagId are dereferenced directly, so both must be non-null here. The fields are
        // folded through HashUtils helpers with 31 passed at each step, in the same order equals
        // checks them.
        int result = HashUtils.mixLong(HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(this.name.hashCode() * 31, 31, this.mac), 31, this.fmVersion), 31, this.hwVersion), 31, this.lastConnected);
        int withVehicle = HashUtils.mixString(HashUtils.mixInt(this.batteryLevel, result, 31), 31, this.vehicleID);
        // The tagId hash is added last, without further mixing.
        return this.tagId.hashCode() + withVehicle;
    }

    /**
     * Prints every field, including the full MAC and IDs, in the same order as equals.
     */
    @Override
    public String toString() {
        String deviceName = this.name;
        return "BleDevice(name=" + deviceName + ", mac=" + this.mac + ", fmVersion=" + this.fmVersion + ", hwVersion=" + this.hwVersion + ", lastConnected=" + this.lastConnected + ", batteryLevel=" + this.batteryLevel + ", vehicleID=" + this.vehicleID + ", tagId=" + this.tagId + ")";
    }
}
