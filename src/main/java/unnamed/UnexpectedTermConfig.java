/*
 * Holds an enabled flag and an expiration count. equals, hashCode and toString all use exactly
 * these two fields.
 */
package unnamed;

@ProvidedBy
public final class UnexpectedTermConfig {

    public static final SerializerProvider7 Companion = new SerializerProvider7();
    public final boolean enabled;
    public final int expiration;

    /**
     * Bit 1 of seen marks enabled as supplied and bit 2 marks expiration; when a bit is unset that
     * field gets its default, so seen 2 with (true, 30) gives enabled false and expiration 30.
     */
    public UnexpectedTermConfig(int seen, boolean enabled, int expiration) {
        if ((seen & 1) == 0) {
            this.enabled = false;
        } else {
            this.enabled = enabled;
        }

        if ((seen & 2) == 0) {
            this.expiration = 0;
        } else {
            this.expiration = expiration;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnexpectedTermConfig)) {
            return false;
        }
        UnexpectedTermConfig other = (UnexpectedTermConfig) o;
        if (this.enabled != other.enabled) {
            return false;
        }
        if (this.expiration != other.expiration) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals: both fields go into the hash, with the flag's hash multiplied by 31.
        return Integer.hashCode(this.expiration) + (Boolean.hashCode(this.enabled) * 31);
    }

    @Override
    public final java.lang.String toString() {
        return "UnexpectedTermConfig(enabled=" + this.enabled + ", expiration=" + this.expiration + ")";
    }

    public UnexpectedTermConfig() {
        enabled = false;
        expiration = 0;
    }
}
