package unnamed

/** Holds the one value FlowCollector mode 1 takes before it stops the collection. */
class ResultSlot {
    @JvmField
    var value: Any? = null
}
