package unnamed;

/**
 * A feature that registers with the components priorities manager under its type.
 */
public interface CarComponent {
    ComponentType getFeatureType();
}
