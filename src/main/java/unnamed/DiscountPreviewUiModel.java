/*
 * Immutable value holding a driver's name, guid, state and avatar for a discount preview, with
 * equality, hashing and text all built from these four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountPreviewUiModel {
    public final String driverName;
    public final String guid;
    public final DriverState state;

    public final Avatar avatar;

    public DiscountPreviewUiModel(String driverName, String guid, DriverState state, Avatar avatar) {
        super();
        // guid and state must be non-null; driverName and avatar may be null.
        Intrinsics.checkNotNullParameter(guid, "guid");
        Intrinsics.checkNotNullParameter(state, "state");
        this.driverName = driverName;
        this.guid = guid;
        this.state = state;
        this.avatar = avatar;
    }

    @Override
    public final boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }
        if(!(object0 instanceof DiscountPreviewUiModel)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.driverName, ((DiscountPreviewUiModel)object0).driverName)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.guid, ((DiscountPreviewUiModel)object0).guid)) {
            return false;
        }
        // state is compared by reference, not through equals.
        if(this.state != ((DiscountPreviewUiModel)object0).state) {
            return false;
        }
        if(!Intrinsics.areEqual(this.avatar, ((DiscountPreviewUiModel)object0).avatar)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String string = this.driverName;
        // Null driverName and avatar count as 0: the name hash times 31 is combined with guid by
        // HashUtils.combine, state's hash is added, that sum is multiplied by 31 and the avatar
        // hash added. Since the same four fields feed equals, equal models give equal hashes.
        return (this.avatar == null ? 0 : this.avatar.hashCode()) + (this.state.hashCode() + HashUtils.combine((string == null ? 0 : string.hashCode()) * 0x1F, 0x1F, this.guid)) * 0x1F;
    }

    @Override
    public final String toString() {
        return "DiscountPreviewUiModel(driverName=" + this.driverName + ", guid=" + this.guid + ", state=" + this.state + ", avatar=" + this.avatar + ')';
    }
}
