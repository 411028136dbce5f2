/*
 * Immutable value record of one connectivity event: when it happened, its type, and the device's
 * address, name, kind and linked vehicle id. The constructor's Kotlin null checks reject null for
 * every reference field, so equals, hashCode and toString use them without null guards. Equality
 * compares all six fields, with enums compared by identity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityEventDescriptor {

    public final long timestamp;

    public final ConnectivityEventType eventType;

    public final String mac;

    public final String name;

    public final DeviceType deviceType;
    public final String associatedVehicleId;

    /**
     * Throws on the first null argument, naming it; timestamp is a primitive and needs no check.
     */
    public ConnectivityEventDescriptor(long j, ConnectivityEventType connectivityEventType, String str, String str2, DeviceType deviceType, String str3) {
        Intrinsics.checkNotNullParameter(connectivityEventType, "eventType");
        Intrinsics.checkNotNullParameter(str, "mac");
        Intrinsics.checkNotNullParameter(str2, "name");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(str3, "associatedVehicleId");
        this.timestamp = j;
        this.eventType = connectivityEventType;
        this.mac = str;
        this.name = str2;
        this.deviceType = deviceType;
        this.associatedVehicleId = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectivityEventDescriptor)) {
            return false;
        }
        ConnectivityEventDescriptor connectivityEventDescriptor = (ConnectivityEventDescriptor) obj;
        if (this.timestamp != connectivityEventDescriptor.timestamp) {
            return false;
        }
        if (this.eventType != connectivityEventDescriptor.eventType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mac, connectivityEventDescriptor.mac)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, connectivityEventDescriptor.name)) {
            return false;
        }
        if (this.deviceType != connectivityEventDescriptor.deviceType) {
            return false;
        }
        return Intrinsics.areEqual(this.associatedVehicleId, connectivityEventDescriptor.associatedVehicleId);
    }

    @Override
    public final int hashCode() {
        // Polynomial hash with multiplier 31 over the fields in declaration order, with
        // associatedVehicleId added last; all six fields that equals compares take part, so equal
        // descriptors hash equal.
        return this.associatedVehicleId.hashCode() + (this.deviceType.hashCode() + StrictJsonUtil.combineHash(StrictJsonUtil.combineHash((this.eventType.hashCode() + (Long.hashCode(this.timestamp) * 31)) * 31, 31, this.mac), 31, this.name)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConnectivityEventDescriptor(timestamp=");
        sb.append(this.timestamp);
        sb.append(", eventType=");
        sb.append(this.eventType);
        sb.append(", mac=");
        sb.append(this.mac);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", deviceType=");
        sb.append(this.deviceType);
        sb.append(", associatedVehicleId=");
        // Output reads ConnectivityEventDescriptor(timestamp=..., eventType=..., mac=...,
        // name=..., deviceType=..., associatedVehicleId=...), with the closing parenthesis
        // appended here.
        return StrictJsonUtil.appendAndBuild(sb, this.associatedVehicleId, ")");
    }
}
