/*
 * Holds one final request context; equality, hashing and the string form depend only on prequest,
 * which may be null.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.ExternalPRequestContext;

public final class ExternalPrivacyContext extends com.google.android.datatransport.cct.internal.ExternalPrivacyContext {
    public final ExternalPRequestContext prequest;

    public ExternalPrivacyContext(ExternalProductRequestContext prequest) {
        this.prequest = prequest;
    }

    @Override
    public final boolean equals(Object obj) {
        // An object of the datatransport ExternalPrivacyContext type is compared by its prequest,
        // and two null prequests count as equal.
        if (obj == this) {
            return true;
        }
        if (obj instanceof com.google.android.datatransport.cct.internal.ExternalPrivacyContext) {
            ExternalPrivacyContext other = (ExternalPrivacyContext) ((com.google.android.datatransport.cct.internal.ExternalPrivacyContext) obj);
            if (this.prequest == null) {
                return other.prequest == null;
            }
            return this.prequest.equals(other.prequest);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null prequest hashes as 0, so the result is then 1000003.
        return (this.prequest == null ? 0 : this.prequest.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ExternalPrivacyContext{prequest=" + this.prequest + "}";
    }

    @Override
    public final ExternalPRequestContext getPrequest() {
        return this.prequest;
    }
}
