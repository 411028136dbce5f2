/*
 * Enumerates odometer presence, each constant carrying an integer code: NONE is -1 and ODOMETER is
 * 1.
 */
package unnamed;

public enum OdometerType {
    NONE(-1),
    ODOMETER(1);
    
    private final int value;

    OdometerType(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }
}
