package unnamed;

/**
 * Two numbers read from one tag reply (for example the battery reply's level and its voltage in thousandths).
 */
public final class ValuePair {
    public final int first;
    public final int second;

    public ValuePair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
