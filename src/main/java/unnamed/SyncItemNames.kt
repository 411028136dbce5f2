package unnamed

/** The item's id as SyncRepository.findItemById compares it: its sync id. */
fun SyncItem.id(): String? = syncId
