/*
 * Ranks request levels by number, from FULL_FETCH at 1 to BITMAP_MEMORY_CACHE at 4.
 */
package unnamed;

public enum RequestLevel {
    FULL_FETCH(1), DISK_CACHE(2), ENCODED_MEMORY_CACHE(3), BITMAP_MEMORY_CACHE(4);

    private int mValue;

    RequestLevel(int i) {
        mValue = i;
    }

    /**
     * Returns the higher-valued level; on a tie the second argument is returned, e.g. for two
     * DISK_CACHE arguments.
     */
    public static RequestLevel getMax(RequestLevel requestLevel1, RequestLevel requestLevel2) {
        if (requestLevel1.getValue() > requestLevel2.getValue()) {
            return requestLevel1;
        } else {
            return requestLevel2;
        }
    }

    public int getValue() {
        return mValue;
    }
}
