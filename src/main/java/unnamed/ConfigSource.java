package unnamed;

/**
 * Defines a named value on its owner and returns the owner (CoreRepository's binding role: the
 * owner in primary, the name in secondary). The value is the script interpreter's JsonValue (its
 * ValueDefinition); TaggedHolder.newDisplayRequest(JsonValue) has the same shape.
 */
public interface ConfigSource {
    CarAnimationHeaderBinding setTransform(JsonValue definition);
}
