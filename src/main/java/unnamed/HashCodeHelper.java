package unnamed;

/**
 * The data classes' hash step (add a field's hash to the running value, multiply by the factor) under the name
 * StepSensorEvent uses; HashUtils holds the one implementation.
 */
public final class HashCodeHelper {
    private HashCodeHelper() {
    }

    public static int mix(int value, int acc, int factor) {
        return HashUtils.combine(value, acc, factor);
    }
}
