/*
 * Fixed-size table of CarCrashRawDataFrame slots, all starting null; a negative size throws
 * NegativeArraySizeException.
 */
package unnamed;

public final class SlotTable {
    public final int size;
    /**
     * The array length always equals size, and both are final.
     */
    public final CarCrashRawDataFrame[] slots;

    public SlotTable(int size) {
        this.size = size;
        CarCrashRawDataFrame[] frames = new CarCrashRawDataFrame[size];
        for (int i = 0; i < size; i++) {
            frames[i] = null;
        }
        this.slots = frames;
    }
}
