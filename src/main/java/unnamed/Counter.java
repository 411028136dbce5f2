/*
 * Adapts an abstract count-and-value holder to PrimitiveArrayBuilder's hooks. Position reads the
 * count, ensureCapacity overwrites it, and build returns the held value.
 */
package unnamed;

public abstract class Counter extends kotlinx.serialization.internal.PrimitiveArrayBuilder {
    public abstract int getCount();
    public abstract Object getValue();
    public abstract void setCount(int count);

    public static void increment(Counter counter) {
        counter.setCount(counter.getCount() + 1);
    }

    @Override
    public int getPosition$kotlinx_serialization_core() {
        return getCount();
    }

    @Override
    public void ensureCapacity$kotlinx_serialization_core(int count) {
        // The requested capacity becomes the count itself, and nothing is allocated.
        setCount(count);
    }

    @Override
    public Object build$kotlinx_serialization_core() {
        return getValue();
    }
}
