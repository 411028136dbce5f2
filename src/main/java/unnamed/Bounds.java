/*
 * Holds a fixed minimum and maximum; counter starts at 0 and active at false until callers change
 * them.
 */
package unnamed;

public final class Bounds {
    public int counter;
    public final int maxValue;
    public final int minValue;
    public boolean active;

    public Bounds(int i, int i2) {
        this.minValue = i;
        this.maxValue = i2;
    }
}
