/*
 * Value holder for a single enabled flag; equals, hashCode and toString all depend on that flag
 * alone. Both constructors leave enabled false: the no-arg one assigns it, and the int one relies
 * on the field default. Two fresh instances are therefore equal and print
 * ParkingLocation(enabled=false).
 */
package unnamed;

@ProvidedBy
public final class ParkingLocation {

    public static final SerializerHolder4 Companion = new SerializerHolder4();
    public boolean enabled;

    public ParkingLocation() {
        this.enabled = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ParkingLocation) && this.enabled == ((ParkingLocation) obj).enabled;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndClose(new StringBuilder("ParkingLocation(enabled="), this.enabled, ")");
    }

    public ParkingLocation(int i) {}
}
