package unnamed

/**
 * One shown entry of a list answer (TypedHolder type 21): a DriverRecord keyed by its id, with
 * the local state (checked, status) that carries over to the entry of the same key when the list
 * is reloaded.
 */
class ListEntry(
    var status: Int,
    val updatedAt: Long,
    val key: String?,
    val name: String?,
    val title: String?,
    val description: String?,
    val type: String?,
    val data: Any?
) {
    var checked: Boolean = false
}
