package unnamed

/**
 * The trip detail map's driving-mode list callback: a [kind] and the action to run. A row click
 * (HistoryClickListener part 4) hands the picked trip type to [transform], which runs [action] with it.
 * TripDetailMapFragment knows it as ClickListener2 (an import alias there; the project's own
 * ClickListener2 is the plan-info listener).
 */
class TripTypePickListener(@JvmField val kind: Int, @JvmField val action: (Any?) -> Unit) : Transformer {
    override fun transform(source: Any?): Any? {
        action(source)
        return Unit
    }
}
