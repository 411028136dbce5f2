package unnamed

// Suspend block that hands the captured list and its argument to processAll.
fun ListCollectorCoroutine(
    list: List<*>
): suspend (WorkScope) -> Unit = { scope ->
    processAll(list, scope)
}
