/*
 * Value object pairing a PermissionsStep with a list, and rejecting null for either at
 * construction. equals compares the steps by reference and the lists with Intrinsics.areEqual.
 * hashCode is type hash * 31 + list hash, so two entities with the same step and equal lists are
 * equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PermissionDialogEntity {
    public final PermissionsStep type;
    public final List persmissions;

    public PermissionDialogEntity(PermissionsStep type, List persmissions) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(persmissions, "persmissions");
        this.type = type;
        this.persmissions = persmissions;
    }

    @Override
    public final int hashCode() {
        // For example, a type hash of 2 and a list hash of 5 give 2 * 31 + 5 = 67.
        return this.type.hashCode() * 31 + this.persmissions.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof PermissionDialogEntity)) {
            return false;
        } else {
            PermissionDialogEntity entity = (PermissionDialogEntity) other;
            if(this.type != entity.type) {
                return false;
            } else {
                return Intrinsics.areEqual(this.persmissions, entity.persmissions);
            }
        }
    }

    @Override
    public final String toString() {
        return "PermissionDialogEntity(type=" + this.type + ", persmissions=" + this.persmissions + ")";
    }

}
