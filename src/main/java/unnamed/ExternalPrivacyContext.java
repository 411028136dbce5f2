package unnamed;

public final class ExternalPrivacyContext extends PrivacyContext {
    public final RequestContext prequest;

    public ExternalPrivacyContext(ExternalProductRequestContext prequest) {
        this.prequest = prequest;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Two instances are equal when their prequest values are equal, or when both are null.
        if (obj instanceof PrivacyContext) {
            ExternalPrivacyContext other = (ExternalPrivacyContext) ((PrivacyContext) obj);
            if (this.prequest == null) {
                return other.prequest == null;
            }
            return this.prequest.equals(other.prequest);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal prequest values give equal hashes. A null prequest hashes to 1000003.
        return (this.prequest == null ? 0 : this.prequest.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ExternalPrivacyContext{prequest=" + this.prequest + "}";
    }
}
