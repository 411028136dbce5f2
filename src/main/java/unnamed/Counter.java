package unnamed;

public abstract class Counter {
    public abstract int getCount();
    public abstract Object getValue();
    public abstract void setCount(int count);

    /**
     * Reads and then writes, so concurrent increments can be lost.
     */
    public static void increment(Counter counter) {
        counter.setCount(counter.getCount() + 1);
    }
}
