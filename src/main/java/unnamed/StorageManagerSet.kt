package unnamed

/** Stores a value by its type (StorageManager.put), under the name the distraction data sync writes it by. */
fun StorageManager.set(key: String, value: Any, now: Boolean) = put(key, value, now)
