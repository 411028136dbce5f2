/*
 * Immutable pair of a success flag and an optional data list, compared by value.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LoadedData {
    public final List data;
    public final boolean success;

    public LoadedData(List list, boolean z) {
        this.success = z;
        this.data = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadedData)) {
            return false;
        }

        LoadedData loadedData = (LoadedData) obj;
        if (this.success != loadedData.success) {
            return false;
        }

        return Intrinsics.areEqual(this.data, loadedData.data);
    }

    @Override
    public final int hashCode() {
        // Example: success true with null data gives Boolean.hashCode(true), 1231, times 31, which
        // is 38161, plus 0.
        int hashCode = Boolean.hashCode(this.success) * 31;
        List list = this.data;
        // Data may be null; it then adds 0, and equals treats two null lists as equal.
        return hashCode + (list == null ? 0 : list.hashCode());
    }

    @Override
    public final String toString() {
        // The label printed here is Response, not the class name.
        return "Response(success=" + this.success + ", data=" + this.data + ")";
    }
}
