/*
 * Value holder for a visible flag; equals, hashCode and toString depend on it alone. The no-arg
 * constructor sets visible to true. The int constructor skips that assignment and leaves the Java
 * default false, so instances from the two constructors are not equal.
 */
package unnamed;

@ProvidedBy
public final class VehicleVisibility {

    public static final VehicleVisibilityCompanion Companion = new VehicleVisibilityCompanion();
    public boolean visible;

    public VehicleVisibility() {
        this.visible = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof VehicleVisibility) && this.visible == ((VehicleVisibility) obj).visible;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.visible);
    }

    @Override
    public final String toString() {
        // The printed prefix is Vehicle; a no-arg instance, for example, prints
        // Vehicle(visible=true).
        return StringBuilderUtils.appendAndClose(new StringBuilder("Vehicle(visible="), this.visible, ")");
    }

    public VehicleVisibility(int i) {}
}
