package unnamed

/** Identifies what a sync repository keeps: its kind and the class of the data it stores. */
data class DataKey(val kind: Int, val dataClass: Class<*>)
