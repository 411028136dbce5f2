package unnamed

/**
 * A feature that registers with the components priorities manager under its type (ComponentListener.addComponent):
 * a TrackedComponent whose type is its featureType. Whether it is active and how it stops are the feature's own
 * (CarAwarenessNotifier: a pending connection, its dialogs).
 */
interface CarComponent : TrackedComponent {
    val featureType: ComponentType

    override fun getType(): ComponentType = featureType
}
