package unnamed

/**
 * A feature that registers with the components priorities manager under its type.
 */
interface CarComponent {
    val featureType: ComponentType
}
