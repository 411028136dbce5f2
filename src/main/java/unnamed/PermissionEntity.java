/*
 * Tracks one runtime permission request: its type, request code and grant, denial, rationale and
 * enabled flags. canRequest derives from these whether a request may be made now. Equality and
 * hashing use only type, request code, granted and deniedOnce.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionEntity {
    public final int requestCode;
    public final PermissionType type;
    public boolean granted;
    public boolean deniedOnce;
    /**
     * Not set by the constructor, so it starts false.
     */
    public boolean requestRationale;
    public boolean enabled;

    public PermissionEntity(PermissionType type, int i) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.requestCode = i;
        this.granted = false;
        this.deniedOnce = false;
        this.enabled = true;
    }

    /**
     * Requires a permission that is not granted and is enabled, with deniedOnce and
     * requestRationale equal: both false gives true, both true gives true, and deniedOnce true
     * with requestRationale false gives false.
     */
    public final boolean canRequest() {
        return !this.granted && this.enabled && ((!this.deniedOnce && !this.requestRationale) || (this.deniedOnce && this.requestRationale));
    }

    /**
     * requestRationale and enabled are ignored, so two entries differing only in those compare
     * equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionEntity)) {
            return false;
        }
        PermissionEntity permissionEntity = (PermissionEntity) obj;
        if (this.type != permissionEntity.type) {
            return false;
        }
        return this.requestCode == permissionEntity.requestCode && this.granted == permissionEntity.granted && this.deniedOnce == permissionEntity.deniedOnce;
    }

    @Override
    public final int hashCode() {
        // Mixes the same four fields that equals compares, which keeps equal entries hashing
        // alike.
        return Boolean.hashCode(this.deniedOnce) + HashUtils.combineBoolean(HashUtils.combineInt(this.requestCode, this.type.hashCode() * 31, 31), this.granted, 31);
    }

    /**
     * Omits requestCode and enabled but adds the derived canRequest value.
     */
    @Override
    public final String toString() {
        boolean granted = this.granted;
        boolean deniedOnce = this.deniedOnce;
        boolean requestRationale = this.requestRationale;
        boolean canRequest = canRequest();
        StringBuilder sb = new StringBuilder("PermissionEntity(type=");
        sb.append(this.type);
        sb.append(", granted=");
        sb.append(granted);
        sb.append(", deniedOnce=");
        sb.append(deniedOnce);
        sb.append(", requestRationale=");
        sb.append(requestRationale);
        sb.append(", canRequest=");
        return Strings.appendValue(sb, canRequest, ")");
    }
}
