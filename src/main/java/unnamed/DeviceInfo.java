/*
 * Immutable value holding a MAC and firmware and hardware versions, compared field by field. The
 * MAC may be null; both version strings are required.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfo {
    public final String mac;
    public final String firmwareVersion;
    public final String hardwareVersion;

    public DeviceInfo(String mac, String firmwareVersion, String hardwareVersion) {
        // Only the versions are null-checked, so equals and hashCode treat mac as nullable.
        Intrinsics.checkNotNullParameter(firmwareVersion, "firmwareVersion");
        Intrinsics.checkNotNullParameter(hardwareVersion, "hardwareVersion");
        this.mac = mac;
        this.firmwareVersion = firmwareVersion;
        this.hardwareVersion = hardwareVersion;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo deviceInfo = (DeviceInfo) other;
        return Intrinsics.areEqual(this.mac, deviceInfo.mac) && Intrinsics.areEqual(this.firmwareVersion, deviceInfo.firmwareVersion) && Intrinsics.areEqual(this.hardwareVersion, deviceInfo.hardwareVersion);
    }

    @Override
    public final int hashCode() {
        // The mac hash, or 0 when mac is null, is multiplied by 31 and combined with
        // firmwareVersion through HashUtils.combineString. The hardwareVersion hash is then added.
        return this.hardwareVersion.hashCode() + HashUtils.combineString((this.mac == null ? 0 : this.mac.hashCode()) * 31, 31, this.firmwareVersion);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeviceInfo(mac=");
        sb.append(this.mac);
        sb.append(", firmwareVersion=");
        sb.append(this.firmwareVersion);
        sb.append(", hardwareVersion=");
        // HashUtils.finishString appends hardwareVersion and the closing parenthesis, then yields
        // the text.
        return HashUtils.finishString(sb, this.hardwareVersion, ")");
    }
}
