/*
 * Holds whether the barometer buffer is on and its interval in seconds, compared field by field.
 */
package unnamed;

@ProvidedBy
public final class BaroBuffer {

    public static final SerializerProvider4 Companion = new SerializerProvider4();

    public boolean enabled;

    public int baroIntervalSec;

    /**
     * Starts disabled with a zero interval; the int constructor below leaves the same Java
     * defaults.
     */
    public BaroBuffer() {
        this.enabled = false;
        this.baroIntervalSec = 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BaroBuffer) {
                BaroBuffer hw = (BaroBuffer) other;
                if (this.enabled != hw.enabled) {
                    return false;
                }
                return this.baroIntervalSec == hw.baroIntervalSec;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so (false, 10) hashes to
        // 1237*31+10 = 38357.
        return this.baroIntervalSec + ((Boolean.hashCode(this.enabled) * 31));
    }

    @Override
    public final String toString() {
        return "BaroBuffer(enabled=" + this.enabled + ", baroIntervalSec=" + this.baroIntervalSec + ")";
    }

    public BaroBuffer(int i) {
    }
}
