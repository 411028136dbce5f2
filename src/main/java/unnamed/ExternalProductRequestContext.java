/*
 * Value object wrapping an optional origin product id, with equality and hashing based only on
 * that id.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.ExternalPRequestContext;

public final class ExternalProductRequestContext extends ExternalPRequestContext {
    public final Integer associatedProductId;

    public ExternalProductRequestContext(Integer num) {
        this.associatedProductId = num;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ExternalPRequestContext{originAssociatedProductId=" + this.associatedProductId + "}";
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ExternalPRequestContext) {
            Integer num = this.associatedProductId;
            Integer associatedProductId = ((ExternalProductRequestContext) obj).associatedProductId;
            // Null-safe comparison: two null ids are equal, and a null id never equals a non-null
            // one.
            if (num == null) {
                if (associatedProductId != null) {
                    return false;
                }
            } else if (!num.equals(associatedProductId)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Integer num = this.associatedProductId;
        // A null id hashes as 0, giving 1000003; id 5 gives 5 ^ 1000003 = 1000006.
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
    }

    @Override
    public final Integer getOriginAssociatedProductId() {
        return this.associatedProductId;
    }
}
