/*
 * Stores a float key table paired with int values and resamples it at new keys. Between two
 * entries it blends neighbouring values through Lottie's GammaEvaluator, and outside the key range
 * it clamps to the end values. equals and hashCode use array contents, and copyFrom overwrites
 * this table in place.
 */
package unnamed;

import com.airbnb.lottie.utils.GammaEvaluator;

import java.util.Arrays;

public final class PiecewiseLookup {
    /**
     * Must be sorted ascending and at least as long as values, since interpolate binary-searches
     * it and uses the result to index values.
     */
    public final float[] keys;
    public final int[] values;

    public PiecewiseLookup(float[] keys, int[] values) {
        this.keys = keys;
        this.values = values;
    }

    /**
     * Copies source.values.length entries into this object's existing arrays, which must be at
     * least that long; the arrays themselves are not replaced.
     */
    public final void copyFrom(PiecewiseLookup source) {
        for (int i = 0; i < source.values.length; i++) {
            float key = source.keys[i];
            this.keys[i] = key;
            this.values[i] = source.values[i];
        }
    }

    public final PiecewiseLookup interpolate(float[] keys) {
        int[] newValues = new int[keys.length];
        for (int i = 0; i < keys.length; i++) {
            float key = keys[i];
            int index = Arrays.binarySearch(this.keys, key);
            int value;
            if (index >= 0) {
                value = this.values[index];
            } else {
                // A negative result encodes the insertion point as -(point) - 1: with keys {0, 10}
                // and key 5, binarySearch returns -2, so the point is 1.
                int insertionPoint = -(index + 1);
                if (insertionPoint == 0) {
                    value = this.values[0];
                } else if (insertionPoint >= this.values.length) {
                    value = this.values[this.values.length - 1];
                } else {
                    int lowerIndex = insertionPoint - 1;
                    int upperIndex = insertionPoint;
                    float lowerKey = this.keys[lowerIndex];
                    float upperKey = this.keys[upperIndex];
                    // Fraction of the way between the two neighbours: for keys 0 and 10 and key 5,
                    // t is 0.5.
                    float t = (key - lowerKey) / (upperKey - lowerKey);
                    int lowerValue = this.values[lowerIndex];
                    int upperValue = this.values[upperIndex];
                    value = GammaEvaluator.evaluate(t, lowerValue, upperValue);
                }
            }
            newValues[i] = value;
        }
        // The result keeps the caller's keys array itself, not a copy.
        return new PiecewiseLookup(keys, newValues);
    }

    @Override
    public final boolean equals(Object o) {
        // Check for reference equality
        if (this == o) return true;

        // Check if o is null or of a different class
        if (o == null || getClass() != o.getClass()) return false;

        // Cast to PiecewiseLookup for comparison
        PiecewiseLookup that = (PiecewiseLookup) o;

        // Compare the content of keys and values
        return Arrays.equals(this.keys, that.keys) && Arrays.equals(this.values, that.values);
    }

    @Override
    public final int hashCode() {
        int result = Arrays.hashCode(this.keys);
        result = 31 * result + Arrays.hashCode(this.values);
        return result;
    }

}
