package unnamed;

/**
 * Holds the instance that a provider hands out (CoreHelper.get reads it); null until it is set.
 */
public final class InstanceHolder {
    public Object value;
}
