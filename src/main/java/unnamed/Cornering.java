/*
 * Holds one enabled flag and compares by value, so equals, hashCode and toString (for example
 * "Cornering(enabled=false)") all depend only on that flag.
 */
package unnamed;

@ProvidedBy
public final class Cornering {
    public static final CorneringCompanion Companion = new CorneringCompanion();
    public boolean enabled;

    public Cornering() {
        this.enabled = false;
    }

    // Leaves enabled at its default value.
    public Cornering(int i) {
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits to true; null or any other type fails the instanceof test.
        if (this != obj) {
            return (obj instanceof Cornering) && this.enabled == ((Cornering) obj).enabled;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndClose(new StringBuilder("Cornering(enabled="), this.enabled, ")");
    }
}
