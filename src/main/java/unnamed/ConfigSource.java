package unnamed;

/**
 * Defines a named value on its owner and returns the owner (CoreRepository's binding role: the
 * owner in primary, the name in secondary).
 */
public interface ConfigSource {
    CarAnimationHeaderBinding setTransform(ValueDefinition definition);
}
